package com.dradelix.mijisou.browser.browser.defaultBrowsing

import com.dradelix.mijisou.browser.global.stats.StatisticsSender
import com.dradelix.mijisou.browser.statistics.BrowserEventSource

/**
 * What the default-browser screens show and report, from the capability and the install's
 * statistics; built by the object graph for the view-model factory.
 */
class DefaultBrowserInfoPresenter(
    defaultBrowserCapability: DefaultBrowserCapability,
    statisticsSender: StatisticsSender,
    eventSource: BrowserEventSource
)
