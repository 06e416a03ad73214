package com.dradelix.mijisou.browser.privacy.store

import android.content.Context
import androidx.annotation.WorkerThread
import com.dradelix.mijisou.browser.di.DatabaseModule
import com.dradelix.mijisou.browser.privacy.db.NetworkLeaderboardDao
import com.dradelix.mijisou.browser.privacy.db.NetworkLeaderboardEntry

/**
 * Keeps what browsing shows about privacy: the tracker networks seen on each site.
 */
class PrivacyStore(private val context: Context) {

    // Built from the Context alone, as the object graph hands nothing else in; opened at first use.
    private val networkLeaderboardDao: NetworkLeaderboardDao by lazy {
        DatabaseModule().provideAppDatabase(context).getNetworkLeaderboardDao()
    }

    @WorkerThread
    fun recordTrackerNetwork(networkName: String, domainVisited: String) {
        networkLeaderboardDao.insert(NetworkLeaderboardEntry(networkName, domainVisited))
    }
}
