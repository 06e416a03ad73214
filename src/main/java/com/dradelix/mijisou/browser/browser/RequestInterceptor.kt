package com.dradelix.mijisou.browser.browser

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.WorkerThread
import com.dradelix.mijisou.browser.global.getHostWithoutWww
import com.dradelix.mijisou.browser.httpsupgrade.HttpsUpgrader
import com.dradelix.mijisou.browser.privacy.store.PrivacyStore
import com.dradelix.mijisou.browser.surrogates.SurrogateDataSource
import com.dradelix.mijisou.browser.trackerdetection.TrackerDetector
import com.dradelix.mijisou.settings.preferences.AppSettings

/**
 * Decides, for each request of a page, whether it loads: an http: page on the upgrade list loads
 * as https:, a request to a tracker is blocked or answered with its surrogate script; each while
 * its setting is on. Tracker networks seen are recorded per site.
 */
class RequestInterceptor(
    private val resourceSurrogates: SurrogateDataSource,
    private val trackerDetector: TrackerDetector,
    private val httpsUpgrader: HttpsUpgrader,
    private val privacyStore: PrivacyStore,
    private val appSettings: AppSettings
) {

    /**
     * The response that stands in for the request, or null to let it load.
     */
    @WorkerThread
    fun shouldIntercept(request: WebResourceRequest, webView: WebView, documentUrl: String?): WebResourceResponse? {
        val url = request.url
        if (request.isForMainFrame) {
            if (appSettings.isHttpsUpgradeEnabled && httpsUpgrader.shouldUpgrade(url)) {
                val upgraded = httpsUpgrader.upgrade(url).toString()
                webView.post { webView.loadUrl(upgraded) }
                return WebResourceResponse(null, null, null)
            }
            return null
        }
        if (documentUrl == null) return null
        val trackingEvent = trackerDetector.evaluate(url.toString(), documentUrl) ?: return null
        val site = Uri.parse(documentUrl).getHostWithoutWww()
        if (trackingEvent.networkName != null && site != null) privacyStore.recordTrackerNetwork(trackingEvent.networkName, site)
        if (!appSettings.isTrackerBlockEnabled) return null
        val surrogate = resourceSurrogates.get(url) ?: return WebResourceResponse(null, null, null)
        return WebResourceResponse(surrogate.mimeType, "UTF-8", surrogate.jsFunction.byteInputStream())
    }
}
