package com.dradelix.mijisou.browser.browser

/**
 * Provided by BrowserModule to ViewModelFactory.
 */
class BrowserNavigator
