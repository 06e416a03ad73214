package com.dradelix.mijisou.browser.trackerdetection

/**
 * One tracker list: the rules read from a source. A rule of the TRACKERSWHITELIST source allows
 * what it matches; the rules of the other sources name trackers.
 */
class TrackerList(val source: Source, private val rules: List<Rule>) {

    /**
     * Where a tracker list comes from.
     */
    enum class Source {
        DISCONNECT, TRACKERSWHITELIST, EASYLIST, EASYPRIVACY
    }

    /**
     * Requests to [host] or its subdomains whose path starts with [path]; only from another site
     * when [thirdPartyOnly]; only on pages of [documentDomains] when that is not empty.
     */
    data class Rule(
        val host: String,
        val path: String = "",
        val thirdPartyOnly: Boolean = false,
        val documentDomains: List<String> = emptyList(),
        val networkName: String? = null
    ) {
        fun matches(host: String, path: String, documentHost: String): Boolean {
            return isSameOrSubdomain(host, this.host) && path.startsWith(this.path) &&
                (!thirdPartyOnly || siteOf(host) != siteOf(documentHost)) &&
                (documentDomains.isEmpty() || documentDomains.any { isSameOrSubdomain(documentHost, it) })
        }
    }

    fun match(host: String, path: String, documentHost: String): Rule? {
        return rules.firstOrNull { it.matches(host, path, documentHost) }
    }

    companion object {

        fun isSameOrSubdomain(host: String, domain: String) = host == domain || host.endsWith(".$domain")

        /**
         * The site a host belongs to, taken as its last two labels.
         */
        fun siteOf(host: String) = host.split('.').takeLast(2).joinToString(".")
    }
}
