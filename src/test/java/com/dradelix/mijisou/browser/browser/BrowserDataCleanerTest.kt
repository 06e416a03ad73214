package com.dradelix.mijisou.browser.browser

import android.app.Application
import android.webkit.CookieManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowserDataCleanerTest {

    @Test
    fun clearCookiesRemovesThemAndCallsBack() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie("https://example.com", "session=1")
        var calledBack = false

        BrowserDataCleaner().clearCookies(cookieManager) { calledBack = true }

        assertTrue(calledBack)
        assertFalse(cookieManager.hasCookies())
    }
}
