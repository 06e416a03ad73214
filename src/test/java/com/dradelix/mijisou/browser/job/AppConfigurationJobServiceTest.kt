/*
 * Runs the job the app schedules at start, the way the system would, and checks what it stores.
 * With a local services server on the port of BuildConfig.SERVICES_URL, the job must fill the
 * tracker and HTTPS-upgrade tables, write the EasyList and surrogate files, and set the downloaded
 * flag, each compared with the stub data files. A tab must then answer a tracker request with the
 * downloaded surrogate. Without the server, the job must ask to be rescheduled and leave the flag
 * unset. The database opens lazily, only after the app's start has created it.
 */
package com.dradelix.mijisou.browser.job

import android.app.job.JobScheduler
import android.app.job.JobService
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.room.Room
import com.dradelix.mijisou.BuildConfig
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.browser.WebViewClient2
import com.dradelix.mijisou.browser.global.db.AppConfigurationEntity
import com.dradelix.mijisou.browser.global.db.AppDatabase
import com.dradelix.mijisou.browser.surrogates.assets.SurrogateAssetReader
import com.dradelix.mijisou.browser.trackerdetection.TrackerList
import com.dradelix.mijisou.browser.trackerdetection.assets.AssetTrackerList
import com.dradelix.mijisou.home.HomeActivity
import com.dradelix.mijisou.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ServicesServer
import java.io.File
import java.net.URI
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppConfigurationJobServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A relative path, resolved against the working directory the tests run in.
     */
    private val data = File("stubs/server/data")
    private val db by lazy {
        // opened once the app's start has made the tables: two helpers making them at once collide
        val file = app.getDatabasePath("app.db")
        // Waits until the file exists and reports a user version above 0, meaning its schema is in
        // place, before Room opens it.
        waitFor("app.db not created") { file.exists() && SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { it.version } > 0 }
        // allowMainThreadQueries lets configurationDownloaded and the DAO counts run on the test
        // thread.
        Room.databaseBuilder(app, AppDatabase::class.java, "app.db").allowMainThreadQueries().build()
    }

    @After
    fun closeDb() = db.close()

    /** Takes the job the app's start scheduled and runs its service as the system would. */
    private fun runScheduledJob(): JobService {
        // single() demands exactly one pending job; any further job scheduled at start fails here.
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        // The service class comes from the job's component name, so the test runs whichever
        // JobService the app registered.
        val service = Robolectric.buildService(Class.forName(job.service.className).asSubclass(JobService::class.java)).create().get()
        // onStartJob gets null and must return true, meaning its work goes on after it returns.
        // The Robolectric shadow then reports when jobFinished has been called.
        assertTrue(service.onStartJob(null))
        waitFor("job not finished") { shadowOf(service).isJobFinished }
        return service
    }

    private fun configurationDownloaded(): Boolean =
        db.query("SELECT appConfigurationDownloaded FROM app_configuration WHERE key = ?", arrayOf(AppConfigurationEntity.SINGLETON_KEY))
            .use { it.moveToFirst() && it.getInt(0) != 0 }

    @Test
    fun theJobScheduledAtStartFillsTheConfigurationFromTheServiceAndTabsUseIt() {
        // The server listens on the port of BuildConfig.SERVICES_URL, the address the downloads
        // are requested from.
        val server = ServicesServer.start(URI(BuildConfig.SERVICES_URL).port)
        try {
            // Stopping the server in finally frees the port even if the assertion fails. Every
            // check after this reads only stored results.
            assertFalse(shadowOf(runScheduledJob()).isRescheduleNeeded)
        } finally {
            server.stop()
        }
        // The expected tracker count is the number of "url" keys in the stub disconnect.json.
        assertEquals(Regex("\"url\"").findAll(File(data, "disconnect.json").readText()).count(), db.getDisconnectTrackerDao().count())
        // One domain is expected per non-blank line of the stub file.
        assertEquals(File(data, "https_upgrade.txt").readLines().count { it.isNotBlank() }, db.getHttpsUpgradeDomainDao().count())
        assertEquals(File(data, "easylist.txt").readText(), AssetTrackerList(app).downloadedFile(TrackerList.Source.EASYLIST).readText())
        assertEquals(File(data, "surrogates.txt").readText(), SurrogateAssetReader(app).downloadedFile().readText())
        assertTrue(configurationDownloaded())

        // and loaded: a tab's request to the downloaded list's tracker gets the downloaded surrogate
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor("no tab view") { home.supportFragmentManager.fragments.firstOrNull()?.view != null }
        val webView = home.supportFragmentManager.fragments.first().requireView().findViewById<WebView>(R.id.browserWebView)
        // The client is taken from the WebView's shadow and cast to WebViewClient2, whose
        // callbacks are then called directly.
        val client = shadowOf(webView).webViewClient as WebViewClient2
        // Sets news.example as the page that the following request comes from.
        client.onPageStarted(webView, "http://news.example/", null)
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("http://tracker.example/ads.js")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // WebView calls shouldInterceptRequest off the UI thread, so the call is made on a
        // separate thread here.
        val response = Executors.newSingleThreadExecutor().submit(Callable { client.shouldInterceptRequest(webView, request) }).get()
        // The response body, trimmed, must equal the surrogate script in the stub data.
        assertEquals("(function() { window.exampleAds = []; })();", response!!.data.reader().readText().trim())
    }

    @Test
    fun aFailedDownloadLeavesTheFlagUnsetAndAsksForTheJobAgain() {
        // No server is started here, so the download fails; the job must finish with a reschedule
        // requested.
        assertTrue(shadowOf(runScheduledJob()).isRescheduleNeeded)
        assertFalse(configurationDownloaded())
    }
}
