/*
 * Sends usage events to a Piwik tracker through one process-wide object. init must run first,
 * because the tracking methods read the lateinit tracker and preferences it sets.
 * trackSearchActive stores a start time, and reportUsageDuration subtracts it from the current
 * time and reports the gap in seconds.
 */
package com.dradelix.mijisou.global

import android.content.SharedPreferences
import logging.core.Logger
import org.piwik.sdk.Tracker
import org.piwik.sdk.extra.TrackHelper

object AnalyticsHelper {
    lateinit var tracker: Tracker
    lateinit var preferences: SharedPreferences
    /**
     * Epoch milliseconds of the last trackSearchActive call, and 0 until that call happens.
     */
    private var lastActiveTime: Long = 0

    fun init(tracker: Tracker, preferences: SharedPreferences) {
        tracker.dispatch()
        this.tracker = tracker
        this.preferences = preferences
    }

    fun trackLaunch() {
        // Report a new user only on the first launch
        if(preferences.getBoolean("install", true)) {
            // The flag reads as true when absent, so storing false keeps later launches from
            // sending the new-user event.
            preferences.edit().putBoolean("install", false).apply()
            getTrackHelper().event("overview", "search_users_Android").with(tracker)
        }

        getTrackHelper().download().version("mijisou-v0.1.0").with(tracker)
    }

    fun trackEvent(category: String, action: String) {
        getTrackHelper().event(category, action).with(tracker)
    }

    fun trackSearchActive() {
        lastActiveTime = System.currentTimeMillis()
        getTrackHelper().event("overview", "search_active_Android").with(tracker)
    }

    private fun trackUsingDuration(millis: Float) {
        // For example, 90000 ms becomes an event value of 90.0.
        getTrackHelper().event("overview", "using_duration").value(millis / 1000).with(tracker)
    }

    fun getTrackHelper(): TrackHelper {
        return TrackHelper.track()
    }

    fun reportUsageDuration() {
        val duration = System.currentTimeMillis() - lastActiveTime
        Logger.debug("use app duration = $duration")
        trackUsingDuration(duration.toFloat())
    }

    fun trackScanButtonClick() {
        trackEvent("bind_desktop", "click_scan_button")
    }

    fun trackBookmarkCount() {
        getTrackHelper().event("vault", "bookmark_counts").value(1f).with(tracker)
    }

}
