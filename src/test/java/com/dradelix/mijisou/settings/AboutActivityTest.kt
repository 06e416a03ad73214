/*
 * Tests AboutActivity's version line, update check and app download against a local ServicesServer
 * that serves its data from a temporary directory. The companion copies the app file into that
 * directory and points the server at it through the stubs.data property, set only for the start.
 * serveVersion then rewrites update.properties there to set what the server reports. Each test
 * gets a fresh activity. checkUpdate clears the result line, taps the check and waits for the
 * progress to hide before reading it. The update test stops the shared server, and its finally
 * starts it again so the other test and the teardown still have a server.
 */
package com.dradelix.mijisou.settings

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dradelix.mijisou.BuildConfig
import com.dradelix.mijisou.R
import com.dradelix.mijisou.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.ServicesServer
import java.net.URI
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    companion object {
        private val port = URI.create(BuildConfig.SERVICES_URL).port
        private val apk = Paths.get("stubs/server/data/app/browser.apk")
        private val data: Path = Files.createTempDirectory("services")
        private lateinit var server: ServicesServer

        /** The stand-in server over a copy of its data, whose newest version each test sets. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Files.createDirectories(data.resolve("app"))
            Files.copy(apk, data.resolve("app/browser.apk"))
            // Set only around the start, then cleared so nothing else in the run picks it up.
            System.setProperty("stubs.data", data.toString())
            server = ServicesServer.start(port)
            System.clearProperty("stubs.data")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built as a field, so JUnit creates a fresh activity for every test method.
     */
    private val about = Robolectric.buildActivity(AboutActivity::class.java, AboutActivity.createIntent(app)).setup().get()

    private fun serveVersion(code: Int) =
        Files.write(data.resolve("update.properties"), listOf("versionCode=$code", "versionName=v$code.0", "updateContent=fixes"))

    /** Taps "check update" and returns the result line once the progress is hidden again. */
    private fun checkUpdate(): String {
        // Cleared first so text left by the previous check cannot be mistaken for this check's
        // result.
        about.findViewById<TextView>(R.id.tvCheckResult).text = ""
        about.findViewById<View>(R.id.tvCheckUpdate).performClick()
        // The progress must show right after the tap. That proves the check started and gives the
        // wait for it to hide its meaning.
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.progressBarContainer).visibility)
        await("check finished") { about.findViewById<View>(R.id.progressBarContainer).visibility != View.VISIBLE }
        return about.findViewById<TextView>(R.id.tvCheckResult).text.toString()
    }

    private fun await(what: String, done: () -> Boolean) = waitFor(what, Duration.ofMillis(20), done)

    @Test
    fun showsTheVersionAndChecksForUpdates() {
        // The expected text is the version name without its leading v, then the code in
        // parentheses, then a trailing d. For name v1.2 and code 5 that is 1.2(5)d.
        assertEquals("${BuildConfig.VERSION_NAME.removePrefix("v")}(${BuildConfig.VERSION_CODE})d",
            about.findViewById<TextView>(R.id.tvVersion).text.toString())
        val noNewVersion = app.getString(R.string.update_no_new_version)

        serveVersion(BuildConfig.VERSION_CODE)
        assertEquals(noNewVersion, checkUpdate())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        val newer = BuildConfig.VERSION_CODE + 1
        serveVersion(newer)
        // When an update is found, the result line stays empty and an alert offers the new version
        // instead.
        assertEquals("", checkUpdate())
        val offer = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(offer.isShowing)
        assertEquals(app.getString(R.string.update_found, "v$newer.0"), shadowOf(offer).title)
        // an ignored version is not offered again
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Reset so the null check below sees only dialogs from the next check.
        ShadowAlertDialog.reset()
        assertEquals(noNewVersion, checkUpdate())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // With the server down, the check ends with the network failure message. finally restarts
        // the server on the same port for the other test and the class teardown.
        server.stop()
        try {
            assertEquals(app.getString(R.string.request_failed_please_check_network), checkUpdate())
        } finally {
            server = ServicesServer.start(port)
        }
    }

    @Test
    fun appDownloadAsksForStoragePermissionThenFetchesTheAppFile() {
        about.findViewById<View>(R.id.tvAppDownload).performClick()
        val request = shadowOf(about).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions)

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        about.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The download finishes in the background. The wait ends when the downloads directory
        // holds exactly one file with the same bytes as the served app.
        await("app file downloaded") { downloads.listFiles()?.singleOrNull()?.readBytes()?.contentEquals(Files.readAllBytes(apk)) == true }
    }
}
