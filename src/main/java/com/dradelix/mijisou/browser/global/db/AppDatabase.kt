package com.dradelix.mijisou.browser.global.db

import androidx.room.RoomDatabase
import com.dradelix.mijisou.browser.httpsupgrade.db.HttpsUpgradeDao
import com.dradelix.mijisou.browser.privacy.db.NetworkLeaderboardDao
import com.dradelix.mijisou.browser.tabs.db.TabDao
import com.dradelix.mijisou.browser.trackerdetection.dao.DisconnectTrackerDao
import com.dradelix.mijisou.vault.bookmarks.dao.BookmarkDao

/**
 * The app's Room database; its schema (version 5) and DAOs are built by AppDatabase_Impl.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun getHttpsUpgradeDomainDao(): HttpsUpgradeDao

    abstract fun getDisconnectTrackerDao(): DisconnectTrackerDao

    abstract fun getNetworkLeaderboardDao(): NetworkLeaderboardDao

    abstract fun getAppConfigurationDao(): AppConfigurationDao

    abstract fun getTabDao(): TabDao

    abstract fun getBookmarkDao(): BookmarkDao

    /**
     * Room 2.1 declares this and AppDatabase_Impl does not: empties the tables it creates.
     */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        runInTransaction(Runnable {
            listOf("https_upgrade_domain", "disconnect_tracker", "network_leaderboard", "site_visited",
                    "app_configuration", "tab_selection", "tabs", "bookmarks").forEach { db.execSQL("DELETE FROM `$it`") }
        })
    }
}
