/*
 * The one set of callbacks that both web clients use to report a tab's WebView to the fragment
 * that owns it. BrowserTabFragment implements all of them and acts on urls, titles, finished loads
 * and file choosers.
 */
package com.dradelix.mijisou.browser.browser

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

/**
 * What WebViewClient2 and WebChromeClient2 report from the tab's WebView.
 */
interface WebViewClientListener {

    fun loadingStarted(url: String?)

    fun loadingFinished(url: String?)

    fun progressChanged(newProgress: Int)

    fun titleReceived(title: String)

    /**
     * Null urls can arrive, and the same url can come twice, from a page start and a history
     * update.
     */
    fun urlChanged(url: String?)

    fun navigationStateChanged(canGoBack: Boolean, canGoForward: Boolean)

    fun sendEmailRequested(emailAddress: String)

    fun sendSmsRequested(telephoneNumber: String)

    fun dialTelephoneNumberRequested(telephoneNumber: String)

    fun goFullScreen(view: View)

    fun exitFullScreen()

    /**
     * The implementer must call filePathCallback, with null if nothing was picked.
     */
    fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams)
}
