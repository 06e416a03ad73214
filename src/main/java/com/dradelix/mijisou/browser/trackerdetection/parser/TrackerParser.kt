package com.dradelix.mijisou.browser.trackerdetection.parser

import com.dradelix.mijisou.browser.trackerdetection.TrackerList
import org.json.JSONArray

/**
 * Reads the tracker lists: the disconnect list is a JSON array of entries (url, category,
 * networkName, networkUrl); the others are Adblock Plus filter lists, of which the `||host/path^`
 * rules with their `third-party` and `domain=` options are read.
 */
class TrackerParser {

    fun parseDisconnectList(json: String): List<TrackerEntry> {
        val array = JSONArray(json)
        return (0 until array.length()).map { array.getJSONObject(it) }.map {
            TrackerEntry(it.getString("url"), it.getString("category"), it.getString("networkName"), it.getString("networkUrl"))
        }
    }

    /**
     * An allow list's rules start with `@@`, which is dropped: the list's source tells what they do.
     */
    fun parseAdblockList(text: String): List<TrackerList.Rule> {
        return text.lineSequence().map { it.trim().removePrefix("@@") }.filter { it.startsWith("||") }.map { line ->
            val filter = line.substring(2).substringBefore('$').trimEnd('^')
            val options = line.substringAfter('$', "").split(',')
            val domains = options.firstOrNull { it.startsWith("domain=") }?.removePrefix("domain=")?.split('|')
            TrackerList.Rule(
                host = filter.substringBefore('/'),
                path = if (filter.contains('/')) "/" + filter.substringAfter('/') else "",
                thirdPartyOnly = options.contains("third-party"),
                documentDomains = domains ?: emptyList())
        }.toList()
    }
}
