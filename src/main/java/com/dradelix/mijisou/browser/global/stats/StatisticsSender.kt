package com.dradelix.mijisou.browser.global.stats

import android.content.Context
import com.dradelix.mijisou.browser.global.install.AppInstallStore

/**
 * Keeps, in private preferences, what of this install has been sent to the statistics service.
 */
class StatisticsSender(private val context: Context) : AppInstallStore {

    override var installReported: Boolean
        get() = preferences().getBoolean(KEY_INSTALL_REPORTED, false)
        set(value) = preferences().edit().putBoolean(KEY_INSTALL_REPORTED, value).apply()

    private fun preferences() = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    companion object {
        private const val FILENAME = "com.dradelix.mijisou.install"
        private const val KEY_INSTALL_REPORTED = "installReported"
    }
}
