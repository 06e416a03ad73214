package com.dradelix.mijisou.browser.httpsupgrade.db

/**
 * Row of https_upgrade_domain: a domain whose http: pages load as https:.
 */
data class HttpsUpgradeDomain(val domain: String)
