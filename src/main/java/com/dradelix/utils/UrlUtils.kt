package com.dradelix.utils

object UrlUtils {
    /**
     * Trims the URL and gives one without a scheme "http://"; "" stays "".
     */
    fun normalizeUrl(url: String): String {
        val trimmed = url.trim()
        return if (trimmed.isEmpty() || trimmed.contains("://")) trimmed else "http://$trimmed"
    }
}
