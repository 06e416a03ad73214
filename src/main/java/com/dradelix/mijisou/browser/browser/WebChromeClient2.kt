/*
 * Passes the WebView's chrome events on to a WebViewClientListener: progress, titles, entering and
 * leaving full screen, and file chooser requests. The listener is a plain mutable property, and
 * until it is set every event is dropped.
 */
package com.dradelix.mijisou.browser.browser

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class WebChromeClient2 : WebChromeClient() {

    var webViewClientListener: WebViewClientListener? = null

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        webViewClientListener?.progressChanged(newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        webViewClientListener?.titleReceived(title)
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        webViewClientListener?.goFullScreen(view)
    }

    override fun onHideCustomView() {
        webViewClientListener?.exitFullScreen()
    }

    /**
     * Without a listener, false lets the WebView treat the request as unhandled. With one, true
     * means the listener now owns filePathCallback and must answer it.
     */
    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        val listener = webViewClientListener ?: return false
        listener.showFileChooser(filePathCallback, fileChooserParams)
        return true
    }
}
