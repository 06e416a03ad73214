/*
 * Signs requests whose URL starts with one of the listed https origins by adding a GMT Date header
 * and an Authorization header that carries an HMAC over the method, the decoded path, the app id
 * and that same date; all other requests pass through unchanged.
 */
package com.dradelix.mijisou.browser.global.network

import android.content.Context
import com.dradelix.common.StringUtils
import com.dradelix.common.crypto.HmacUtils
import com.dradelix.mijisou.global.DradelixApplication
import logging.core.Logger
import okhttp3.Interceptor
import okhttp3.Response
import org.bouncycastle.util.encoders.Base64
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AuthInterceptor(private val context: Context) : Interceptor {

    private val allowedHosts = listOf("https://ca.sampleco.example", "https://im-api.sampleco.example", "https://im-channel.sampleco.example")

    /**
     * This is a plain prefix test on the full URL text, so an http URL to a listed host is not
     * signed.
     */
    private fun isAllowedHost(url: String): Boolean {
        return allowedHosts.any { url.startsWith(it) }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val urlStr = chain.request().url().toString()
        if (isAllowedHost(urlStr)) {
            val urlPath = chain.request().url().encodedPath()
            // The date is computed once and goes into both the header and the signed message, so
            // the two always carry the same value.
            val dateString = formatDate()
            val method = chain.request().method()
            val authStr = buildAuthHeader(method, urlPath, dateString)
            return chain.proceed(
                chain.request().newBuilder()
                    .addHeader(HeaderNames.dateHeader, dateString)
                    .addHeader(HeaderNames.authorizationHeader, authStr)
                    .build()
            )
        }

        return chain.proceed(chain.request())
    }

    private fun formatDate(): String {
        // Locale.US keeps day and month names in English whatever the device locale, giving the
        // RFC 1123 form used by HTTP Date headers.
        val sdf = SimpleDateFormat("E, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        return sdf.format(Date())
    }

    private fun buildAuthHeader(method: String, url: String, date: String): String {
        Logger.log("buildAuthHeader() called with: method = [$method], url = [$url], date = [$date]")

        // Change URL encoded by okhttp back to the original format
        val decodedUrl = URLDecoder.decode(url, "UTF-8")
        Logger.log("buildAuthHeader() called with: method = [$method], url = [${decodedUrl.substringBefore('?')}], date = [$date]")
        val authBuilder = StringBuilder()
        val appId = (context.applicationContext as DradelixApplication).getAppId()
        // The message is the method, a space, and the path with any query cut off, then the app id
        // and the date, each on its own line, e.g. GET /a/b, newline, app id, newline, date.
        val message = "$method ${decodedUrl.substringBefore('?')}\n$appId\n$date"
        val hmac = HmacUtils.computeHmac(message, "YOUR_HMAC_SECRET")
        val hexDigest = StringUtils.bytesToHex(hmac)
        // The hex text of the HMAC is Base64-encoded, not the raw bytes, so the header carries
        // Base64 of hex characters.
        val bytes = hexDigest.toByteArray()
        val signatureBase64Str = Base64.toBase64String(bytes)

        // The header value takes the form "EAM <appId>:<signature>".
        authBuilder.append("EAM").append(" ").append(appId).append(":").append(signatureBase64Str)
        return authBuilder.toString()
    }


}
