package com.dradelix.mijisou.browser.browser.useragent

/**
 * The user agent the tab's WebView sends: the WebView's own.
 */
class UserAgentProvider(private val defaultUserAgent: String) {

    fun userAgent(): String = defaultUserAgent
}
