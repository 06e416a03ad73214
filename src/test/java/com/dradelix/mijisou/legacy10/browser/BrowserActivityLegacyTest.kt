/*
 * Opens BrowserActivityLegacy with a VIEW intent for one page and, in one test, walks it through
 * the tab switcher button, a privacy dashboard round trip and the sweep button. The dashboard is
 * built as a second real activity from the intent the browser started for a result. Its result is
 * then delivered back to the browser by hand. Waits poll in 100 ms steps.
 */
package com.dradelix.mijisou.legacy10.browser

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.privacy.ui.PrivacyDashboardActivity
import com.dradelix.mijisou.browser.tabs.ui.TabSwitcherActivity
import com.dradelix.mijisou.legacy10.home.HomeActivityLegacy
import com.dradelix.mijisou.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BrowserActivityLegacyTest {

    private fun await(what: String, done: () -> Boolean) = waitFor(what, Duration.ofMillis(100), done)

    @Test
    fun tabSwitcherPrivacyDashboardReloadAndBurnBackToTheLegacyHome() {
        val app = RuntimeEnvironment.getApplication()
        val page = "https://example.com/"
        val browser = Robolectric.buildActivity(BrowserActivityLegacy::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(page), app, BrowserActivityLegacy::class.java)).setup().get()
        // A lambda rather than a value because the WebView may not exist yet or may be replaced,
        // so each call looks it up again.
        val webView = { browser.findViewById<WebView>(R.id.browserWebView) }
        await("page loaded") { webView()?.let { shadowOf(it).lastLoadedUrl } == page }

        browser.findViewById<View>(R.id.ivNavTabs).performClick()
        assertEquals(TabSwitcherActivity::class.java.name, shadowOf(browser).nextStartedActivity.component?.className)

        browser.findViewById<View>(R.id.privacyGradeButton).performClick()
        val privacy = shadowOf(browser).nextStartedActivityForResult.intent
        val dashboard = Robolectric.buildActivity(PrivacyDashboardActivity::class.java, privacy).setup().get()
        await("site shown") { dashboard.findViewById<TextView>(R.id.domain).text == "example.com" }
        dashboard.findViewById<SwitchCompat>(R.id.trackerSettingSwitch).performClick()
        // Blanking the page first gives the next check its meaning: the original URL is the last
        // load again only if the browser reloads on the dashboard's result.
        webView().loadUrl("about:blank")
        // After the switch is toggled, the dashboard's own result code is passed back, so the
        // browser receives whatever result the dashboard set.
        shadowOf(browser).receiveResult(privacy, shadowOf(dashboard).resultCode, null)
        assertEquals(page, shadowOf(webView()).lastLoadedUrl)

        browser.findViewById<View>(R.id.ivNavSweep).performClick()
        // peek leaves the intent queued. The sweep must end by starting the legacy home, with the
        // data-cleared toast shown.
        await("burned") { shadowOf(browser).peekNextStartedActivity()?.component?.className == HomeActivityLegacy::class.java.name }
        assertEquals(browser.getString(R.string.dataCleared), ShadowToast.getTextOfLatestToast())
    }
}
