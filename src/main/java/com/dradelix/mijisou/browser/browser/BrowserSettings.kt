package com.dradelix.mijisou.browser.browser

/**
 * Handed to BrowserPresenter and ViewModelFactory by the object graph.
 */
class BrowserSettings
