/*
 * ViewModelProvider calls create with the class a screen asks for. The factory compares that class
 * with a fixed set and builds a new instance, using the dependencies the object graph passed into
 * the constructor. A class outside the set throws IllegalArgumentException. Each call returns a
 * fresh object; keeping one instance per screen is left to ViewModelProvider and its store. Models
 * built here share the same tabRepository, omnibarController, bookmarkDao and appSettings
 * instances, so a change one of them makes through these objects can be seen by the others.
 */
package com.dradelix.mijisou.global

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dradelix.mijisou.browser.autocomplete.api.AutoCompleteApi
import com.dradelix.mijisou.browser.browser.BrowserNavigator
import com.dradelix.mijisou.browser.browser.BrowserSettings
import com.dradelix.mijisou.browser.browser.defaultBrowsing.DefaultBrowserCapability
import com.dradelix.mijisou.browser.browser.defaultBrowsing.DefaultBrowserInfoPresenter
import com.dradelix.mijisou.browser.browser.omnibar.OmnibarController
import com.dradelix.mijisou.browser.global.db.AppConfigurationDao
import com.dradelix.mijisou.browser.global.settings.SettingsRepository
import com.dradelix.mijisou.browser.privacy.db.NetworkLeaderboardDao
import com.dradelix.mijisou.browser.privacy.store.PrivacyAnalytics
import com.dradelix.mijisou.browser.privacy.store.PrivacyStore
import com.dradelix.mijisou.browser.statistics.BrowserEventSource
import com.dradelix.mijisou.browser.statistics.api.StatisticsService
import com.dradelix.mijisou.browser.tabs.session.TabRepository
import com.dradelix.mijisou.browser.tabs.ui.TabViewModel
import com.dradelix.mijisou.home.AutoCompleteViewModel
import com.dradelix.mijisou.home.HomePagerAdapter2
import com.dradelix.mijisou.home.HomeViewModel
import com.dradelix.mijisou.home.LaunchViewModel
import com.dradelix.mijisou.home.ui.home.BrowserTabNewModel
import com.dradelix.mijisou.legacy10.browser.BrowserViewModelLegacy
import com.dradelix.mijisou.onboarding.store.OnboardingStatus
import com.dradelix.mijisou.onboarding.ui.OnboardingViewModel
import com.dradelix.mijisou.settings.BrowserSettingsViewModel
import com.dradelix.mijisou.settings.preferences.AppSettings
import com.dradelix.mijisou.vault.bookmarks.dao.BookmarkDao
import com.dradelix.mijisou.vault.bookmarks.ui.BookmarkEditViewModel
import com.dradelix.mijisou.vault.bookmarks.ui.BookmarksViewModel

/**
 * Makes every view model the screens ask for, from what the object graph hands in.
 */
class ViewModelFactory(
    private val statisticsService: StatisticsService,
    private val onboardingStore: OnboardingStatus,
    private val omnibarController: OmnibarController,
    private val browserSettings: BrowserSettings,
    private val tabRepository: TabRepository,
    private val privacyAnalytics: PrivacyAnalytics,
    private val privacyStore: PrivacyStore,
    private val settingsRepository: SettingsRepository,
    private val appConfigurationDao: AppConfigurationDao,
    private val networkLeaderboardDao: NetworkLeaderboardDao,
    private val bookmarkDao: BookmarkDao,
    private val autoCompleteApi: AutoCompleteApi,
    private val appSettings: AppSettings,
    private val defaultBrowserInfoPresenter: DefaultBrowserInfoPresenter,
    private val browserNavigator: BrowserNavigator,
    private val defaultBrowserCapability: DefaultBrowserCapability,
    private val eventSource: BrowserEventSource,
    private val context: Context
) : ViewModelProvider.Factory {

    /**
     * `when` compares the Class objects for equality, so a subclass of any listed model does not
     * match its parent and ends in the else branch.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Declared as ViewModel so that every branch yields one common type before the cast to T
        // below.
        val viewModel: ViewModel = when (modelClass) {
            LaunchViewModel::class.java -> LaunchViewModel(onboardingStore)
            // HomeViewModel, BrowserTabNewModel and BrowserViewModelLegacy all receive the same
            // tabRepository, so a tab that one adds or selects shows up in the others' live tab
            // data.
            HomeViewModel::class.java -> HomeViewModel(tabRepository, omnibarController)
            TabViewModel::class.java -> TabViewModel(tabRepository)
            BrowserTabNewModel::class.java -> BrowserTabNewModel(tabRepository, omnibarController, autoCompleteApi, appSettings, bookmarkDao)
            BrowserViewModelLegacy::class.java -> BrowserViewModelLegacy(tabRepository, omnibarController)
            OnboardingViewModel::class.java -> OnboardingViewModel(onboardingStore, defaultBrowserCapability, eventSource)
            BookmarksViewModel::class.java -> BookmarksViewModel(bookmarkDao)
            BookmarkEditViewModel::class.java -> BookmarkEditViewModel(bookmarkDao, appSettings)
            BrowserSettingsViewModel::class.java -> BrowserSettingsViewModel(appSettings)
            // Built with no arguments; it takes none of the factory's dependencies.
            HomePagerAdapter2::class.java -> HomePagerAdapter2()
            AutoCompleteViewModel::class.java -> AutoCompleteViewModel(autoCompleteApi, appSettings)
            else -> throw IllegalArgumentException("Unknown view model class: ${modelClass.name}")
        }
        // The compiler cannot check this cast. Each branch builds exactly the class it matched, so
        // the object is an instance of modelClass and therefore of T.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
