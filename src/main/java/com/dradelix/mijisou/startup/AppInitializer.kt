package com.dradelix.mijisou.startup

import android.content.Context
import android.preference.PreferenceManager
import com.dradelix.mijisou.global.AnalyticsHelper
import com.dradelix.mijisou.global.PinyinHelper
import org.piwik.sdk.Tracker

/**
 * The start-up work deferred until the home screen is up; it runs on the main thread.
 */
object AppInitializer {
    /**
     * The application context, set by the application when it is created.
     */
    lateinit var context: Context

    fun initialize() {
        AnalyticsHelper.init(Tracker(), PreferenceManager.getDefaultSharedPreferences(context))
        AnalyticsHelper.trackLaunch()
        PinyinHelper.init(context)
    }
}
