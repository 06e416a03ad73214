package com.dradelix.mijisou.browser.statistics

import com.dradelix.mijisou.browser.statistics.store.StatisticsConfig

/**
 * The variant this install reports its events under: picked from [variants] the first time it is
 * asked for, then kept in [config].
 */
class BrowserEventSource(private val config: StatisticsConfig, private val variants: VariantConfig) {

    fun variant(): String {
        return config.variant ?: variants.pick().also { config.variant = it }
    }
}
