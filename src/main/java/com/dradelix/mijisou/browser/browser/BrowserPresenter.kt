package com.dradelix.mijisou.browser.browser

import com.dradelix.mijisou.browser.statistics.BrowserEventSource
import com.dradelix.mijisou.browser.statistics.store.StatisticsConfig

/**
 * Provided by BrowserModule to OmnibarController and WebViewClient2.
 */
class BrowserPresenter(
    private val browserSettings: BrowserSettings,
    private val statisticsConfig: StatisticsConfig,
    private val eventSource: BrowserEventSource
)
