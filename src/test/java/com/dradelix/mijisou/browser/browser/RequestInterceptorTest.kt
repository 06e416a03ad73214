package com.dradelix.mijisou.browser.browser

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.dradelix.mijisou.browser.di.DaoModule
import com.dradelix.mijisou.browser.di.DatabaseModule
import com.dradelix.mijisou.browser.di.HttpsUpgradeDaoFactory
import com.dradelix.mijisou.browser.di.PrivacyDaoFactory
import com.dradelix.mijisou.browser.di.TrackerDetectionDaoFactory
import com.dradelix.mijisou.browser.httpsupgrade.db.HttpsUpgradeDomain
import com.dradelix.mijisou.browser.httpsupgrade.di.HttpsUpgraderFactory
import com.dradelix.mijisou.browser.httpsupgrade.di.HttpsUpgraderModule
import com.dradelix.mijisou.browser.privacy.settings.PrivacySettings
import com.dradelix.mijisou.browser.privacy.store.PrivacyAnalyticsFactory
import com.dradelix.mijisou.browser.privacy.store.PrivacyStore
import com.dradelix.mijisou.browser.surrogates.ResourceSurrogateLoaderFactory
import com.dradelix.mijisou.browser.surrogates.assets.SurrogateAssetsFactory
import com.dradelix.mijisou.browser.surrogates.di.ResourceSurrogateFactory
import com.dradelix.mijisou.browser.surrogates.di.ResourceSurrogateModule
import com.dradelix.mijisou.browser.trackerdetection.TrackerDetectorFactory
import com.dradelix.mijisou.browser.trackerdetection.assets.AssetLoaderFactory
import com.dradelix.mijisou.browser.trackerdetection.di.TrackerDetectionModule
import com.dradelix.mijisou.browser.trackerdetection.di.TrackerDetectionProviderFactory
import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerEntry
import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerParserFactory
import com.dradelix.mijisou.settings.preferences.AppSettingsPreferences
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import javax.inject.Provider

/**
 * Requests as the WebView hands them over, off the main thread, to the interceptor joined as the
 * object graph joins it, over the bundled tracker lists and surrogates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestInterceptorTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val settings = AppSettingsPreferences(context)
    private val io = Executors.newSingleThreadExecutor()
    private val contextProvider: Provider<android.content.Context> = InstanceFactory.create(context)
    private val database = DoubleCheck.provider(Provider { DatabaseModule().provideAppDatabase(context) })
    private val parser = DoubleCheck.provider(TrackerParserFactory.getInstance())
    @Suppress("UNCHECKED_CAST")
    private val detector = DoubleCheck.provider(TrackerDetectionProviderFactory.create(TrackerDetectionModule(), parser,
            PrivacyAnalyticsFactory.create(contextProvider) as Provider<PrivacySettings>))
    private val surrogates = DoubleCheck.provider(ResourceSurrogateFactory.create(ResourceSurrogateModule()))
    private val trackerDao = TrackerDetectionDaoFactory.create(DaoModule(), database)
    private val interceptor = RequestInterceptor(surrogates.get(), detector.get(),
            HttpsUpgraderFactory.provideHttpsUpgrader(HttpsUpgraderModule(), HttpsUpgradeDaoFactory.provideDao(DaoModule(), database.get())),
            PrivacyStore(context), settings)
    // Shown in an activity, as a tab's WebView is: a detached view runs nothing it is posted.
    private val webView = WebView(context).also { Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(it) }

    init {
        onIo {
            TrackerDetectorFactory.create(detector, AssetLoaderFactory.create(contextProvider), trackerDao, parser).get().loadData()
            ResourceSurrogateLoaderFactory.create(surrogates, SurrogateAssetsFactory.create(contextProvider)).get().loadData()
        }
    }

    @After
    fun tearDown() {
        io.shutdown()
        database.get().close()
    }

    private fun <T> onIo(block: () -> T): T = io.submit(Callable { block() }).get()

    private fun intercept(url: String, documentUrl: String?, mainFrame: Boolean = false): WebResourceResponse? {
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        return onIo { interceptor.shouldIntercept(request, webView, documentUrl) }
    }

    @Test
    fun trackersAreBlockedOrAnsweredWithTheirSurrogateWhileBlockingIsOnAndTheirNetworksRecorded() {
        val page = "https://www.news.example/story"
        val surrogate = intercept("https://www.google-analytics.com/analytics.js", page)!!
        assertEquals("application/javascript", surrogate.mimeType)
        assertEquals("(function() { window.ga = window.ga || function() {}; })();", surrogate.data.reader().readText())
        val blocked = intercept("https://stats.g.doubleclick.net/collect?v=1", page)!!
        assertNull(blocked.data)
        assertNotNull(intercept("https://tracker.hotjar.com/h.js", page))
        assertNull(intercept("https://cdn.news.example/app.js", page))
        assertNull("allowed by the allow list", intercept("https://www.googletagmanager.com/gtag/js?id=1", "https://support.google.com/"))
        assertEquals(1, onIo { PrivacyDaoFactory.provideDao(DaoModule(), database.get()).count() })

        settings.isTrackerBlockEnabled = false
        assertNull(intercept("https://www.google-analytics.com/analytics.js", page))
        assertNull(intercept("https://stats.g.doubleclick.net/collect?v=1", page))
    }

    @Test
    fun downloadedDisconnectListReplacesTheBundledOne() {
        onIo {
            trackerDao.get().insertAll(listOf(TrackerEntry("tracker.example", "Advertising", "Example Ads", "https://ads.example/")))
            TrackerDetectorFactory.create(detector, AssetLoaderFactory.create(contextProvider), trackerDao, parser).get().loadData()
        }
        assertNotNull(intercept("https://tracker.example/ads.js", "https://news.example/"))
        assertNull(intercept("https://stats.g.doubleclick.net/collect", "https://news.example/"))
    }

    @Test
    fun httpPagesOnTheUpgradeListLoadAsHttpsWhileUpgradingIsOn() {
        onIo { HttpsUpgradeDaoFactory.provideDao(DaoModule(), database.get()).insertAll(listOf(HttpsUpgradeDomain("upgrade.example"))) }
        assertNull(intercept("http://other.example/", null, mainFrame = true))
        assertNotNull(intercept("http://upgrade.example/page?q=1", null, mainFrame = true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://upgrade.example/page?q=1", shadowOf(webView).lastLoadedUrl)

        settings.isHttpsUpgradeEnabled = false
        assertNull(intercept("http://upgrade.example/other", null, mainFrame = true))
    }
}
