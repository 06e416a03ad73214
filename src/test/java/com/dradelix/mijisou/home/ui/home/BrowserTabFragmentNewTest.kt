/*
 * Exercises BrowserTabFragmentNew inside HomeActivity under Robolectric, one scenario per test,
 * against a local ServicesServer. start builds and sets up the activity and waits for a visible
 * tab fragment. The view helpers then look up widgets inside whichever tab fragment is visible at
 * the moment of each call, so they follow a replaced tab. Page events are fed in by calling the
 * WebView's own clients through its shadow. Menu rows are found by searching the latest dialog's
 * view tree for their text, and background work is awaited with waitFor polling every 10 ms. Each
 * test must call start first, because controller is lateinit.
 */
package com.dradelix.mijisou.home.ui.home

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.dradelix.mijisou.BuildConfig
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.di.DatabaseModule
import com.dradelix.mijisou.home.HomeActivity
import com.dradelix.mijisou.legacy10.browser.bookmarks.BookmarksActivityLegacy
import com.dradelix.mijisou.settings.AboutActivity
import com.dradelix.mijisou.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import stubserver.ServicesServer
import java.io.File
import java.net.URI
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class BrowserTabFragmentNewTest {

    companion object {
        private lateinit var server: ServicesServer

        @BeforeClass @JvmStatic
        fun startServer() { server = ServicesServer.start(URI(BuildConfig.SERVICES_URL).port) }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** The platform's scanner reports each scanned file back; Robolectric's never calls back. */
    @Implements(MediaScannerConnection::class)
    class ReportingMediaScanner {
        companion object {
            @JvmStatic @Implementation
            fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) =
                paths.forEach { callback?.onScanCompleted(it, Uri.fromFile(File(it))) }
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<HomeActivity>
    /**
     * A getter rather than a stored value, so it reflects the controller made by the latest start.
     */
    private val home get() = controller.get()
    /**
     * single fails the test if no tab fragment, or more than one, is visible. Looking it up again
     * on each use picks up a tab that was replaced after closing or sweeping.
     */
    private val tab get() = home.supportFragmentManager.fragments.filterIsInstance<BrowserTabFragmentNew>().single { it.isVisible }
    private val webView get() = view<WebView>(R.id.browserWebView)
    private val omnibar get() = view<EditText>(R.id.omnibarTextEntry)

    private fun <T : View> view(id: Int) = tab.requireView().findViewById<T>(id)
    private fun click(id: Int) = view<View>(id).performClick()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, done: () -> Boolean) = waitFor("no $what", Duration.ofMillis(10), done)

    private fun start() {
        controller = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app)).setup()
        // Setup alone may not have attached the tab fragment yet, and every view helper needs it,
        // so this waits for it.
        waitFor("tab") { home.supportFragmentManager.fragments.any { it is BrowserTabFragmentNew && it.isVisible } }
    }

    private fun type(text: String) {
        omnibar.requestFocus()
        omnibar.setText(text)
    }

    private fun go(text: String) {
        type(text)
        // Sends the keyboard's Go action as a user would, then idles the main looper so any
        // navigation it posted has run before the assertions.
        omnibar.onEditorAction(EditorInfo.IME_ACTION_GO)
        idle()
    }

    private fun menuRow(text: String): TextView {
        // Flattens a view tree depth first, each parent before its children. For a decor holding a
        // group with rows A and B, the list is decor, group, A, B.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // The label must match exactly one TextView in the latest dialog, or single fails the
        // test.
        return all(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().single { it.text == text }
    }

    private fun moreMenu(item: String) {
        click(R.id.ivNavMore)
        menuRow(item).performClick()
        idle()
    }

    @Test
    fun searchListsSuggestionsLoadsTheChosenOneAndATypedUrlAndSavesTheTab() {
        start()
        // Reports a successful load of the current page through the WebView's own client callbacks
        // before the search box is used.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        click(R.id.etSearch)
        waitFor("omnibar focus") { omnibar.hasFocus() }
        omnibar.setText("wea")
        val suggestions = view<RecyclerView>(R.id.suggestionsList)
        // Three rows are expected for the typed prefix. The second row's edit icon copies its
        // phrase into the omnibar instead of searching.
        waitFor("suggestions") { suggestions.childCount == 3 }
        assertEquals("weather", suggestions.getChildAt(0).findViewById<TextView>(R.id.phrase).text.toString())
        suggestions.getChildAt(1).findViewById<View>(R.id.ivEdit).performClick()
        assertEquals("weather today", omnibar.text.toString())

        suggestions.getChildAt(0).performClick()
        idle()
        // Choosing a suggestion loads a search URL on the services host with the phrase as q, and
        // the omnibar then shows that URL.
        assertEquals("${BuildConfig.SERVICES_URL}search?q=weather", shadowOf(webView).lastLoadedUrl)
        assertEquals("${BuildConfig.SERVICES_URL}search?q=weather", omnibar.text.toString())

        go("example.com/a")
        assertEquals("http://example.com/a", shadowOf(webView).lastLoadedUrl)
        assertEquals("http://example.com/a", omnibar.text.toString())
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 40)
        assertTrue(view<View>(R.id.pageLoadingIndicator).isShown)
        shadowOf(webView).webChromeClient.onReceivedTitle(webView, "Example")
        // Pausing the activity is what saves the tab. The saved title and URL appear in the view
        // model's tab list only some time later, so it is polled.
        controller.pause()
        waitFor("saved tab") { home.viewModel.tabs.value!!.single().title == "Example" }
        assertEquals("http://example.com/a", home.viewModel.tabs.value!!.single().url)
    }

    @Test
    fun pageControlsReachTheWebView() {
        start()
        click(R.id.etSearch)
        type("news")
        click(R.id.omniBarClear)
        assertEquals("", omnibar.text.toString())
        click(R.id.omniBarCancel)
        idle()
        assertFalse(view<View>(R.id.omniBarLayout).isShown)
        assertTrue(view<View>(R.id.searchHomeLayout).isShown)

        go("example.com/a")
        // pushEntryToHistory fills the shadow's back and forward list, and doUpdateVisitedHistory
        // makes the fragment re-read it. That is what enables the back button.
        shadowOf(webView).pushEntryToHistory("http://example.com/a")
        shadowOf(webView).pushEntryToHistory("http://example.com/b")
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, "http://example.com/b", false)
        assertTrue(view<View>(R.id.ivNavBack).isEnabled)
        click(R.id.ivNavBack)
        click(R.id.ivNavForward)
        click(R.id.omniBarRefresh)
        idle()
        // Each control must make exactly one WebView call. A click that was handled twice would
        // push a count to two.
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertEquals(1, shadowOf(webView).goForwardInvocations)
        assertEquals(1, shadowOf(webView).reloadInvocations)

        val video = View(home)
        // A full-screen view is moved into its container while the omnibar and bottom bar hide.
        // Hiding it detaches the view and brings the bar back.
        shadowOf(webView).webChromeClient.onShowCustomView(video) {}
        assertEquals(view<View>(R.id.webViewFullScreenContainer), video.parent)
        assertFalse(view<View>(R.id.omniBarLayout).isShown)
        assertFalse(view<View>(R.id.bottomNavigationBar).isShown)
        shadowOf(webView).webChromeClient.onHideCustomView()
        assertNull(video.parent)
        assertTrue(view<View>(R.id.bottomNavigationBar).isShown)
    }

    @Test
    fun backClosesTheOmnibarBeforeGoingBackInThePage() {
        start()
        click(R.id.etSearch)
        // The first back only closes the omnibar. It shows no toast and does not navigate the
        // page.
        home.onBackPressed()
        idle()
        assertFalse(view<View>(R.id.omniBarLayout).isShown)
        assertNull(ShadowToast.getLatestToast())

        go("example.com/a")
        shadowOf(webView).pushEntryToHistory("http://example.com/a")
        shadowOf(webView).pushEntryToHistory("http://example.com/b")
        type("news")
        assertTrue(view<View>(R.id.suggestionsList).isShown)
        // While suggestions are open, back only hides them and goBack is not called. Only the
        // second back reaches the page history.
        home.onBackPressed()
        assertFalse(view<View>(R.id.suggestionsList).isShown)
        assertEquals(0, shadowOf(webView).goBackInvocations)
        home.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertNull(ShadowToast.getLatestToast())
        assertFalse(home.isFinishing)
    }

    @Test
    @Config(shadows = [ReportingMediaScanner::class])
    fun linksOpenTheirAppsFilesArePickedAndLongPressedLinksAndImagesOpenAndDownload() {
        start()
        // Each special link must be claimed by the client and start an activity with the listed
        // action and data. The sms scheme becomes smsto under ACTION_SENDTO.
        mapOf("tel:123" to "${Intent.ACTION_DIAL} tel:123", "mailto:a@example.com" to "${Intent.ACTION_SENDTO} mailto:a@example.com",
            "sms:456" to "${Intent.ACTION_SENDTO} smsto:456").forEach { (link, started) ->
            assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
            assertEquals(started, shadowOf(home).nextStartedActivity.let { "${it.action} ${it.data}" })
        }
        // with no app to send it, an sms link is dropped
        shadowOf(app).checkActivities(true)
        // checkActivities(true) makes starting an intent that no activity resolves fail. The link
        // is still reported as handled, and no exception reaches the test.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "sms:456"))
        // Switched back so later started intents are recorded without being resolved.
        shadowOf(app).checkActivities(false)

        var picked: Array<Uri>? = null
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent()
        }
        // The fragment starts a GET_CONTENT picker for a result. An OK result with a content URI
        // must hand exactly that one URI back through the callback.
        assertTrue(shadowOf(webView).webChromeClient.onShowFileChooser(webView, ValueCallback { picked = it }, params))
        idle()
        val chooser = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.action)
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/1")))
        assertArrayEquals(arrayOf(Uri.parse("content://files/1")), picked)

        // A long press on a link. The first context menu item opens it in a second tab, which
        // becomes the current tab.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://example.com/b"))
        assertTrue(webView.showContextMenu())
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(0)
        waitFor("link in a new tab") { home.viewModel.tabs.value?.size == 2 && home.viewModel.currentTab.value?.url == "http://example.com/b" }

        // Granted in advance so the image download starts without a permission round trip.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The image hit points at a file on the local server. The saved file keeps the last path
        // segment, browser.apk, and goes into the public Pictures directory.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "${BuildConfig.SERVICES_URL}app/browser.apk"))
        assertTrue(webView.showContextMenu())
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("下载图片", menu.listView.adapter.getItem(0).toString())
        shadowOf(menu.listView).performItemClick(0)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The download finishes off the main thread. The wait ends only when there is a single
        // notification whose title names the finished file.
        waitFor("finished notification") { notifications.allNotifications.singleOrNull()?.extras?.getString(Notification.EXTRA_TITLE) == "browser.apk 下载完成" }
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "browser.apk")
        // Compared byte for byte with the file the server serves, read relative to the test's
        // working directory.
        assertArrayEquals(File("stubs/server/data/app/browser.apk").readBytes(), file.readBytes())
    }

    @Test
    fun refusedStoragePermissionShowsAToastOrOnceNeverAskedAgainTheSettingsDialog() {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // Each call starts a fresh activity, asks to download an image and denies the storage
        // request. rationale sets whether the system would still let the app ask again.
        fun downloadRefused(rationale: Boolean) {
            start()
            shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "${BuildConfig.SERVICES_URL}app/browser.apk"))
            webView.showContextMenu()
            shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(0)
            val request = shadowOf(home).lastRequestedPermission
            assertArrayEquals(arrayOf(permission), request.requestedPermissions)
            // Set after the request and before the denial result, which is when the activity can
            // ask about the rationale.
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(permission, rationale)
            home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        downloadRefused(rationale = true)
        assertEquals("permission denied", ShadowToast.getTextOfLatestToast())
        downloadRefused(rationale = false)
        // With no rationale the denial counts as final, so a MaterialDialog is shown instead of a
        // second toast. That leaves one toast in total.
        assertTrue(ShadowDialog.getLatestDialog() is MaterialDialog)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun moreMenuItemsReachTheirTargets() {
        start()
        // Before any page is loaded, the bookmark item only shows a toast.
        moreMenu("添加书签")
        assertEquals("不能添加此页面为书签", ShadowToast.getTextOfLatestToast())
        moreMenu("关于")
        assertEquals(AboutActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        moreMenu("书签")
        assertEquals(BookmarksActivityLegacy::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        go("example.com")
        shadowOf(webView).webChromeClient.onReceivedTitle(webView, "Example")
        // The page settings dialog must list the page title and its URL. Toggling its suggestions
        // switch stops suggestions from appearing while typing.
        moreMenu("页面设置")
        menuRow("Example")
        menuRow("http://example.com")
        (menuRow("搜索建议") as CompoundButton).performClick()
        type("wea")
        assertFalse(view<View>(R.id.suggestionsList).isShown)

        moreMenu("添加书签")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("书签已添加", ShadowToast.getTextOfLatestToast())
        val bookmarks = DatabaseModule().provideAppDatabase(app).getBookmarkDao()
        var urls: List<String> = emptyList()
        // Each poll reads the DAO on a new worker thread and joins it before urls is checked.
        waitFor("bookmark") { thread { urls = bookmarks.getAll().map { it.url } }.join(); urls.isNotEmpty() }
        assertEquals(listOf("http://example.com"), urls)

        // The old tab id lets the wait tell a newly created tab from the one that was there.
        val first = tab.tabId
        moreMenu("关闭所有标签页")
        // Closing all tabs must leave exactly one tab, with an id different from the old one.
        waitFor("fresh tab") { home.viewModel.tabs.value?.singleOrNull()?.tabId.let { it != null && it != first } }
    }

    @Test
    fun sweepLeavesOneFreshTabNoCookiesAndTheDataClearedToast() {
        start()
        go("example.com")
        val first = tab.tabId
        // A cookie set before the sweep shows that the sweep empties the cookie store.
        CookieManager.getInstance().setCookie("http://example.com", "session=1")
        click(R.id.ivNavSweep)
        waitFor("data cleared") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.dataCleared) }
        waitFor("fresh tab") { home.viewModel.tabs.value!!.singleOrNull()?.tabId.let { it != null && it != first } }
        // The tab created by the sweep has no URL yet.
        assertNull(home.viewModel.tabs.value!!.single().url)
        assertFalse(CookieManager.getInstance().hasCookies())
    }
}
