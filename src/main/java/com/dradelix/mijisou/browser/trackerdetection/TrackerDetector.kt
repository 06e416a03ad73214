package com.dradelix.mijisou.browser.trackerdetection

import android.net.Uri
import com.dradelix.mijisou.browser.privacy.settings.PrivacySettings
import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerParser
import java.util.concurrent.ConcurrentHashMap

/**
 * Tells which requests go to trackers, from the tracker lists it is given.
 */
class TrackerDetector(private val trackerParser: TrackerParser, private val privacySettings: PrivacySettings) {

    private val trackerLists = ConcurrentHashMap<TrackerList.Source, TrackerList>()

    /**
     * Replaces the list of the same source.
     */
    fun addTrackerList(trackerList: TrackerList) {
        trackerLists[trackerList.source] = trackerList
    }

    /**
     * The tracker [url] goes to when loaded by the page at [documentUrl], or null when it goes to
     * none or the allow list lets it through.
     */
    fun evaluate(url: String, documentUrl: String): TrackingEvent? {
        val uri = Uri.parse(url)
        val host = uri.host ?: return null
        val documentHost = Uri.parse(documentUrl).host ?: return null
        val path = uri.path ?: ""
        if (trackerLists[TrackerList.Source.TRACKERSWHITELIST]?.match(host, path, documentHost) != null) return null
        val rule = BLOCKING_SOURCES.asSequence()
            .mapNotNull { trackerLists[it]?.match(host, path, documentHost) }
            .firstOrNull() ?: return null
        return TrackingEvent(documentUrl, url, rule.networkName)
    }

    companion object {
        // The disconnect list first: its rules know the tracker's network.
        private val BLOCKING_SOURCES = listOf(TrackerList.Source.DISCONNECT, TrackerList.Source.EASYLIST, TrackerList.Source.EASYPRIVACY)
    }
}

/**
 * A request of the page at [documentUrl] to the tracker at [trackerUrl], of the network
 * [networkName] where the lists name one.
 */
data class TrackingEvent(val documentUrl: String, val trackerUrl: String, val networkName: String?)
