/*
 * The access contract for the https_upgrade_domain table. HttpsUpgradeApi replaces the list and
 * HttpsUpgrader checks hosts against it.
 */
package com.dradelix.mijisou.browser.httpsupgrade.db

interface HttpsUpgradeDao {

    fun insertAll(domains: List<HttpsUpgradeDomain>)

    fun contains(domain: String): Boolean

    fun deleteAll()

    fun count(): Int
}
