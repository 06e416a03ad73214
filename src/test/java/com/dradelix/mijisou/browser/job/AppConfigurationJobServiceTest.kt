package com.dradelix.mijisou.browser.job

import android.app.Application
import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.net.Uri
import androidx.room.Room
import com.dradelix.mijisou.BuildConfig
import com.dradelix.mijisou.browser.di.AppConfigurationDownloaderModule
import com.dradelix.mijisou.browser.global.db.AppDatabase
import com.dradelix.mijisou.browser.httpsupgrade.api.HttpsUpgradeApi
import com.dradelix.mijisou.browser.privacy.store.PrivacyAnalytics
import com.dradelix.mijisou.browser.surrogates.ResourceSurrogateLoader
import com.dradelix.mijisou.browser.surrogates.SurrogateDataSource
import com.dradelix.mijisou.browser.surrogates.api.SurrogateStore
import com.dradelix.mijisou.browser.surrogates.assets.SurrogateAssetReader
import com.dradelix.mijisou.browser.trackerdetection.TrackerDataLoader
import com.dradelix.mijisou.browser.trackerdetection.TrackerDetector
import com.dradelix.mijisou.browser.trackerdetection.TrackerList
import com.dradelix.mijisou.browser.trackerdetection.api.TrackerApi
import com.dradelix.mijisou.browser.trackerdetection.assets.AssetTrackerList
import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerParser
import com.dradelix.mijisou.global.job.AppConfigJobInfoFactory
import com.dradelix.mijisou.network.NetworkModule
import com.squareup.moshi.Moshi
import dagger.android.AndroidInjector
import dagger.android.HasServiceInjector
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.ServicesServer
import okhttp3.Interceptor
import java.io.File
import java.net.URI

@RunWith(RobolectricTestRunner::class)
@Config(application = AppConfigurationJobServiceTest.JobsApplication::class)
class AppConfigurationJobServiceTest {

    /** Injects the job service with the downloader the test joins, as the app's service injector does. */
    class JobsApplication : Application(), HasServiceInjector {
        lateinit var downloader: AppConfigurationDownloader
        override fun serviceInjector() = AndroidInjector<Service> { (it as AppConfigurationJobService).appConfigurationDownloader = downloader }
    }

    private val app = RuntimeEnvironment.getApplication() as JobsApplication
    private val data = File("stubs/server/data")
    private lateinit var db: AppDatabase
    private lateinit var jobScheduler: JobScheduler
    private lateinit var detector: TrackerDetector
    private val surrogates = SurrogateDataSource()
    private lateinit var syncer: AppConfigurationSyncer

    @Before
    fun joinTheParts() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        db = Room.databaseBuilder(app, AppDatabase::class.java, "app.db").allowMainThreadQueries().build()
        val network = NetworkModule()
        // AuthInterceptor's slot: it signs only the maker's hosts, and compiles once DradelixApplication does
        val passThrough = Interceptor { it.proceed(it.request()) }
        val client = network.provideOkHttpClient(app, network.provideUserAgentInterceptor(app), passThrough)
        val retrofit = network.provideRetrofit(client, Moshi.Builder().build())
        detector = TrackerDetector(TrackerParser(), PrivacyAnalytics(app))
        val trackerDataLoader = TrackerDataLoader(detector, AssetTrackerList(app), db.getDisconnectTrackerDao(), TrackerParser())
        val trackerApi = TrackerApi(network.provideTrackerDetectionApi(retrofit), AssetTrackerList(app), trackerDataLoader, db.getDisconnectTrackerDao(), db)
        val httpsUpgradeApi = HttpsUpgradeApi(network.provideHttpsUpgradeApi(retrofit), db, db.getHttpsUpgradeDomainDao())
        val surrogateStore = SurrogateStore(network.provideSurrogatesApi(retrofit), SurrogateAssetReader(app),
                ResourceSurrogateLoader(surrogates, SurrogateAssetReader(app)))
        app.downloader = AppConfigurationDownloaderModule().appConfigurationDownloader(trackerApi, httpsUpgradeApi, surrogateStore, db)
        jobScheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        syncer = network.provideAppConfigurationSyncer(AppConfigJobInfoFactory(), jobScheduler, app.downloader)
    }

    @After
    fun reset() {
        db.close()
        RxJavaPlugins.reset()
    }

    @Test
    fun theScheduledJobFillsTheConfigurationFromTheServiceAndSetsTheFlag() {
        val server = ServicesServer.start(URI(BuildConfig.SERVICES_URL).port)
        try {
            val service = runScheduledJob()

            assertTrue(shadowOf(service).isJobFinished)
            assertFalse(shadowOf(service).isRescheduleNeeded)
            assertEquals(Regex("\"url\"").findAll(File(data, "disconnect.json").readText()).count(), db.getDisconnectTrackerDao().count2())
            assertEquals(File(data, "https_upgrade.txt").readLines().count { it.isNotBlank() }, db.getHttpsUpgradeDomainDao().count())
            assertTrue(db.getHttpsUpgradeDomainDao().contains("upgrade.example"))
            assertEquals(File(data, "easylist.txt").readText(), AssetTrackerList(app).downloadedFile(TrackerList.Source.EASYLIST).readText())
            assertEquals(File(data, "surrogates.txt").readText(), SurrogateAssetReader(app).downloadedFile().readText())
            assertTrue(configurationDownloaded())
            // and loaded: the detector and the surrogates know the service's lists
            assertEquals("Example Ads", detector.evaluate("http://tracker.example/x.js", "http://news.example/")?.networkName)
            assertTrue(surrogates.get(Uri.parse("http://tracker.example/ads.js")) != null)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aFailedDownloadLeavesTheFlagUnsetAndAsksForTheJobAgain() {
        val service = runScheduledJob()

        assertTrue(shadowOf(service).isJobFinished)
        assertTrue(shadowOf(service).isRescheduleNeeded)
        assertFalse(configurationDownloaded())
    }

    /** Schedules the job as the app does, then starts its service as the system would. */
    private fun runScheduledJob(): AppConfigurationJobService {
        syncer.scheduleRegularSync(app)
        val job: JobInfo = jobScheduler.allPendingJobs.single()
        assertEquals(AppConfigurationJobService::class.java.name, job.service.className)
        val service = Robolectric.buildService(AppConfigurationJobService::class.java).create().get()
        assertTrue(service.onStartJob(parametersOf(job)))
        return service
    }

    private fun parametersOf(job: JobInfo): JobParameters {
        val constructor = JobParameters::class.java.declaredConstructors.maxByOrNull { it.parameterCount }!!
        val args = constructor.parameterTypes.map { type ->
            when (type) {
                Int::class.java -> job.id
                Boolean::class.java -> false
                else -> if (type.isInstance(job.extras)) job.extras else null
            }
        }
        return constructor.newInstance(*args.toTypedArray()) as JobParameters
    }

    private fun configurationDownloaded(): Boolean {
        db.query("SELECT appConfigurationDownloaded FROM app_configuration WHERE key = ?", arrayOf("SINGLETON_KEY")).use {
            return it.moveToFirst() && it.getInt(0) != 0
        }
    }
}
