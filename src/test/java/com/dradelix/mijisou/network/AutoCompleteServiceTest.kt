package com.dradelix.mijisou.network

import android.app.Application
import com.dradelix.mijisou.BuildConfig
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.ServicesServer
import okhttp3.Interceptor
import java.net.URI

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoCompleteServiceTest {

    @Test
    fun aQueryIsAnsweredWithTheServicesSuggestionsForIt() {
        val app = RuntimeEnvironment.getApplication()
        val server = ServicesServer.start(URI(BuildConfig.SERVICES_URL).port)
        try {
            val network = NetworkModule()
            // AuthInterceptor's slot: it signs only the maker's hosts, and compiles once DradelixApplication does
            val passThrough = Interceptor { it.proceed(it.request()) }
            val client = network.provideOkHttpClient(app, network.provideUserAgentInterceptor(app), passThrough)
            val service = network.provideAutocompleteApi(network.provideRetrofit(client, Moshi.Builder().build()))

            val phrases = service.autoComplete("Wea").blockingFirst().map { it.phrase }

            assertEquals(listOf("weather", "weather today", "weather tomorrow"), phrases)
        } finally {
            server.stop()
        }
    }
}
