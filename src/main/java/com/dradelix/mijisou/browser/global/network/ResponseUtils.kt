package com.dradelix.mijisou.browser.global.network

fun <T> retrofit2.Response<T>.isCachedNotModified(): Boolean {
    return this.raw().cacheResponse() != null && this.raw().networkResponse()?.code() == 304
}
