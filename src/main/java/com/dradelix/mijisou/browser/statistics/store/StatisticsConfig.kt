package com.dradelix.mijisou.browser.statistics.store

/**
 * What the statistics calls are sent with: where the install is, and the variant it was put in
 * (kept across starts once picked).
 */
interface StatisticsConfig {
    val country: String
    var variant: String?
}
