/*
 * Turns what the user typed in the omnibar into the URL to load. Text that UrlValidator accepts is
 * loaded as typed, given an http scheme if it has none; any other text becomes a search on the
 * services host.
 */
package com.dradelix.mijisou.browser.browser.omnibar

import android.net.Uri
import com.dradelix.mijisou.BuildConfig
import com.dradelix.mijisou.browser.browser.BrowserPresenter
import com.dradelix.mijisou.browser.global.UrlValidator
import com.dradelix.mijisou.browser.global.withHttpScheme

class OmnibarController(private val browserPresenter: BrowserPresenter) : QueryUrlConverter {

    override fun convertQueryToUrl(query: String): String {
        if (UrlValidator.isValid(query)) {
            return Uri.parse(query).withHttpScheme().toString()
        }
        // For example, "red cats" becomes SERVICES_URL + "search?q=red%20cats";
        // appendQueryParameter encodes the text, so spaces and symbols cannot break the URL.
        return Uri.parse(BuildConfig.SERVICES_URL + "search").buildUpon()
            .appendQueryParameter("q", query)
            .build()
            .toString()
    }
}
