/*
 * These extensions give a tab its display title and URI. Home tabs map to a fixed string and a
 * fixed URL, while other tabs use their stored title and url.
 */
package com.dradelix.mijisou.browser.tabs.ui

import android.content.Context
import android.net.Uri
import com.dradelix.utils.UrlUtils
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.tabs.session.Tab
import com.dradelix.mijisou.browser.tabs.session.isHome

fun Tab.getDisplayTitle(context: Context): String {
    if (isHome) {
        return context.getString(R.string.homeTab)
    }

    // A null title falls back to the URL's host. An empty url has no host, so the result is "".
    val title = title ?: Uri.parse(resolvedUrl()).host
    return title ?: ""
}

fun Tab.resolveUri(): Uri? {
    return Uri.parse(UrlUtils.normalizeUrl(resolvedUrl()))
}

private fun Tab.resolvedUrl(): String {
    return if (isHome) "https://m.searchpage.example/" else url ?: ""
}
