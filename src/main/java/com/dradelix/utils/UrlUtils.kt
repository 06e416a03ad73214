package com.dradelix.utils

object UrlUtils {
    /**
     * Trims the URL and prefixes "http://" when it has no scheme; "" stays "".
     */
    fun normalizeUrl(url: String): String {
        val trimmed = url.trim()
        return if (trimmed.isEmpty() || trimmed.contains("://")) trimmed else "http://$trimmed"
    }
}
