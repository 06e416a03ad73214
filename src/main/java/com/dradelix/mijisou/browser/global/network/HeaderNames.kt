/*
 * Header name constants shared by the auth and user-agent interceptors.
 */
package com.dradelix.mijisou.browser.global.network

object HeaderNames {
    val userAgentHeader = "User-Agent"
    val dateHeader = "Date"
    val authorizationHeader = "Authorization"
}
