package com.dradelix.mijisou.network

import com.dradelix.mijisou.BuildConfig
import com.dradelix.mijisou.browser.autocomplete.api.AutoCompleteApi
import com.dradelix.mijisou.global.ViewModelFactory
import com.dradelix.mijisou.home.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.ServicesServer
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class AutoCompleteServiceTest {

    @Test
    fun aQueryIsAnsweredWithTheServicesSuggestionsForIt() {
        val server = ServicesServer.start(URI(BuildConfig.SERVICES_URL).port)
        try {
            // the suggestion client that the app's graph hands the screens' view models
            val factory = Robolectric.buildActivity(LaunchActivity::class.java).create().get().viewModelFactory
            val api = ViewModelFactory::class.java.getDeclaredField("autoCompleteApi")
                .apply { isAccessible = true }.get(factory) as AutoCompleteApi

            val phrases = api.autoComplete("Wea").blockingFirst().suggestions.map { it.phrase }

            assertEquals(listOf("weather", "weather today", "weather tomorrow"), phrases)
        } finally {
            server.stop()
        }
    }
}
