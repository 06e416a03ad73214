/*
 * Follows one path from HomeActivityLegacy's search box into BrowserActivityLegacy and back.
 * Robolectric does not switch activities, so each next activity is built from the intent the
 * previous one started. The browser's WebView is driven through its shadow's clients to report a
 * followed link and its title. The test then checks that the view model's selected tab keeps that
 * URL and title, and that a jpg snapshot named after the tab id appears under the external cache.
 * After going back to the home and forward again, the browser must load the tab's page rather than
 * the query.
 */
package com.dradelix.mijisou.legacy10.home

import android.content.Intent
import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.dradelix.mijisou.R
import com.dradelix.mijisou.legacy10.browser.BrowserActivityLegacy
import com.dradelix.mijisou.legacy10.browser.BrowserViewModelLegacy
import com.dradelix.mijisou.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityLegacyTest {

    /**
     * Typed as nullable so polling before the WebView exists gives null instead of failing.
     */
    private fun BrowserActivityLegacy.webView() = findViewById<WebView?>(R.id.browserWebView)

    /**
     * Polls in 100 ms steps. A missing WebView and a check that returns false both count as not
     * done yet.
     */
    private fun BrowserActivityLegacy.awaitLoaded(what: String, done: (String?) -> Boolean) =
        waitFor(what, Duration.ofMillis(100)) { webView()?.let { done(shadowOf(it).lastLoadedUrl) } == true }

    @Test
    fun searchBoxOpensTheLegacyBrowserWhoseTabKeepsItsPageAndSnapshotForTheLegacyHome() {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivityLegacy::class.java, Intent(app, HomeActivityLegacy::class.java)).setup().get()
        assertTrue(home.findViewById<TextView>(R.id.headerText).text.startsWith(home.getString(R.string.home_header_welcome)))
        val input = home.findViewById<EditText>(R.id.omnibarTextInput)
        input.setText("hello")
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        // Submitting the query finishes the home, and the browser is reached only through the
        // intent it started.
        assertTrue(home.isFinishing)

        val browser = Robolectric.buildActivity(BrowserActivityLegacy::class.java, shadowOf(home).nextStartedActivity).setup().get()
        browser.awaitLoaded("query not loaded") { it != null }
        val loaded = shadowOf(browser.webView()).lastLoadedUrl
        // The query must arrive as the q parameter of the loaded URL.
        assertEquals("hello", Uri.parse(loaded).getQueryParameter("q"))

        // the WebView reports the query's page, then a followed link and its title
        val webView = browser.webView()!!
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, loaded, null)
        client.onPageFinished(webView, loaded)
        val link = "https://example.com/linked"
        client.onPageStarted(webView, link, null)
        shadowOf(webView).webChromeClient.onReceivedTitle(webView, "Linked page")
        // The same owner and factory return the activity's existing view model, so this reads the
        // browser's own tab state.
        val model = ViewModelProviders.of(browser, browser.viewModelFactory).get(BrowserViewModelLegacy::class.java)
        waitFor("tab kept", Duration.ofMillis(100)) { model.selectedTab.value?.let { it.url == link && it.title == "Linked page" } == true }
        // The snapshot file is named after the selected tab's id.
        val snapshot = File(app.externalCacheDir, "tabs/${model.selectedTab.value!!.tabId}.jpg")
        waitFor("snapshot written") { snapshot.exists() }

        browser.onBackPressed()
        val legacyHome = Robolectric.buildActivity(HomeActivityLegacy::class.java, shadowOf(browser).nextStartedActivity).setup().get()
        legacyHome.onBackPressed()
        // Back on the legacy home starts the browser again. It must load the tab's last page, the
        // followed link, not the first query.
        val again = Robolectric.buildActivity(BrowserActivityLegacy::class.java, shadowOf(legacyHome).nextStartedActivity).setup().get()
        again.awaitLoaded("the tab's page not loaded again") { it == link }
        assertEquals(link, shadowOf(again.webView()).lastLoadedUrl)
    }
}
