package com.dradelix.mijisou.browser.browser

/**
 * Handed to WebViewClient2 by the object graph.
 */
class BrowserWebViewHelper
