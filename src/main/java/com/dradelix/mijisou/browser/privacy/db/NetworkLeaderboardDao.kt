package com.dradelix.mijisou.browser.privacy.db

interface NetworkLeaderboardDao {

    /**
     * Records that the tracker network was seen on the visited domain (once per pair).
     */
    fun insert(leaderboardEntry: NetworkLeaderboardEntry)

    fun insert(siteVisited: SiteVisitedEntity)

    /**
     * Number of network_leaderboard rows: network and visited domain pairs.
     */
    fun count(): Int

    fun sitesVisitedCount(): Int
}
