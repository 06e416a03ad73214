package com.dradelix.mijisou.browser.global

import android.net.Uri

fun Uri.withHttpScheme(): Uri = if (scheme == null) Uri.parse("http://$this") else this

fun Uri.getHostWithoutWww(): String? = withHttpScheme().host?.removePrefix("www.")

fun Uri.isHttps(): Boolean {
    return this.scheme?.equals("https", ignoreCase = true) ?: false
}

fun Uri.isIpAddress(): Boolean {
    val ipAddressRegex = "^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\$".toRegex()
    // A missing host cannot match the pattern, so it returns false.
    return ipAddressRegex.matches(this.getHostWithoutWww() ?: "")
}

fun getFaviconUri(uri: Uri?): Uri? {
    val host = uri?.host
    if (host.isNullOrBlank() || host == "m.browser.example") return null
    return Uri.parse(String.format("http://%s/favicon.ico", host))
}
