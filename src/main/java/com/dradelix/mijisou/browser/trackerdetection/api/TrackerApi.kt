/*
 * Fetches every source in enum order. Each non-successful response throws IOException, which stops
 * the sources after it and skips the reload. The reload through TrackerDataLoader runs only once
 * every source has either been stored or reported unchanged.
 */
package com.dradelix.mijisou.browser.trackerdetection.api

import com.dradelix.mijisou.browser.global.db.AppDatabase
import com.dradelix.mijisou.browser.global.network.isCachedNotModified
import com.dradelix.mijisou.browser.trackerdetection.TrackerDataLoader
import com.dradelix.mijisou.browser.trackerdetection.TrackerList
import com.dradelix.mijisou.browser.trackerdetection.assets.AssetTrackerList
import com.dradelix.mijisou.browser.trackerdetection.dao.DisconnectTrackerDao
import java.io.IOException
import java.util.Locale

/**
 * Downloads the tracker lists: the disconnect list into its table, the others into the files that
 * AssetTrackerList names; a list the server reports unchanged is left as it is. Then the lists are
 * loaded again.
 */
class TrackerApi(
    private val trackerDetectionApi: TrackerDetectionApi,
    private val assetTrackerList: AssetTrackerList,
    private val trackerDataLoader: TrackerDataLoader,
    private val disconnectTrackerDao: DisconnectTrackerDao,
    private val appDatabase: AppDatabase
) {

    @Throws(IOException::class)
    fun download() {
        TrackerList.Source.values().forEach { source ->
            when (source) {
                TrackerList.Source.DISCONNECT -> downloadDisconnectList()
                TrackerList.Source.TRACKERSWHITELIST, TrackerList.Source.EASYLIST, TrackerList.Source.EASYPRIVACY -> downloadList(source)
            }
        }
        // Reloads all sources, including those the server reported unchanged, because the loader
        // rebuilds every list from what is stored.
        trackerDataLoader.loadData()
    }

    private fun downloadDisconnectList() {
        val response = trackerDetectionApi.disconnectList().execute()
        if (!response.isSuccessful) throw IOException("disconnect list: HTTP ${response.code()}")
        if (response.isCachedNotModified()) return
        val trackers = response.body()!!
        // Clearing and refilling in one transaction keeps a reader from seeing the table empty in
        // between. TrackerDataLoader reads the table only when count() is above zero, so an empty
        // table would make it fall back to the bundled list.
        appDatabase.runInTransaction {
            disconnectTrackerDao.deleteAll()
            disconnectTrackerDao.insertAll(trackers)
        }
    }

    private fun downloadList(source: TrackerList.Source) {
        // Locale.ROOT keeps the path fixed on every device. Under a Turkish locale, the I's in
        // TRACKERSWHITELIST would lower-case to a dotless ı and ask the server for a different
        // name.
        val response = trackerDetectionApi.list(source.name.toLowerCase(Locale.ROOT)).execute()
        if (!response.isSuccessful) throw IOException("${source.name} list: HTTP ${response.code()}")
        if (response.isCachedNotModified()) return
        val file = assetTrackerList.downloadedFile(source)
        // Creates the trackers directory on the first download; nothing happens when it already
        // exists.
        file.parentFile?.mkdirs()
        // Streams the body straight into the file, replacing any earlier copy, and closes both
        // body and stream when done, even on failure.
        response.body()!!.use { body -> file.outputStream().use { body.byteStream().copyTo(it) } }
    }
}
