package com.dradelix.mijisou.settings

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.dradelix.mijisou.R
import com.dradelix.mijisou.global.AnalyticsHelper
import com.dradelix.mijisou.home.HomeActivityLegacy2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HelpAndFeedbackActivityTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun open(intent: Intent) = Robolectric.buildActivity(HelpAndFeedbackActivity::class.java, intent).setup().get()

    @Test
    fun eachHelpPageLoadsItsAddress() {
        // the settings rows are on the second home, whose start-up work sets up the analytics tracker
        Robolectric.buildActivity(HomeActivityLegacy2::class.java, HomeActivityLegacy2.newIntent(context)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        mapOf(
            HelpAndFeedbackActivity.createFaqIntent(context) to "https://feed.portal.example/faq?lang=en",
            HelpAndFeedbackActivity.createFeedbackIntent(context) to
                "https://feed.portal.example/feedback?lang=en&id=${AnalyticsHelper.tracker.visitorId}",
            HelpAndFeedbackActivity.createPrivacyPolicyIntent(context) to "https://feed.portal.example/searchappprivacy",
            HelpAndFeedbackActivity.createUserAgreementIntent(context) to "https://feed.portal.example/searchapppolicy"
        ).forEach { (intent, url) ->
            assertEquals(url, shadowOf(open(intent).findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        }
    }

    @Test
    fun backWalksThePageHistoryBeforeLeaving() {
        val activity = open(HelpAndFeedbackActivity.createPrivacyPolicyIntent(context))
        val webView = activity.findViewById<WebView>(R.id.webView)
        shadowOf(webView).pushEntryToHistory("https://feed.portal.example/searchappprivacy")
        shadowOf(webView).pushEntryToHistory("https://feed.portal.example/searchappprivacy/more")

        activity.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
