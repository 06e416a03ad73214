package com.dradelix.mijisou.browser.trackerdetection.assets

import android.content.Context
import com.dradelix.mijisou.browser.trackerdetection.TrackerList
import java.io.File
import java.util.Locale

/**
 * The tracker lists: bundled with the app until the app configuration job has downloaded them.
 */
class AssetTrackerList(private val context: Context) {

    /**
     * Where the downloaded copy of a list is kept.
     */
    fun downloadedFile(source: TrackerList.Source): File {
        return File(File(context.filesDir, "trackers"), source.name.toLowerCase(Locale.ROOT))
    }

    /**
     * The downloaded copy of the list where there is one, else the bundled one.
     */
    fun read(source: TrackerList.Source): String {
        val file = downloadedFile(source)
        if (file.exists()) return file.readText()
        return context.assets.open("trackers/${file.name}").bufferedReader().use { it.readText() }
    }
}
