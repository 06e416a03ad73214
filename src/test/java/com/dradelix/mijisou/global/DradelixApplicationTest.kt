/*
 * Checks the application's start against a local services server. The server is shared by the
 * whole class, started and stopped once on the port of BuildConfig.SERVICES_URL. The install must
 * be reported once and only the file-download notification channel registered. After the home
 * activity runs, AnalyticsHelper must hold a new tracker with a download event. A second onCreate
 * must not report the install again.
 */
package com.dradelix.mijisou.global

import android.app.NotificationManager
import android.os.Looper
import com.dradelix.mijisou.BuildConfig
import com.dradelix.mijisou.browser.browser.download.FileDownloadNotificationManager
import com.dradelix.mijisou.home.HomeActivity
import com.dradelix.mijisou.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ServicesServer
import java.net.URI
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DradelixApplicationTest {

    companion object {
        private lateinit var server: ServicesServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ServicesServer.start(URI.create(BuildConfig.SERVICES_URL).port)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun startReportsTheInstallOnceRegistersChannelsAndHomeRunsTheDeferredWork() {
        val app = RuntimeEnvironment.getApplication() as DradelixApplication
        waitFor("install not reported") { app.appInstallStore.installReported }
        // server.calls counts hits on the install path; exactly one is expected.
        assertEquals(1, server.calls("/statistics/install"))
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        assertEquals(listOf(FileDownloadNotificationManager.FILE_DOWNLOAD_CHANNEL_ID), channels)

        // Keeps the tracker in place before home starts, or null if reading it throws. Home's
        // deferred work must replace it with a different instance.
        val tracker = runCatching { AnalyticsHelper.tracker }.getOrNull()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Runs main-looper tasks due within the next 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNotSame(tracker, AnalyticsHelper.tracker)
        assertTrue(AnalyticsHelper.tracker.tracked.contains(mapOf("download" to "mijisou-v0.1.0")))

        app.onCreate() // the next start, over what the first one kept
        // Real time passes for any report a second start sends off the main thread; the count must
        // still be 1.
        Thread.sleep(500)
        assertEquals(1, server.calls("/statistics/install"))
    }
}
