package com.dradelix.mijisou.browser.httpsupgrade

import android.net.Uri
import androidx.annotation.WorkerThread
import com.dradelix.mijisou.browser.httpsupgrade.db.HttpsUpgradeDao

/**
 * Tells which http: pages load as https:, from the domains of the upgrade list.
 */
class HttpsUpgrader(private val dao: HttpsUpgradeDao) {

    @WorkerThread
    fun shouldUpgrade(uri: Uri): Boolean {
        val host = uri.host ?: return false
        return uri.scheme == "http" && dao.contains(host)
    }

    fun upgrade(uri: Uri): Uri = uri.buildUpon().scheme("https").build()
}
