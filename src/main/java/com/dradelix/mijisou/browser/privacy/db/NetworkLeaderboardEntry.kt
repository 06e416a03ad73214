package com.dradelix.mijisou.browser.privacy.db

/**
 * Row of network_leaderboard: a tracker network seen on a visited domain.
 */
data class NetworkLeaderboardEntry(val networkName: String, val domainVisited: String)

/**
 * Row of site_visited.
 */
data class SiteVisitedEntity(val domain: String)
