/*
 * Exercises WebViewClient2 as attached to the first tab's WebView that HomeActivity creates. The
 * test reaches that client through the WebView's shadow. intercept builds a minimal
 * WebResourceRequest and calls shouldInterceptRequest on one worker thread, blocking for the
 * answer. The assertions rely on the test's own AppSettingsPreferences and its handle on the
 * database named app.db sharing storage with the client, so toggles and row counts are seen on
 * both sides.
 */
package com.dradelix.mijisou.browser.browser

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.room.Room
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.global.db.AppDatabase
import com.dradelix.mijisou.browser.httpsupgrade.db.HttpsUpgradeDomain
import com.dradelix.mijisou.home.HomeActivity
import com.dradelix.mijisou.settings.preferences.AppSettingsPreferences
import com.dradelix.mijisou.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The first tab's WebView and its client as the app's graph joins them; requests handed over as the
 * WebView does, off the main thread.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewClient2Test {

    private val app = RuntimeEnvironment.getApplication()
    private val settings = AppSettingsPreferences(app)
    /**
     * allowMainThreadQueries lets count() and insertAll run directly on the test thread.
     */
    private val db = Room.databaseBuilder(app, AppDatabase::class.java, "app.db").allowMainThreadQueries().build()
    /**
     * One worker thread runs intercept calls one at a time and off the main thread.
     */
    private val io = Executors.newSingleThreadExecutor()
    private lateinit var webView: WebView
    private lateinit var client: WebViewClient2

    @Before
    fun openTheFirstTab() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // With a zero step, each round runs only main-looper tasks already due while background
        // setup continues, until the fragment's WebView exists.
        waitFor("no first tab WebView") { home.supportFragmentManager.fragments.firstOrNull()?.view?.findViewById<WebView>(R.id.browserWebView) != null }
        webView = home.supportFragmentManager.fragments.first().requireView().findViewById(R.id.browserWebView)
        // The cast fails if the WebView carries any other client type.
        client = shadowOf(webView).webViewClient as WebViewClient2
    }

    @After
    fun tearDown() {
        io.shutdown()
        db.close()
    }

    /**
     * mainFrame defaults to false, so requests count as subresources of the current page unless a
     * test says otherwise.
     */
    private fun intercept(url: String, mainFrame: Boolean = false): WebResourceResponse? {
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // get() blocks the test thread until the client answers; an exception thrown in the client
        // arrives wrapped in ExecutionException.
        return io.submit(Callable { client.shouldInterceptRequest(webView, request) }).get()
    }

    @Test
    fun trackersAreBlockedOrAnsweredWithTheirSurrogateAndRecordedWhileBlockingIsOn() {
        // Sets the page that the following subresource requests are judged against.
        client.onPageStarted(webView, "https://www.news.example/story", null)
        // the bundled lists and surrogates are loaded at start, off the main thread
        waitFor("bundled surrogates not loaded") { intercept("https://www.google-analytics.com/analytics.js")?.data != null }
        val surrogate = intercept("https://www.google-analytics.com/analytics.js")!!
        assertEquals("application/javascript", surrogate.mimeType)
        assertEquals("(function() { window.ga = window.ga || function() {}; })();", surrogate.data.reader().readText())
        // Three outcomes are distinguished. A response with a body is a surrogate. A response with
        // null data blocks the request outright. A null response lets the WebView load the
        // resource itself.
        assertNull(intercept("https://stats.g.doubleclick.net/collect?v=1")!!.data)
        assertNull(intercept("https://cdn.news.example/app.js"))
        // The polling calls and both tracker hosts together leave exactly one leaderboard row.
        assertEquals(1, db.getNetworkLeaderboardDao().count())

        // The setting change applies to the next request without a new page being started.
        settings.isTrackerBlockEnabled = false
        assertNull(intercept("https://www.google-analytics.com/analytics.js"))
        assertNull(intercept("https://stats.g.doubleclick.net/collect?v=1"))

        // The page changes before blocking is switched back on, so the gtag request is judged with
        // blocking active on this page.
        client.onPageStarted(webView, "https://support.google.com/", null)
        settings.isTrackerBlockEnabled = true
        assertNull("allowed by the allow list", intercept("https://www.googletagmanager.com/gtag/js?id=1"))
    }

    @Test
    fun anHttpPageOnTheUpgradeListLoadsAsHttpsWhileUpgradingIsOn() {
        db.getHttpsUpgradeDomainDao().insertAll(listOf(HttpsUpgradeDomain("upgrade.example")))
        // Returning false lets the navigation proceed; the upgrade happens later, when the
        // main-frame request is intercepted.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://upgrade.example/page?q=1"))
        // A non-null response stops the http load. The https load is posted to the main looper,
        // which is why idle() runs before the URL is checked.
        assertNotNull(intercept("http://upgrade.example/page?q=1", mainFrame = true))
        shadowOf(Looper.getMainLooper()).idle()
        // Only the scheme changes; host, path and query are kept.
        assertEquals("https://upgrade.example/page?q=1", shadowOf(webView).lastLoadedUrl)
        assertNull(intercept("http://other.example/", mainFrame = true))

        settings.isHttpsUpgradeEnabled = false
        // With upgrading off, even a listed domain gets null and loads over http.
        assertNull(intercept("http://upgrade.example/other", mainFrame = true))
    }
}
