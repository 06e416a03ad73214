/*
 * Keeps the downloaded disconnect list. TrackerApi clears and refills it in one transaction, and
 * TrackerDataLoader reads it whenever count() is above zero.
 */
package com.dradelix.mijisou.browser.trackerdetection.dao

import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerEntry

interface DisconnectTrackerDao {

    fun insertAll(trackers: List<TrackerEntry>)

    fun deleteAll()

    fun getAll(): List<TrackerEntry>

    fun count(): Int
}
