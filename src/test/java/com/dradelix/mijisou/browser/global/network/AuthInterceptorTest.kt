/*
 * Checks that the OkHttpClient from NetworkModule adds an HMAC Authorization header to requests
 * for one host and none for another. An extra interceptor, added after the module's own, rewrites
 * every request onto a MockWebServer while keeping the path. The headers set by the app's
 * interceptors can then be read from the recorded requests. The expected header is rebuilt from
 * the method, the path, the app id and the request's Date header.
 */
package com.dradelix.mijisou.browser.global.network

import com.dradelix.mijisou.global.DradelixApplication
import com.dradelix.mijisou.network.NetworkModule
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {

    @Test
    fun requestsToTheMakersHostsAreSignedAndOthersAreNot() {
        val app = RuntimeEnvironment.getApplication() as DradelixApplication
        // Two empty responses are queued, one for each call made below.
        val server = MockWebServer().apply { repeat(2) { enqueue(MockResponse()) } }
        val module = NetworkModule()
        // after the app's interceptors, every request goes to the stand-in, whatever host it named
        val client = module.provideOkHttpClient(app, module.provideUserAgentInterceptor(app), module.provideAuthInterceptor(app))
            .newBuilder().addInterceptor { it.proceed(it.request().newBuilder().url(server.url(it.request().url().encodedPath())).build()) }
            .build()

        client.newCall(Request.Builder().url("https://im-api.sampleco.example/v1/messages?since=1").build()).execute().close()
        val signed = server.takeRequest()
        // Expected value: HMAC-SHA256 over "GET /v1/messages", a newline, the app id, a newline,
        // then the Date header. The query "?since=1" is left out. The MAC bytes become lowercase
        // hex, that hex text is Base64-encoded, and the result is prefixed with "EAM " and the app
        // id plus a colon.
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("YOUR_HMAC_SECRET".toByteArray(), "HmacSHA256")) }
        val hex = mac.doFinal("GET /v1/messages\n${app.getAppId()}\n${signed.getHeader("Date")}".toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals("EAM ${app.getAppId()}:${Base64.getEncoder().encodeToString(hex.toByteArray())}", signed.getHeader("Authorization"))

        // A request to another host must reach the server with no Authorization header at all.
        client.newCall(Request.Builder().url("https://other.example/v1/messages").build()).execute().close()
        assertNull(server.takeRequest().getHeader("Authorization"))
        server.shutdown()
    }
}
