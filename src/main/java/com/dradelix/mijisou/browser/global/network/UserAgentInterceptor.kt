/*
 * Adds a User-Agent header to every request passing through this interceptor, built from the app's
 * package name and the device API level.
 */
package com.dradelix.mijisou.browser.global.network

import android.content.Context
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(context: Context) : Interceptor {

    // user-agent is built once on first use and then reused
    private val userAgent by lazy {
        "sampleco_android/browser-v0.1.0 (${context.applicationInfo.packageName}; Android API ${Build.VERSION.SDK_INT})"
    }

    /**
     * addHeader appends, so any User-Agent already on the request stays alongside this one.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader(HeaderNames.userAgentHeader, userAgent)
                .build()
        )
    }
}
