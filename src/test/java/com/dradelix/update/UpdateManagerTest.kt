package com.dradelix.update

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.os.Looper
import com.dradelix.mijisou.BuildConfig
import com.dradelix.mijisou.update.UpdateCallback
import com.dradelix.update.model.UpdateInfo
import com.dradelix.update.util.ActivityTracker
import com.dradelix.update.util.IgnoreVersionStore
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.net.URI

/** The update check against a server on BuildConfig.SERVICES_URL's port. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateManagerTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        ActivityTracker.getInstance().init(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(Activity::class.java).setup()
        server.start(URI(BuildConfig.SERVICES_URL).port)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun serve(versionCode: Int) {
        server.enqueue(MockResponse().setBody("""{"versionCode":$versionCode,"versionName":"v$versionCode.0",""" +
            """"updateContent":"fixes","forced":false,"updateUrl":"${BuildConfig.SERVICES_URL}app/browser.apk","md5":"x"}"""))
    }

    /** Runs one check and returns what the callback heard, in order. */
    private fun check(): List<String> {
        val heard = mutableListOf<String>()
        UpdateManager.getInstance().setCallback(object : UpdateCallback() {
            override fun onStart() { heard += "start" }
            override fun onNoUpdate() { heard += "no update" }
            override fun onLatest(updateInfo: UpdateInfo?) { heard += "latest ${updateInfo?.versionCode}" }
            override fun onUpdateAvailable(updateInfo: UpdateInfo) { heard += "available ${updateInfo.versionName}" }
            override fun onError(throwable: Throwable?) { heard += "error" }
            override fun onFinish() { heard += "finish" }
        }).check()
        val deadline = System.currentTimeMillis() + 10_000
        while ("finish" !in heard && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return heard
    }

    @Test
    fun sameVersionAsInstalledIsTheLatestAndOffersNothing() {
        serve(BuildConfig.VERSION_CODE)
        assertEquals(listOf("start", "latest ${BuildConfig.VERSION_CODE}", "finish"), check())
        assertEquals("/update", server.takeRequest().path)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun higherVersionIsOfferedInADialogAndOnceIgnoredIsPassedOver() {
        val newer = BuildConfig.VERSION_CODE + 1
        serve(newer)
        assertEquals(listOf("start", "available v$newer.0", "finish"), check())
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("fixes", shadowOf(dialog).message)

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(IgnoreVersionStore.getIgnoreVersions().contains("$newer"))
        serve(newer)
        assertEquals(listOf("start", "no update", "finish"), check())
    }

    @Test
    fun serverDownIsReportedAsAnError() {
        server.shutdown()
        assertEquals(listOf("start", "error", "finish"), check())
    }
}
