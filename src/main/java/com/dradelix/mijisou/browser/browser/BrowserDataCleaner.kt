package com.dradelix.mijisou.browser.browser

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewDatabase

/**
 * Clears what pages leave behind: caches, history, form and HTTP auth data, web storage and cookies.
 */
class BrowserDataCleaner {

    fun clearWebData(webView: WebView, webStorage: WebStorage, context: Context) {
        webView.clearCache(true)
        webView.clearHistory()
        webView.clearFormData()
        webStorage.deleteAllData()
        WebViewDatabase.getInstance(context).clearHttpAuthUsernamePassword()
    }

    /** Removes every cookie, then calls [callback] once the cookie store reports back. */
    fun clearCookies(cookieManager: CookieManager, callback: () -> Unit) {
        cookieManager.removeAllCookies { callback() }
    }
}
