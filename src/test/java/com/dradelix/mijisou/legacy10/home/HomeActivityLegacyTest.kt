package com.dradelix.mijisou.legacy10.home

import android.content.Intent
import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.dradelix.mijisou.R
import com.dradelix.mijisou.legacy10.browser.BrowserActivityLegacy
import com.dradelix.mijisou.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityLegacyTest {

    @Test
    fun searchBoxOpensTheLegacyBrowserWhoseTabLoadsTheQuery() {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivityLegacy::class.java, Intent(app, HomeActivityLegacy::class.java)).setup().get()
        assertTrue(home.findViewById<TextView>(R.id.headerText).text.startsWith(home.getString(R.string.home_header_welcome)))
        val input = home.findViewById<EditText>(R.id.omnibarTextInput)
        input.setText("hello")
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertTrue(home.isFinishing)

        val browser = Robolectric.buildActivity(BrowserActivityLegacy::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor("query not loaded", Duration.ofMillis(100)) {
            browser.findViewById<WebView>(R.id.browserWebView)?.let { shadowOf(it).lastLoadedUrl } != null
        }
        val loaded = Uri.parse(shadowOf(browser.findViewById<WebView>(R.id.browserWebView)).lastLoadedUrl)
        assertTrue(loaded.getQueryParameter("q") == "hello")
    }
}
