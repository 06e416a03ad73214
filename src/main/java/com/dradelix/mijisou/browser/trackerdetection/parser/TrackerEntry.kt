package com.dradelix.mijisou.browser.trackerdetection.parser

/**
 * Row of disconnect_tracker: a tracker URL with its category and network.
 */
data class TrackerEntry(val url: String, val category: String, val networkName: String, val networkUrl: String)
