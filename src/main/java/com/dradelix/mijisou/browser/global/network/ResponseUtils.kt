/*
 * Reports whether a Retrofit response came from a cached copy that the server confirmed with 304
 * Not Modified, meaning a cache entry exists and the network answer's code is 304.
 */
package com.dradelix.mijisou.browser.global.network

import java.net.HttpURLConnection

fun <T> retrofit2.Response<T>.isCachedNotModified(): Boolean {
    return this.raw().cacheResponse() != null && this.raw().networkResponse()?.code() == HttpURLConnection.HTTP_NOT_MODIFIED
}
