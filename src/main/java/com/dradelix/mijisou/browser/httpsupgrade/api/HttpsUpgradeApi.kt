/*
 * Replaces the stored HTTPS upgrade domain list with the one the configuration service returns.
 * The call blocks, so callers run it off the main thread; an unchanged cached list leaves the
 * table untouched.
 */
package com.dradelix.mijisou.browser.httpsupgrade.api

import com.dradelix.mijisou.browser.global.db.AppDatabase
import com.dradelix.mijisou.browser.global.network.isCachedNotModified
import com.dradelix.mijisou.browser.httpsupgrade.db.HttpsUpgradeDao
import com.dradelix.mijisou.browser.httpsupgrade.db.HttpsUpgradeDomain
import java.io.IOException

/**
 * Downloads the HTTPS upgrade list into its table, replacing the one stored before.
 */
class HttpsUpgradeApi(
    private val httpsUpgradeService: HttpsUpgradeService,
    private val appDatabase: AppDatabase,
    private val httpsUpgradeDao: HttpsUpgradeDao
) {

    @Throws(IOException::class)
    fun download() {
        val response = httpsUpgradeService.upgradeList().execute()
        // Any non-2xx status throws IOException before the table is touched, so the old list
        // stays.
        if (!response.isSuccessful) throw IOException("https upgrade list: HTTP ${response.code()}")
        // A 304 confirming the cached copy means the table already holds this list, so rewriting
        // it would only repeat work.
        if (response.isCachedNotModified()) return
        val domains = response.body()!!.map { HttpsUpgradeDomain(it) }
        // The delete and the inserts commit together, so if insertAll fails the delete is rolled
        // back and the previous list stays.
        appDatabase.runInTransaction {
            httpsUpgradeDao.deleteAll()
            httpsUpgradeDao.insertAll(domains)
        }
    }
}
