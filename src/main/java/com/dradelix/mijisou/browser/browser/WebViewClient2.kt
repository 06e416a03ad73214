/*
 * Bridges WebView navigation to the listener and the request interceptor. Page starts record
 * documentUrl, which later subresource requests carry on the worker thread to RequestInterceptor.
 * tel:, mailto: and sms: links are handed to the listener instead of loading. Both
 * shouldOverrideUrlLoading variants share one path, so older and newer platform callbacks act
 * alike.
 */
package com.dradelix.mijisou.browser.browser

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.WorkerThread

class WebViewClient2(
    private val browserPresenter: BrowserPresenter,
    private val webViewHelper: BrowserWebViewHelper,
    private val requestInterceptor: RequestInterceptor
) : WebViewClient() {

    var webViewClientListener: WebViewClientListener? = null

    /**
     * The page the WebView shows; requests arrive on a worker thread, so it is volatile.
     */
    @Volatile
    private var documentUrl: String? = null

    /**
     * True keeps the WebView from loading the link; false lets it load.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return shouldOverride(request.url)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return shouldOverride(Uri.parse(url))
    }

    /**
     * tel:, mailto: and sms: links go to the listener instead of the WebView.
     */
    private fun shouldOverride(uri: Uri): Boolean {
        // Without a listener every link loads normally, even tel: and the like.
        val listener = webViewClientListener ?: return false
        when (uri.scheme) {
            "tel" -> listener.dialTelephoneNumberRequested(uri.schemeSpecificPart)
            "mailto" -> listener.sendEmailRequested(uri.schemeSpecificPart)
            "sms" -> listener.sendSmsRequested(uri.schemeSpecificPart)
            else -> return false
        }
        return true
    }

    /**
     * documentUrl is set before the listener hears of the start, so requests for the new page
     * already see its url.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        documentUrl = url
        webViewClientListener?.loadingStarted(url)
        webViewClientListener?.urlChanged(url)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        webViewClientListener?.loadingFinished(url)
    }

    /**
     * Also fires for history changes without a page start, so urlChanged can repeat for a url
     * already reported.
     */
    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        webViewClientListener?.urlChanged(url)
        webViewClientListener?.navigationStateChanged(view.canGoBack(), view.canGoForward())
    }

    @WorkerThread
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // A main-frame request is a new page, so its own url is used; documentUrl may still hold
        // the previous page.
        val pageUrl = if (request.isForMainFrame) request.url.toString() else documentUrl
        return requestInterceptor.shouldIntercept(request, view, pageUrl)
    }
}
