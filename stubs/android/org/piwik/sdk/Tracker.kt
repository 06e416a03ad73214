// Stands in for the Piwik SDK's Tracker (org.piwik.sdk, not served): instead of sending to the
// analytics service it keeps what is tracked, in memory.
package org.piwik.sdk

class Tracker {
    /**
     * This visitor's id, 16 hex digits, made when the tracker is.
     */
    val visitorId: String = java.util.UUID.randomUUID().toString().replace("-", "").take(16)

    /**
     * Everything tracked, in order.
     */
    val tracked = mutableListOf<Map<String, String>>()

    /**
     * Sends what waits to be sent; here everything is kept as it is tracked, so nothing waits.
     */
    fun dispatch() {}

    internal fun track(params: Map<String, String>) {
        tracked += params
    }
}
