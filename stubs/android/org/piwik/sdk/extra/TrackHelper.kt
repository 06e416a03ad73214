// Stands in for the Piwik SDK's TrackHelper (org.piwik.sdk.extra, not served): builds an event or a
// download and hands it to the Tracker.
package org.piwik.sdk.extra

import org.piwik.sdk.Tracker

class TrackHelper private constructor() {

    fun event(category: String, action: String) = EventBuilder(category, action)

    fun download() = Download()

    class EventBuilder internal constructor(private val category: String, private val action: String) {
        private var value: Float? = null

        fun value(value: Float) = apply { this.value = value }

        fun with(tracker: Tracker) {
            val params = mapOf("category" to category, "action" to action)
            tracker.track(value?.let { params + ("value" to it.toString()) } ?: params)
        }
    }

    class Download internal constructor() {
        private var version = ""

        fun version(version: String) = apply { this.version = version }

        fun with(tracker: Tracker) = tracker.track(mapOf("download" to version))
    }

    companion object {
        fun track() = TrackHelper()
    }
}
