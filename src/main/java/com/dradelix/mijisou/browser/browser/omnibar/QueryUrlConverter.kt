package com.dradelix.mijisou.browser.browser.omnibar

interface QueryUrlConverter {

    /**
     * A URL stays itself (given a scheme if it has none); any other text becomes a search URL.
     */
    fun convertQueryToUrl(query: String): String
}
