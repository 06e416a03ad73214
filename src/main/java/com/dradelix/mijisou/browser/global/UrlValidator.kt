/*
 * Decides whether typed text is a web address: after withHttpScheme, it requires an http or https
 * scheme, no user info, a host, a path without spaces, and a host passing isValidHost.
 */
package com.dradelix.mijisou.browser.global

import android.net.Uri
import androidx.core.util.PatternsCompat

class UrlValidator {

    companion object {
        private val urlRegex = PatternsCompat.WEB_URL.toRegex()

        fun isValid(inputQuery: String): Boolean {
            val uri = Uri.parse(inputQuery).withHttpScheme()

            if (uri.scheme != "http" && uri.scheme != "https") {
                return false
            }

            if (uri.userInfo != null) {
                return false
            }

            val host = uri.host ?: return false

            val path = uri.path

            if (path.contains(" ")) {
                return false
            }

            return isValidHost(host)
        }

        /**
         * localhost passes at once and hosts with a space or '!' fail; otherwise WEB_URL only has
         * to match somewhere inside the host, not the whole string.
         */
        private fun isValidHost(host: String): Boolean {
            if (host == "localhost") {
                return true
            }

            if (host.contains(" ")) {
                return false
            }

            if (host.contains("!")) {
                return false
            }

            return urlRegex.containsMatchIn(host)
        }
    }
}
