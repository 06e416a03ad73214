/*
 * Shows a help or legal web page in a WebView inside this activity. Each of the four factory
 * methods builds an explicit intent to this activity carrying a numeric type, and onCreate reads
 * that number back to pick the FeedUrls address to load. Back presses step through the WebView's
 * own history before the activity closes.
 */
package com.dradelix.mijisou.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.dradelix.mijisou.IdConstants
import com.dradelix.mijisou.R
import com.dradelix.mijisou.global.FeedUrls

/**
 * Opens the FAQ, feedback, privacy or policy page, chosen by the type that createFaqIntent and
 * its siblings put in the intent.
 */
class HelpAndFeedbackActivity : AppCompatActivity() {

    /**
     * Adds nothing to WebChromeClient, so the WebView gets a chrome client with default behaviour.
     */
    class HelpAndFeedbackChromeClient : WebChromeClient()

    companion object {
        /**
         * Key shared by the factory methods and onCreate; the values 1 to 4 put here must match
         * the branches of the when in onCreate.
         */
        private const val FEATURE_TYPE_EXTRA = "FEATURE_TYPE"

        fun createFaqIntent(context: Context): Intent {
            val intent = Intent(context, HelpAndFeedbackActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a Context that is not an
            // activity, such as the application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // 1 selects the FAQ branch in onCreate.
            intent.putExtra(FEATURE_TYPE_EXTRA, 1)
            return intent
        }

        fun createFeedbackIntent(context: Context): Intent {
            val intent = Intent(context, HelpAndFeedbackActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(FEATURE_TYPE_EXTRA, 2)
            return intent
        }

        fun createPrivacyPolicyIntent(context: Context): Intent {
            val intent = Intent(context, HelpAndFeedbackActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(FEATURE_TYPE_EXTRA, 3)
            return intent
        }

        fun createUserAgreementIntent(context: Context): Intent {
            val intent = Intent(context, HelpAndFeedbackActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(FEATURE_TYPE_EXTRA, 4)
            return intent
        }
    }

    /**
     * Silences the lint warning for enabling JavaScript below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_and_feedback)
        val webView: WebView = findViewById(R.id.webView)
        // Setting a plain WebViewClient keeps links that are followed inside this WebView rather
        // than handing them to another app.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = HelpAndFeedbackChromeClient()

        // load url by type
        // A missing extra reads as 0 and a null intent gives null. Neither matches a branch, so
        // the page stays blank.
        when (intent?.getIntExtra(FEATURE_TYPE_EXTRA, 0)) {
            1 -> {
                webView.loadUrl(FeedUrls.FaqUrl.getUrl())
            }
            2 -> {
                webView.loadUrl(FeedUrls.FeedbackUrl.getUrl())
            }
            3 -> {
                webView.loadUrl(FeedUrls.PrivacyUrl.build(false))
            }
            4 -> {
                webView.loadUrl(FeedUrls.PolicyUrl.build(false))
            }
        }

    }

    /**
     * Example: after following two links from the loaded page, two back presses return to it and a
     * third finishes the activity.
     */
    override fun onBackPressed() {
        val webView: WebView = findViewById(IdConstants.Ids.webView)
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
