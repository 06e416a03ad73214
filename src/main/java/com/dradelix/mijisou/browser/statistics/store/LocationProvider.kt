package com.dradelix.mijisou.browser.statistics.store

import android.content.Context

/**
 * The statistics configuration of this device: its country from the locale of its configuration,
 * and the picked variant in private preferences.
 */
class LocationProvider(private val context: Context) : StatisticsConfig {

    override val country: String
        get() = context.resources.configuration.locale.country

    override var variant: String?
        get() = preferences().getString(KEY_VARIANT, null)
        set(value) = preferences().edit().putString(KEY_VARIANT, value).apply()

    private fun preferences() = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    companion object {
        private const val FILENAME = "com.dradelix.mijisou.statistics"
        private const val KEY_VARIANT = "variant"
    }
}
