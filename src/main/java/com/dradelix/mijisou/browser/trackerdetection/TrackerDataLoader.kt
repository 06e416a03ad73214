package com.dradelix.mijisou.browser.trackerdetection

import com.dradelix.mijisou.browser.trackerdetection.assets.AssetTrackerList
import com.dradelix.mijisou.browser.trackerdetection.dao.DisconnectTrackerDao
import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerParser

/**
 * Loads the tracker lists (downloaded, else bundled) into the TrackerDetector.
 */
class TrackerDataLoader(
    private val trackerDetector: TrackerDetector,
    private val assetTrackerList: AssetTrackerList,
    private val disconnectTrackerDao: DisconnectTrackerDao,
    private val trackerParser: TrackerParser
)
