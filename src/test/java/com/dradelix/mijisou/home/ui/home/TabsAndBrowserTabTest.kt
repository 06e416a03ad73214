package com.dradelix.mijisou.home.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import android.app.Application
import android.os.Looper
import android.webkit.WebView
import com.dradelix.mijisou.BuildConfig
import com.dradelix.mijisou.browser.autocomplete.api.AutoCompleteApi
import com.dradelix.mijisou.browser.browser.BrowserPresenter
import com.dradelix.mijisou.browser.browser.BrowserSettings
import com.dradelix.mijisou.browser.browser.BrowserWebViewHelper
import com.dradelix.mijisou.browser.browser.RequestInterceptor
import com.dradelix.mijisou.browser.browser.WebChromeClient2
import com.dradelix.mijisou.browser.browser.WebViewClient2
import com.dradelix.mijisou.browser.browser.omnibar.OmnibarController
import com.dradelix.mijisou.browser.di.DaoModule
import com.dradelix.mijisou.browser.di.DatabaseModule
import com.dradelix.mijisou.browser.global.settings.SettingsRepository
import com.dradelix.mijisou.browser.httpsupgrade.HttpsUpgrader
import com.dradelix.mijisou.browser.privacy.store.PrivacyAnalytics
import com.dradelix.mijisou.browser.privacy.store.PrivacyRepository
import com.dradelix.mijisou.browser.privacy.store.PrivacyStore
import com.dradelix.mijisou.browser.statistics.BrowserEventSource
import com.dradelix.mijisou.browser.statistics.VariantConfig
import com.dradelix.mijisou.browser.statistics.store.LocationProvider
import com.dradelix.mijisou.browser.surrogates.SurrogateDataSource
import com.dradelix.mijisou.browser.tabs.session.Tab
import com.dradelix.mijisou.browser.tabs.session.TabSession
import com.dradelix.mijisou.browser.tabs.session.isHome
import com.dradelix.mijisou.browser.tabs.ui.TabViewModel
import com.dradelix.mijisou.browser.trackerdetection.TrackerDetector
import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerParser
import com.dradelix.mijisou.home.HomeViewModel
import com.dradelix.mijisou.home.ui.home.BrowserTabNewModel.Command
import com.dradelix.mijisou.network.NetworkModule
import com.dradelix.mijisou.settings.preferences.AppSettingsPreferences
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabsAndBrowserTabTest {

    private val app = RuntimeEnvironment.getApplication()
    private val db = DatabaseModule().provideAppDatabase(app)
    private val moshi = Moshi.Builder().build()
    private val tabRepository = TabSession(app, DaoModule().provideTabDao(db),
        SettingsRepository(PrivacyRepository(moshi, app, TrackerParser()), TrackerParser()))
    private val presenter = BrowserPresenter(BrowserSettings(), LocationProvider(app), BrowserEventSource(LocationProvider(app), VariantConfig(listOf("a"))))
    private val omnibarController = OmnibarController(presenter)
    private val appSettings = AppSettingsPreferences(app)
    private val autoCompleteApi = NetworkModule().run {
        AutoCompleteApi(provideAutocompleteApi(provideRetrofit(OkHttpClient(), moshi)), omnibarController)
    }
    private val requestInterceptor = RequestInterceptor(SurrogateDataSource(), TrackerDetector(TrackerParser(), PrivacyAnalytics(app)),
        HttpsUpgrader(DaoModule().provideHttpsUpgradeDao(db)), PrivacyStore(app), appSettings)

    @After
    fun tearDown() = db.close()

    private fun tabModel(tabId: String = "tab", url: String? = null) =
        BrowserTabNewModel(tabRepository, omnibarController, autoCompleteApi, appSettings, DaoModule().provideBookmarkDao(db))
            .apply { initialize(tabId, url) }

    private fun <T> LiveData<T>.recorded(): List<T> = mutableListOf<T>().also { values -> observeForever(Observer { values.add(it) }) }

    private fun <T> LiveData<T>.await(matches: (T?) -> Boolean): T? {
        observeForever(Observer { })
        val deadline = System.currentTimeMillis() + 5_000
        while (!matches(value)) {
            check(System.currentTimeMillis() < deadline) { "still $value" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value
    }

    @Test
    fun tabsAreAddedSelectedClosedAndCleared() {
        val home = HomeViewModel(tabRepository, omnibarController)
        home.ensureTabExists(emptyList())
        val first = home.tabs.await { it?.size == 1 }!!.single()
        assertTrue(first.isHome)
        assertEquals(first, home.currentTab.await { it == first })

        home.openQuery("example.com")
        val second = home.tabs.await { it?.size == 2 }!![1]
        assertEquals("http://example.com", home.currentTab.await { it == second }!!.url)

        val tabModel = tabModel(second.tabId, second.url)
        tabModel.titleReceived("Example")
        tabModel.persistState()
        assertEquals(Tab(second.tabId, "http://example.com", "Example"), home.tabs.await { it?.get(1)?.title != null }!![1])

        val switcher = TabViewModel(tabRepository)
        val messages = switcher.messages.recorded()
        switcher.selectTab(first)
        assertEquals(first, switcher.selectedTab.await { it == first })
        switcher.closeTab(second)
        switcher.tabs.await { it == listOf(first) }
        switcher.clearAllTabs()
        switcher.tabs.await { it?.isEmpty() == true }
        assertEquals(listOf(TabViewModel.TabMessage.ClearTabsMessage, TabViewModel.TabMessage.ClearTabsMessage), messages)
    }

    @Test
    fun searchLoadsAQueryAsItsSearchUrlAndAUrlAsItselfAndReloads() {
        val tabModel = tabModel()
        val urls = tabModel.urlToLoad.recorded()
        val commands = tabModel.commands.recorded()
        tabModel.loadInitialTab()
        assertFalse(tabModel.viewState.value!!.isBrowsing)

        tabModel.submitSearch(" kotlin tabs ")
        tabModel.submitSearch("https://example.com/a")
        assertEquals(listOf("${BuildConfig.SERVICES_URL}search?q=kotlin%20tabs", "https://example.com/a"), urls)
        assertTrue(tabModel.viewState.value!!.isBrowsing)
        assertEquals("https://example.com/a", tabModel.omnibarText.value)

        val webView = WebView(app)
        val webViewClient = WebViewClient2(presenter, BrowserWebViewHelper(), requestInterceptor)
        tabModel.attachWebClients(webViewClient, WebChromeClient2())
        shadowOf(webView).pushEntryToHistory("https://example.com/a")
        shadowOf(webView).pushEntryToHistory("https://example.com/b")
        webViewClient.doUpdateVisitedHistory(webView, "https://example.com/b", false)
        assertTrue(tabModel.viewState.value!!.canGoBack)
        assertEquals("https://example.com/b", tabModel.omnibarText.value)

        tabModel.refresh()
        assertEquals(Command.Reload, commands.last())
    }

    @Test
    fun suggestionsShowOnlyWhileAutocompleteIsOn() {
        val tabModel = tabModel()
        tabModel.onSearchClicked()
        tabModel.onOmnibarFocusChanged("kot", true)
        assertTrue(tabModel.viewState.value!!.suggestions.isVisible)

        tabModel.setAutoComplete(false)
        assertFalse(tabModel.viewState.value!!.suggestions.isVisible)
        tabModel.onOmnibarFocusChanged("kotl", true)
        assertFalse(tabModel.viewState.value!!.suggestions.isVisible)
        assertFalse(appSettings.isAutocompleteEnabled)
    }

    @Test
    fun telLinkGivesDialCommand() {
        val tabModel = tabModel()
        val commands = tabModel.commands.recorded()
        val webViewClient = WebViewClient2(presenter, BrowserWebViewHelper(), requestInterceptor)
        tabModel.attachWebClients(webViewClient, WebChromeClient2())

        assertTrue(webViewClient.shouldOverrideUrlLoading(WebView(app), "tel:+123456"))
        assertEquals("+123456", (commands.single() as Command.Dial).phoneNumber)
        assertFalse(webViewClient.shouldOverrideUrlLoading(WebView(app), "https://example.com/"))
    }
}
