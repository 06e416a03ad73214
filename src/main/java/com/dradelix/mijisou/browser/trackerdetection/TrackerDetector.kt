package com.dradelix.mijisou.browser.trackerdetection

/**
 * Tells which requests go to trackers, from the tracker lists it is given.
 */
interface TrackerDetector
