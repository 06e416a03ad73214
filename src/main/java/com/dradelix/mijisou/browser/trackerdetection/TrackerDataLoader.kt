/*
 * Builds each source's rules and hands them to TrackerDetector as a TrackerList. The detector
 * replaces any list it already holds for that source, so a later call, such as the one TrackerApi
 * makes after downloading, refreshes the lists in place. Disconnect rules come from the downloaded
 * table, or from the parsed asset text while that table is empty. The other sources are parsed as
 * filter lists. All of this reads files or the database, so it must run off the main thread.
 */
package com.dradelix.mijisou.browser.trackerdetection

import androidx.annotation.WorkerThread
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
) {

    @WorkerThread
    fun loadData() {
        // Sources are loaded in enum order and each list is added as soon as it is built. If one
        // source throws, the lists added before it stay, and the sources after it keep whatever
        // the detector held before.
        TrackerList.Source.values().forEach { trackerDetector.addTrackerList(TrackerList(it, loadRules(it))) }
    }

    private fun loadRules(source: TrackerList.Source): List<TrackerList.Rule> {
        return when (source) {
            TrackerList.Source.DISCONNECT -> {
                // The disconnect list is downloaded into its table; until then the bundled copy holds.
                val entries = if (disconnectTrackerDao.count() > 0) disconnectTrackerDao.getAll()
                    else trackerParser.parseDisconnectList(assetTrackerList.read(source))
                // Each disconnect entry becomes a third-party-only rule on its url, with an empty
                // path so that any path matches, and it carries the network name that
                // TrackingEvent reports.
                entries.map { TrackerList.Rule(it.url, thirdPartyOnly = true, networkName = it.networkName) }
            }
            // The allow list goes through the same filter-list parser as EasyList and EasyPrivacy.
            // Only its source makes the detector treat its matches as allowed.
            TrackerList.Source.TRACKERSWHITELIST, TrackerList.Source.EASYLIST, TrackerList.Source.EASYPRIVACY ->
                trackerParser.parseAdblockList(assetTrackerList.read(source))
        }
    }
}
