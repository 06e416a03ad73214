/*
 * Builds the app's Dagger object graph and hands out injectors for Android classes. The
 * constructor copies the modules from AppComponentBuilder, then initialize wires the long-lived
 * providers. Shared objects such as the database, Retrofit, tracker detector and tab session are
 * wrapped in DoubleCheck, so each is created once, on first use. inject(DradelixApplication) gives
 * the application three dispatching injectors, all built from one class-to-builder map, plus
 * loaders and services from the private helpers. When an activity, fragment or service is
 * injected, its provider makes a new builder, which is seeded with the instance and builds an
 * Impl; the Impl sets members using helpers that make new objects on each call but reuse the
 * component's singletons.
 */
package com.dradelix.mijisou.browser.di;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobScheduler;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dradelix.mijisou.browser.autocomplete.api.AutoCompleteApi;
import com.dradelix.mijisou.browser.autocomplete.api.AutoCompleteService;
import com.dradelix.mijisou.browser.browser.BrowserFragment;
import com.dradelix.mijisou.browser.browser.BrowserFragmentMembersInjector;
import com.dradelix.mijisou.browser.browser.BrowserPresenter;
import com.dradelix.mijisou.browser.browser.BrowserSettings;
import com.dradelix.mijisou.browser.browser.BrowserTabFragment;
import com.dradelix.mijisou.browser.browser.BrowserTabFragmentMembersInjector;
import com.dradelix.mijisou.browser.browser.BrowserWebViewHelper;
import com.dradelix.mijisou.browser.browser.DDGBrowserTabFragment;
import com.dradelix.mijisou.browser.browser.DDGBrowserTabFragmentMembersInjector;
import com.dradelix.mijisou.browser.browser.RequestInterceptor;
import com.dradelix.mijisou.browser.browser.WebChromeClient2;
import com.dradelix.mijisou.browser.browser.WebViewClient2;
import com.dradelix.mijisou.browser.browser.autoComplete.BrowserAutoCompleteFactory;
import com.dradelix.mijisou.browser.browser.autoComplete.BrowserAutoCompleteModule;
import com.dradelix.mijisou.browser.browser.defaultBrowsing.DefaultBrowserCapability;
import com.dradelix.mijisou.browser.browser.defaultBrowsing.DefaultBrowserInfoActivity;
import com.dradelix.mijisou.browser.browser.defaultBrowsing.DefaultBrowserInfoActivityInjector;
import com.dradelix.mijisou.browser.browser.defaultBrowsing.DefaultBrowserInfoPresenter;
import com.dradelix.mijisou.browser.browser.di.BrowserDefaultBrowserDetectorFactory;
import com.dradelix.mijisou.browser.browser.di.BrowserFactory;
import com.dradelix.mijisou.browser.browser.di.BrowserModule;
import com.dradelix.mijisou.browser.browser.di.BrowserPresenterFactory;
import com.dradelix.mijisou.browser.browser.download.DownloadMediaStore;
import com.dradelix.mijisou.browser.browser.download.DownloadPathResolver;
import com.dradelix.mijisou.browser.browser.download.DownloadUriParser;
import com.dradelix.mijisou.browser.browser.download.FileDownloadNotificationManager;
import com.dradelix.mijisou.browser.browser.download.FileDownloader;
import com.dradelix.mijisou.browser.browser.filechooser.FileChooserIntentBuilder;
import com.dradelix.mijisou.browser.browser.omnibar.OmnibarController;
import com.dradelix.mijisou.browser.global.db.AppConfigurationDao;
import com.dradelix.mijisou.browser.global.db.AppDatabase;
import com.dradelix.mijisou.browser.global.notification.NotificationRegistrar;
import com.dradelix.mijisou.browser.global.settings.SettingsRepository;
import com.dradelix.mijisou.browser.global.settings.SettingsRepositoryFactory;
import com.dradelix.mijisou.browser.global.stats.StatisticsSender;
import com.dradelix.mijisou.browser.httpsupgrade.HttpsUpgrader;
import com.dradelix.mijisou.browser.httpsupgrade.api.HttpsUpgradeApi;
import com.dradelix.mijisou.browser.httpsupgrade.api.HttpsUpgradeApiProviderFactory;
import com.dradelix.mijisou.browser.httpsupgrade.api.HttpsUpgradeService;
import com.dradelix.mijisou.browser.httpsupgrade.db.HttpsUpgradeDao;
import com.dradelix.mijisou.browser.httpsupgrade.di.HttpsUpgraderFactory;
import com.dradelix.mijisou.browser.httpsupgrade.di.HttpsUpgraderModule;
import com.dradelix.mijisou.browser.job.AppConfigurationDownloader;
import com.dradelix.mijisou.browser.job.AppConfigurationJobService;
import com.dradelix.mijisou.browser.job.AppConfigurationJobServiceMembersInjector;
import com.dradelix.mijisou.browser.job.AppConfigurationSyncer;
import com.dradelix.mijisou.browser.migration.Migration;
import com.dradelix.mijisou.browser.privacy.db.NetworkLeaderboardDao;
import com.dradelix.mijisou.browser.privacy.store.PrivacyAnalytics;
import com.dradelix.mijisou.browser.privacy.store.PrivacyAnalyticsFactory;
import com.dradelix.mijisou.browser.privacy.store.PrivacyRepository;
import com.dradelix.mijisou.browser.privacy.store.PrivacyRepositoryFactory;
import com.dradelix.mijisou.browser.privacy.store.PrivacyStore;
import com.dradelix.mijisou.browser.privacy.ui.PrivacyDashboardActivity;
import com.dradelix.mijisou.browser.privacy.ui.PrivacyDashboardActivityMembersInjector;
import com.dradelix.mijisou.browser.privacy.ui.PrivacyPracticesActivity;
import com.dradelix.mijisou.browser.privacy.ui.PrivacyPracticesActivityMembersInjector;
import com.dradelix.mijisou.browser.privacy.ui.ScorecardActivity;
import com.dradelix.mijisou.browser.privacy.ui.ScorecardActivityMembersInjector;
import com.dradelix.mijisou.browser.privacy.ui.TrackerNetworksActivity;
import com.dradelix.mijisou.browser.privacy.ui.TrackerNetworksActivityMembersInjector;
import com.dradelix.mijisou.browser.statistics.BrowserEventSource;
import com.dradelix.mijisou.browser.statistics.api.StatisticsApi;
import com.dradelix.mijisou.browser.statistics.api.StatisticsService;
import com.dradelix.mijisou.browser.statistics.store.LocationProvider;
import com.dradelix.mijisou.browser.surrogates.ResourceSurrogateLoader;
import com.dradelix.mijisou.browser.surrogates.ResourceSurrogateLoaderFactory;
import com.dradelix.mijisou.browser.surrogates.SurrogateDataSource;
import com.dradelix.mijisou.browser.surrogates.api.SurrogateStore;
import com.dradelix.mijisou.browser.surrogates.api.SurrogateStoreFactory;
import com.dradelix.mijisou.browser.surrogates.api.SurrogatesApi;
import com.dradelix.mijisou.browser.surrogates.assets.SurrogateAssetReader;
import com.dradelix.mijisou.browser.surrogates.assets.SurrogateAssetsFactory;
import com.dradelix.mijisou.browser.surrogates.di.ResourceSurrogateFactory;
import com.dradelix.mijisou.browser.surrogates.di.ResourceSurrogateModule;
import com.dradelix.mijisou.browser.tabs.session.TabRepository;
import com.dradelix.mijisou.browser.tabs.session.TabSession;
import com.dradelix.mijisou.browser.tabs.session.TabSessionFactory;
import com.dradelix.mijisou.browser.tabs.ui.TabSwitcherActivity;
import com.dradelix.mijisou.browser.tabs.ui.TabSwitcherMembersInjector;
import com.dradelix.mijisou.browser.trackerdetection.TrackerDataLoader;
import com.dradelix.mijisou.browser.trackerdetection.TrackerDetector;
import com.dradelix.mijisou.browser.trackerdetection.TrackerDetectorFactory;
import com.dradelix.mijisou.browser.trackerdetection.api.TrackerApi;
import com.dradelix.mijisou.browser.trackerdetection.api.TrackerApiFactory;
import com.dradelix.mijisou.browser.trackerdetection.api.TrackerDetectionApi;
import com.dradelix.mijisou.browser.trackerdetection.assets.AssetLoaderFactory;
import com.dradelix.mijisou.browser.trackerdetection.assets.AssetTrackerList;
import com.dradelix.mijisou.browser.trackerdetection.dao.DisconnectTrackerDao;
import com.dradelix.mijisou.browser.trackerdetection.di.TrackerDetectionModule;
import com.dradelix.mijisou.browser.trackerdetection.di.TrackerDetectionProviderFactory;
import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerParser;
import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerParserFactory;
import com.dradelix.mijisou.global.BaseFragmentMembersInjector;
import com.dradelix.mijisou.global.DradelixApplication;
import com.dradelix.mijisou.global.DradelixApplicationMembersInjector;
import com.dradelix.mijisou.global.ViewModelFactory;
import com.dradelix.mijisou.global.job.SingletonFactory;
import com.dradelix.mijisou.home.HomeActivity;
import com.dradelix.mijisou.home.HomeActivityLegacy2;
import com.dradelix.mijisou.home.HomeActivityLegacy2MembersInjector;
import com.dradelix.mijisou.home.HomeActivityMembersInjector;
import com.dradelix.mijisou.home.HomePageFragment;
import com.dradelix.mijisou.home.HomePageFragmentMembersInjector;
import com.dradelix.mijisou.home.LaunchActivity;
import com.dradelix.mijisou.home.LaunchActivityMembersInjector;
import com.dradelix.mijisou.home.ui.home.BrowserTabFragmentNew;
import com.dradelix.mijisou.home.ui.home.BrowserTabFragmentNewMembersInjector;
import com.dradelix.mijisou.legacy10.browser.BrowserActivityLegacy;
import com.dradelix.mijisou.legacy10.browser.BrowserActivityLegacyMembersInjector;
import com.dradelix.mijisou.legacy10.browser.bookmarks.BookmarksActivityLegacy;
import com.dradelix.mijisou.legacy10.browser.bookmarks.BookmarksActivityLegacyMembersInjector;
import com.dradelix.mijisou.legacy10.home.HomeActivityLegacy;
import com.dradelix.mijisou.legacy10.home.HomeActivityLegacyMembersInjector;
import com.dradelix.mijisou.network.AutocompleteApiFactory;
import com.dradelix.mijisou.network.HttpsUpgradeApiFactory;
import com.dradelix.mijisou.network.JobServiceFactory;
import com.dradelix.mijisou.network.NetworkCacheFactory;
import com.dradelix.mijisou.network.NetworkInterceptorFactory;
import com.dradelix.mijisou.network.NetworkModule;
import com.dradelix.mijisou.network.OkHttpClientFactory;
import com.dradelix.mijisou.network.RetrofitFactory;
import com.dradelix.mijisou.network.SurrogatesApiFactory;
import com.dradelix.mijisou.network.TrackerDetectionApiFactory;
import com.dradelix.mijisou.onboarding.OnboardingActivityNew;
import com.dradelix.mijisou.onboarding.OnboardingActivityNewMembersInjector;
import com.dradelix.mijisou.onboarding.store.OnboardingPreferences;
import com.dradelix.mijisou.onboarding.ui.OnboardingActivity;
import com.dradelix.mijisou.onboarding.ui.OnboardingActivityMembersInjector;
import com.dradelix.mijisou.settings.AboutActivity;
import com.dradelix.mijisou.settings.AboutActivityInjector;
import com.dradelix.mijisou.settings.BrowserSettingsActivity;
import com.dradelix.mijisou.settings.BrowserSettingsActivityInjector;
import com.dradelix.mijisou.settings.developer.DeveloperSettingsActivity;
import com.dradelix.mijisou.settings.developer.DeveloperSettingsActivityInjector;
import com.dradelix.mijisou.settings.job.BackupJobService;
import com.dradelix.mijisou.settings.preferences.AppSettings;
import com.dradelix.mijisou.vault.bookmarks.dao.BookmarkDao;
import com.dradelix.mijisou.vault.bookmarks.ui.BookmarkEditActivity;
import com.dradelix.mijisou.vault.bookmarks.ui.BookmarkEditActivityInjector;
import com.dradelix.mijisou.vault.bookmarks.ui.BookmarksFragment;
import com.dradelix.mijisou.vault.bookmarks.ui.BookmarksFragmentInjector;
import com.google.common.collect.ImmutableMap;
import com.squareup.moshi.Moshi;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Provider of the builder that serves BrowserTabFragmentNew, the key the injector map pairs
     * with this field. Like the other 25 builder-provider fields, it is assigned in initialize,
     * and each get returns a new builder. No builder state is therefore carried from one injected
     * instance to the next.
     */
    private Provider<AndroidBindingModule_HomeFragment.HomeFragmentSubcomponent.Builder>
            homeFragmentSubcomponentBuilderProvider;

    /**
     * Paired with BrowserFragment in the injector map. The Impl its builder produces gives the
     * fragment a ViewModelFactory and nothing else.
     */
    private Provider<AndroidBindingModule_BrowserFragment.BrowserFragmentSubcomponent.Builder>
            browserFragmentSubcomponentBuilderProvider;

    /**
     * Paired with HomePageFragment. The resulting Impl injects only a ViewModelFactory, through
     * HomePageFragmentMembersInjector.
     */
    private Provider<AndroidBindingModule_HomePageFragment.HomePageFragmentSubcomponent.Builder>
            homePageFragmentSubcomponentBuilderProvider;

    /**
     * Paired with BookmarksFragment. Its Impl injects one ViewModelFactory per fragment instance.
     */
    private Provider<AndroidBindingModule_BookmarksFragment.BookmarksFragmentSubcomponent.Builder>
            bookmarksFragmentSubcomponentBuilderProvider;

    /**
     * Paired with BookmarkEditActivity. Its Impl injects only a ViewModelFactory.
     */
    private Provider<AndroidBindingModule_BookmarkEditActivity.BookmarkEditActivitySubcomponent.Builder>
            bookmarkEditActivitySubcomponentBuilderProvider;

    /**
     * Paired with BrowserSettingsActivity. Its Impl holds the ViewModelFactory whose per-call
     * object counts are described above that Impl's factory method.
     */
    private Provider<AndroidBindingModule_BrowserSettingsActivity.BrowserSettingsActivitySubcomponent.Builder>
            browserSettingsActivitySubcomponentBuilderProvider;

    /**
     * Paired with BackupJobService. The Impl it leads to sets no members on the service, but the
     * entry still lets dispatching injection find the class.
     */
    private Provider<AndroidBindingModule_BackupJobService.BackupJobServiceSubcomponent.Builder>
            backupJobServiceSubcomponentBuilderProvider;

    /**
     * Paired with DeveloperSettingsActivity. Its Impl injects a single AppSettings and no
     * ViewModelFactory.
     */
    private Provider<AndroidBindingModule_DeveloperSettingsActivity.DeveloperSettingsActivitySubcomponent.Builder>
            developerSettingsActivitySubcomponentBuilderProvider;

    /**
     * One TrackerParser, created on the first get and reused after that. The tracker detector,
     * every TrackerDataLoader, trackerDetectorFactory, PrivacyRepository and SettingsRepository
     * all receive this same parser.
     */
    private Provider<TrackerParser> trackerParserProvider;

    /**
     * Wraps the Application given to the builder. Its only reader is contextProvider, which reuses
     * it as the component's Context.
     */
    private Provider<Application> applicationProvider;

    /**
     * Every object that takes a Context through this provider receives the Application itself,
     * never an activity, so holding that reference does not pin any one screen.
     */
    private Provider<Context> contextProvider;

    /**
     * Factory form of PrivacyAnalytics, read only as an input to trackerDetectorProvider.
     * privacyAnalytics() builds its objects with new, so view models do not get theirs through
     * this factory.
     */
    private PrivacyAnalyticsFactory privacyAnalyticsFactory;

    /**
     * The shared TrackerDetector. getTrackerDataLoader, trackerDetectorFactory and every
     * RequestInterceptor receive this same object, so the application's loader and each tab's
     * interceptor work on one detector.
     */
    private Provider<TrackerDetector> trackerDetectorProvider;

    /**
     * One AppDatabase for the whole component. Every DAO helper, the DAO factories, Migration and
     * both downloader paths reach this same object. Unless something calls get sooner, it is first
     * built during inject(DradelixApplication), inside getTrackerDataLoader.
     */
    private Provider<AppDatabase> appDatabaseProvider;

    /**
     * The shared SurrogateDataSource, built by ResourceSurrogateModule with no other inputs.
     * getResourceSurrogateLoader, resourceSurrogateLoaderFactory and every RequestInterceptor
     * receive this same instance.
     */
    private Provider<SurrogateDataSource> surrogateDataSourceProvider;

    /**
     * The shared JobScheduler. Its one consumer is the AppConfigurationSyncer provider.
     */
    private Provider<JobScheduler> jobSchedulerProvider;

    /**
     * Unscoped cache factory from NetworkModule over the application context. okHttpClientProvider
     * is its only reader.
     */
    private NetworkCacheFactory networkCacheFactory;

    /**
     * Unscoped interceptor factory from NetworkModule. Like the cache factory, it is read only by
     * okHttpClientProvider.
     */
    private NetworkInterceptorFactory networkInterceptorFactory;

    /**
     * The single OkHttpClient, assembled from the context, the cache factory and the interceptor
     * factory. Retrofit is its only consumer here.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    /**
     * One Moshi instance, shared by Retrofit and PrivacyRepository, so both work with the same
     * Moshi configuration.
     */
    private Provider<Moshi> moshiProvider;

    /**
     * One Retrofit for every remote API in the component. Statistics, autocomplete, tracker
     * detection, HTTPS upgrade and surrogates all take their service from it, either through a
     * helper or through a factory field.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * Provider-form counterpart of trackerDetectionApi(). It is read only by trackerApiFactory.
     */
    private TrackerDetectionApiFactory trackerDetectionApiFactory;

    /**
     * Provider form of the asset tracker list. Both trackerDetectorFactory and trackerApiFactory
     * take it, just as getTrackerDataLoader and getTrackerApi each take an AssetTrackerList.
     */
    private AssetLoaderFactory assetLoaderFactory;

    /**
     * DAO factory over the shared AppDatabase provider, read by trackerDetectorFactory and
     * trackerApiFactory.
     */
    private TrackerDetectionDaoFactory trackerDetectionDaoFactory;

    /**
     * Its four inputs are the detector, the asset loader, the DAO and the parser: the ones
     * getTrackerDataLoader passes, in the same order. trackerApiFactory takes it in the slot where
     * getTrackerApi passes a TrackerDataLoader.
     */
    private TrackerDetectorFactory trackerDetectorFactory;

    /**
     * Provider form of TrackerApi. It is consumed only by appConfigurationDownloaderFactory.
     */
    private TrackerApiFactory trackerApiFactory;

    /**
     * Supplies the HTTPS upgrade service from the shared Retrofit. Its only reader is
     * httpsUpgradeApiProvider.
     */
    private HttpsUpgradeApiFactory httpsUpgradeApiFactory;

    /**
     * HttpsUpgradeDao factory over the shared database, used on the provider path only. The direct
     * helpers call HttpsUpgradeDaoFactory.provideDao instead.
     */
    private HttpsUpgradeDaoFactory httpsUpgradeDaoFactory;

    /**
     * Provider form of HttpsUpgradeApi, read only by appConfigurationDownloaderFactory.
     */
    private HttpsUpgradeApiProviderFactory httpsUpgradeApiProvider;

    /**
     * Surrogates API service from the shared Retrofit. It is read only by surrogateStoreFactory.
     */
    private SurrogatesApiFactory surrogatesApiFactory;

    /**
     * Provider form of the surrogate asset reader. Both resourceSurrogateLoaderFactory and
     * surrogateStoreFactory take it, matching the two SurrogateAssetReader objects the direct path
     * creates.
     */
    private SurrogateAssetsFactory surrogateAssetsFactory;

    /**
     * Loader factory over the shared SurrogateDataSource. It feeds only surrogateStoreFactory; the
     * application's own ResourceSurrogateLoader comes from getResourceSurrogateLoader instead.
     */
    private ResourceSurrogateLoaderFactory resourceSurrogateLoaderFactory;

    /**
     * Provider form of SurrogateStore, consumed only by appConfigurationDownloaderFactory.
     */
    private SurrogateStoreFactory surrogateStoreFactory;

    /**
     * Downloader factory whose single consumer is the AppConfigurationSyncer provider.
     */
    private AppConfigurationDownloaderFactory appConfigurationDownloaderFactory;

    /**
     * The one AppConfigurationSyncer. inject(DradelixApplication) hands the application this
     * shared instance, not a per-call object.
     */
    private Provider<AppConfigurationSyncer> appConfigurationSyncerProvider;

    /**
     * The system NotificationManager, obtained through NotificationModule and kept.
     * NotificationRegistrar and every FileDownloadNotificationManager share it.
     */
    private Provider<NotificationManager> notificationManagerProvider;

    /**
     * Tabs DAO factory over the shared database. TabSession is its only consumer.
     */
    private TabsDaoFactory tabsDaoFactory;

    /**
     * The shared PrivacyRepository. Its only reader in this component is
     * settingsRepositoryProvider.
     */
    private Provider<PrivacyRepository> privacyRepositoryProvider;

    /**
     * The shared SettingsRepository. TabSession is built with it, and every ViewModelFactory
     * receives it.
     */
    private Provider<SettingsRepository> settingsRepositoryProvider;

    /**
     * One TabSession. It is passed as the TabRepository to every ViewModelFactory and injected
     * directly into the four privacy screens, so all of them hold one object.
     */
    private Provider<TabSession> tabSessionProvider;

    /**
     * Paired with AboutActivity. Its Impl injects only the file download pair and no
     * ViewModelFactory.
     */
    private Provider<AndroidBindingModule_AboutActivity.AboutActivitySubcomponent.Builder>
            aboutActivitySubcomponentBuilderProvider;

    /**
     * Paired with LaunchActivity. Its Impl injects only a ViewModelFactory.
     */
    private Provider<AndroidBindingModule_LaunchActivity.LaunchActivitySubcomponent.Builder>
            launchActivitySubcomponentBuilderProvider;

    /**
     * Paired with OnboardingActivity. Its Impl injects only a ViewModelFactory.
     */
    private Provider<AndroidBindingModule_OnboardingActivity.OnboardingActivitySubcomponent.Builder>
            onboardingActivitySubcomponentBuilderProvider;

    /**
     * Paired with OnboardingActivityNew, a separate map key from OnboardingActivity with its own
     * builder.
     */
    private Provider<AndroidBindingModule_OnboardingActivityNew.OnboardingActivityNewSubcomponent.Builder>
            onboardingActivityNewSubcomponentBuilderProvider;

    /**
     * Paired with BrowserActivityLegacy. The map key is that class, while the builder type carries
     * the BrowserActivity name.
     */
    private Provider<AndroidBindingModule_BrowserActivity.BrowserActivitySubcomponent.Builder>
            browserActivitySubcomponentBuilderProvider;

    /**
     * Paired with TabSwitcherActivity. The builder it returns is TabsActivitySubcomponentBuilder.
     */
    private Provider<AndroidBindingModule_TabsActivity.TabSwitcherActivitySubcomponent.Builder>
            tabSwitcherActivitySubcomponentBuilderProvider;

    /**
     * Paired with PrivacyDashboardActivity. Its Impl injects a ViewModelFactory and the
     * TabRepository.
     */
    private Provider<AndroidBindingModule_PrivacyDashboardActivity.PrivacyDashboardActivitySubcomponent.Builder>
            privacyDashboardActivitySubcomponentBuilderProvider;

    /**
     * Paired with ScorecardActivity. Its Impl injects a ViewModelFactory and the TabRepository.
     */
    private Provider<AndroidBindingModule_ScorecardActivity.ScorecardActivitySubcomponent.Builder>
            scorecardActivitySubcomponentBuilderProvider;

    /**
     * Paired with TrackerNetworksActivity. Its Impl injects a ViewModelFactory and the
     * TabRepository.
     */
    private Provider<AndroidBindingModule_TrackerNetworksActivity.TrackerNetworksActivitySubcomponent.Builder>
            trackerNetworksActivitySubcomponentBuilderProvider;

    /**
     * Paired with PrivacyPracticesActivity. The builder type sits under
     * AndroidBindingModule_PrivacyTermsActivity.
     */
    private Provider<AndroidBindingModule_PrivacyTermsActivity.PrivacyPracticesActivitySubcomponent.Builder>
            privacyPracticesActivitySubcomponentBuilderProvider;

    /**
     * Paired with BookmarksActivityLegacy. The builder type carries the BookmarksActivity name.
     */
    private Provider<AndroidBindingModule_BookmarksActivity.BookmarksActivitySubcomponent.Builder>
            bookmarksActivitySubcomponentBuilderProvider;

    /**
     * Paired with DefaultBrowserInfoActivity. Its Impl injects only a DefaultBrowserCapability.
     */
    private Provider<AndroidBindingModule_DefaultBrowserInfoActivity.DefaultBrowserInfoActivitySubcomponent.Builder>
            defaultBrowserInfoActivitySubcomponentBuilderProvider;

    /**
     * Paired with DDGBrowserTabFragment. Its Impl injects the full tab wiring: web clients, view
     * models and downloads.
     */
    private Provider<AndroidBindingModule_DdgBrowserTabFragment.DdgBrowserTabFragmentSubcomponent.Builder>
            ddgBrowserTabFragmentSubcomponentBuilderProvider;

    /**
     * Paired with BrowserTabFragment. Its Impl injects the same tab wiring as
     * DDGBrowserTabFragment's.
     */
    private Provider<AndroidBindingModule_BrowserTabFragment.BrowserTabFragmentSubcomponent.Builder>
            browserTabFragmentSubcomponentBuilderProvider;

    /**
     * Paired with AppConfigurationJobService. Its Impl injects one AppConfigurationDownloader per
     * service instance.
     */
    private Provider<AndroidBindingModule_AppConfigurationJobService.AppConfigurationJobServiceSubcomponent.Builder>
            appConfigurationJobServiceSubcomponentBuilderProvider;

    /**
     * Paired with HomeActivityLegacy. Its Impl injects only a ViewModelFactory.
     */
    private Provider<AndroidBindingModule_HomeActivityLegacy.HomeActivityLegacySubcomponent.Builder>
            homeActivityLegacySubcomponentBuilderProvider;

    /**
     * Paired with HomeActivityLegacy2. Its Impl injects only a ViewModelFactory.
     */
    private Provider<AndroidBindingModule_HomeActivityLegacy2.HomeActivityLegacy2Subcomponent.Builder>
            homeActivityLegacy2SubcomponentBuilderProvider;

    /**
     * Paired with HomeActivity. Its Impl injects only a ViewModelFactory.
     */
    private Provider<AndroidBindingModule_HomeActivity.HomeActivitySubcomponent.Builder>
            homeActivitySubcomponentBuilderProvider;

    /**
     * Kept so the per-call DAO helpers can reach it after construction. initialize reads the same
     * object from the builder for the DAO factories.
     */
    private DaoModule daoModule;

    /**
     * Used only by getBrowserEventSource, which passes it twice on each call.
     */
    private VariantModule variantModule;

    /**
     * Read by getBrowserPresenter, getDefaultBrowserCapability and the navigator argument of every
     * ViewModelFactory.
     */
    private BrowserModule browserModule;

    /**
     * Read by getStatisticsApi and getStatisticsService only.
     */
    private StatisticsModule statisticsModule;

    /**
     * The same NetworkModule object that initialize reads from the builder. The direct API helpers
     * use this copy.
     */
    private NetworkModule networkModule;

    /**
     * Read only by getAppSettings.
     */
    private BrowserAutoCompleteModule browserAutoCompleteModule;

    /**
     * Read only by httpsUpgrader.
     */
    private HttpsUpgraderModule httpsUpgraderModule;

    /**
     * The same object that initialize passes to appConfigurationDownloaderFactory, so both
     * downloader paths use one module instance.
     */
    private AppConfigurationDownloaderModule appConfigurationDownloaderModule;

    /**
     * Only eight modules are kept as fields: those the per-call helpers need. The tracker
     * detection, database, resource surrogate, jobs, JSON and notification modules are read from
     * the builder once, inside initialize, and are not retained.
     */
    private DaggerAppComponent(AppComponentBuilder builder) {
        this.daoModule = builder.daoModule;
        this.variantModule = builder.variantModule;
        this.browserModule = builder.browserModule;
        this.statisticsModule = builder.statisticsModule;
        this.networkModule = builder.networkModule;
        this.browserAutoCompleteModule = builder.browserAutoCompleteModule;
        this.httpsUpgraderModule = builder.httpsUpgraderModule;
        this.appConfigurationDownloaderModule = builder.appConfigurationDownloaderModule;
        initialize(builder);
    }

    /**
     * Returns an empty AppComponentBuilder. The caller sets the Application and the
     * DradelixApplication, then calls build.
     */
    public static AppComponent.Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Each of the three injector getters calls this anew, so each dispatching injector gets its
     * own map with all 26 entries, whatever its type parameter.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactory() {
        // One map serves Activities, Fragments and Services alike. The dispatching injector finds
        // an entry by the class of the object being injected, and it throws
        // IllegalArgumentException for any class with no entry here. ImmutableMap's builder throws
        // on a duplicate key, so registering one class twice fails the first time the map is
        // built. That happens inside injectDradelixApplication, while the application is being
        // set up. BrowserTabFragmentNew is served by the HomeFragment subcomponent builder, not by
        // a builder named after it. The raw Map cast is needed because each value is a provider of
        // one specific builder type, not a Provider<AndroidInjector.Factory<?>>.
        return (Map) ImmutableMap.builder().put(AboutActivity.class, aboutActivitySubcomponentBuilderProvider).put(LaunchActivity.class, launchActivitySubcomponentBuilderProvider).put(OnboardingActivity.class, onboardingActivitySubcomponentBuilderProvider).put(OnboardingActivityNew.class, onboardingActivityNewSubcomponentBuilderProvider).put(BrowserActivityLegacy.class, browserActivitySubcomponentBuilderProvider).put(TabSwitcherActivity.class, tabSwitcherActivitySubcomponentBuilderProvider).put(PrivacyDashboardActivity.class, privacyDashboardActivitySubcomponentBuilderProvider).put(ScorecardActivity.class, scorecardActivitySubcomponentBuilderProvider).put(TrackerNetworksActivity.class, trackerNetworksActivitySubcomponentBuilderProvider).put(PrivacyPracticesActivity.class, privacyPracticesActivitySubcomponentBuilderProvider).put(BookmarksActivityLegacy.class, bookmarksActivitySubcomponentBuilderProvider).put(DefaultBrowserInfoActivity.class, defaultBrowserInfoActivitySubcomponentBuilderProvider).put(DDGBrowserTabFragment.class, ddgBrowserTabFragmentSubcomponentBuilderProvider).put(BrowserTabFragment.class, browserTabFragmentSubcomponentBuilderProvider).put(AppConfigurationJobService.class, appConfigurationJobServiceSubcomponentBuilderProvider).put(HomeActivityLegacy.class, homeActivityLegacySubcomponentBuilderProvider).put(HomeActivityLegacy2.class, homeActivityLegacy2SubcomponentBuilderProvider).put(HomeActivity.class, homeActivitySubcomponentBuilderProvider).put(BrowserTabFragmentNew.class, homeFragmentSubcomponentBuilderProvider).put(BrowserFragment.class, browserFragmentSubcomponentBuilderProvider).put(HomePageFragment.class, homePageFragmentSubcomponentBuilderProvider).put(BookmarksFragment.class, bookmarksFragmentSubcomponentBuilderProvider).put(BookmarkEditActivity.class, bookmarkEditActivitySubcomponentBuilderProvider).put(BrowserSettingsActivity.class, browserSettingsActivitySubcomponentBuilderProvider).put(BackupJobService.class, backupJobServiceSubcomponentBuilderProvider).put(DeveloperSettingsActivity.class, developerSettingsActivitySubcomponentBuilderProvider).build();
    }

    /**
     * Activity injector. The string-keyed map passed alongside is empty, so every entry is keyed
     * by Class.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactory(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Fragment injector for androidx Fragment instances. The Activity and Service keys in the
     * shared map cannot match a Fragment's class, so they are simply never hit here.
     */
    private DispatchingAndroidInjector<Fragment>
            getDispatchingAndroidInjectorOfSupportFragment() {
        return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactory(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Service injector. Of the 26 map entries, two are services: AppConfigurationJobService and
     * BackupJobService.
     */
    private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
        return DispatchingAndroidInjector_Factory.<Service>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactory(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * A new AssetTrackerList per call. getTrackerDataLoader and getTrackerApi each
     * create their own.
     */
    private AssetTrackerList getAssetTrackerList() {
        return new AssetTrackerList(this.contextProvider.get());
    }

    /**
     * Goes through TrackerDetectionDaoFactory with the kept DaoModule and the shared database, the
     * same two inputs the trackerDetectionDaoFactory field gets.
     */
    private DisconnectTrackerDao getDisconnectTrackerDao() {
        return TrackerDetectionDaoFactory.provideDao(this.daoModule, this.appDatabaseProvider.get());
    }

    /**
     * Joins the shared detector and parser with a new AssetTrackerList and a DAO. It is called for
     * the application and again inside each getTrackerApi, so the application and a downloader
     * never share a loader object; they share only the detector and parser inside it.
     */
    private TrackerDataLoader getTrackerDataLoader() {
        return new TrackerDataLoader(this.trackerDetectorProvider.get(), getAssetTrackerList(), getDisconnectTrackerDao(), this.trackerParserProvider.get());
    }

    /**
     * A new SurrogateAssetReader over the application context on each call.
     */
    private SurrogateAssetReader getSurrogateAssetReader() {
        return new SurrogateAssetReader(this.contextProvider.get());
    }

    /**
     * The shared SurrogateDataSource plus a new asset reader. The application's loader and each
     * SurrogateStore's loader are different objects but operate on one data source.
     */
    private ResourceSurrogateLoader getResourceSurrogateLoader() {
        return new ResourceSurrogateLoader(this.surrogateDataSourceProvider.get(), getSurrogateAssetReader());
    }

    /**
     * Bookmark DAO over the shared database, used by Migration and by every ViewModelFactory.
     */
    private BookmarkDao getBookmarkDao() {
        return BookmarksDaoFactory.provideDao(this.daoModule, this.appDatabaseProvider.get());
    }

    /**
     * A new LocationProvider over the application context on each call. Presenters, statistics
     * services and event sources each construct their own.
     */
    private LocationProvider getLocationProvider() {
        return new LocationProvider(this.contextProvider.get());
    }

    /**
     * Each call creates a new LocationProvider and asks VariantModule for the VariantConfig again;
     * nothing is cached here.
     */
    private BrowserEventSource getBrowserEventSource() {
        // VariantModule appears twice: once as the module that provides the event source, and once
        // to produce the VariantConfig argument.
        return VariantStatisticsFactory.provideBrowserEventSource(this.variantModule, getLocationProvider(), VariantConfigFactory.provideVariantConfig(this.variantModule));
    }

    /**
     * Each call creates a new BrowserSettings, a new LocationProvider and a new
     * BrowserEventSource, which holds a second LocationProvider. One presenter therefore holds 2
     * LocationProvider objects.
     */
    private BrowserPresenter getBrowserPresenter() {
        return BrowserPresenterFactory.provideBrowserPresenter(this.browserModule, new BrowserSettings(), getLocationProvider(), getBrowserEventSource());
    }

    /**
     * Wraps a fresh BrowserPresenter on every call, so no two OmnibarController objects share a
     * presenter.
     */
    private OmnibarController omnibarController() {
        return new OmnibarController(getBrowserPresenter());
    }

    /**
     * Database singleton plus a bookmark DAO, the context and an OmnibarController. Through the
     * controller, one Migration also brings a new presenter with 2 LocationProvider objects and a
     * BrowserEventSource.
     */
    private Migration getMigration() {
        return new Migration(this.appDatabaseProvider.get(), getBookmarkDao(), this.contextProvider.get(), omnibarController());
    }

    /**
     * Statistics API taken from the shared Retrofit through StatisticsModule.
     */
    private StatisticsApi getStatisticsApi() {
        return StatisticsApiFactory.provideStatisticsApi(this.statisticsModule, this.retrofitProvider.get());
    }

    /**
     * Three inputs: a LocationProvider, a StatisticsApi and a BrowserEventSource. The event source
     * carries a second LocationProvider, so one service holds two.
     */
    private StatisticsService getStatisticsService() {
        return StatisticsServiceFactory.provideStatisticsService(this.statisticsModule, getLocationProvider(), getStatisticsApi(), getBrowserEventSource());
    }

    /**
     * A new StatisticsSender over the application context on each call. The application's own
     * sender comes from here, through injectAppInstallStore.
     */
    private StatisticsSender statisticsSender() {
        return new StatisticsSender(this.contextProvider.get());
    }

    /**
     * NotificationRegistrar over the shared NotificationManager. It is called once, for the
     * application.
     */
    private NotificationRegistrar getNotificationRegistrar() {
        return new NotificationRegistrar(this.notificationManagerProvider.get());
    }

    /**
     * A new OnboardingPreferences over the application context, one per ViewModelFactory.
     */
    private OnboardingPreferences getOnboardingPreferences() {
        return new OnboardingPreferences(this.contextProvider.get());
    }

    /**
     * Built with new, not through privacyAnalyticsFactory, so each ViewModelFactory gets its own
     * PrivacyAnalytics.
     */
    private PrivacyAnalytics privacyAnalytics() {
        return new PrivacyAnalytics(this.contextProvider.get());
    }

    /**
     * A new PrivacyStore per call. A ViewModelFactory and each RequestInterceptor therefore hold
     * separate PrivacyStore objects over the same context.
     */
    private PrivacyStore privacyStore() {
        return new PrivacyStore(this.contextProvider.get());
    }

    /**
     * App configuration DAO over the shared database, passed to every ViewModelFactory.
     */
    private AppConfigurationDao getAppConfigurationDao() {
        return GlobalDaoFactory.provideDao(this.daoModule, this.appDatabaseProvider.get());
    }

    /**
     * Network leaderboard DAO over the shared database, passed to every ViewModelFactory.
     */
    private NetworkLeaderboardDao getNetworkLeaderboardDao() {
        return PrivacyDaoFactory.provideDao(this.daoModule, this.appDatabaseProvider.get());
    }

    /**
     * Autocomplete service from the shared Retrofit. It is called through each Impl's
     * autoCompleteApi helper.
     */
    private AutoCompleteService getAutoCompleteService() {
        return AutocompleteApiFactory.provide(this.networkModule, this.retrofitProvider.get());
    }

    /**
     * AppSettings comes from BrowserAutoCompleteFactory. View models, request interceptors and
     * DeveloperSettingsActivity each get their own object built over the same context.
     */
    private AppSettings getAppSettings() {
        return BrowserAutoCompleteFactory.provideAutoCompleteSettings(this.browserAutoCompleteModule, this.contextProvider.get());
    }

    /**
     * Each capability gets a new StatisticsSender through BrowserModule's default browser detector
     * provider.
     */
    private DefaultBrowserCapability getDefaultBrowserCapability() {
        return BrowserDefaultBrowserDetectorFactory.provideDefaultBrowserCapability(this.browserModule, this.contextProvider.get(), statisticsSender());
    }

    /**
     * One presenter holds 2 new StatisticsSender objects, one of its own and one
     * inside its DefaultBrowserCapability.
     */
    private DefaultBrowserInfoPresenter defaultBrowserInfoPresenter() {
        return new DefaultBrowserInfoPresenter(getDefaultBrowserCapability(), statisticsSender(), getBrowserEventSource());
    }

    /**
     * HTTPS upgrade DAO over the shared database. httpsUpgrader and getHttpsUpgradeApi each
     * request their own.
     */
    private HttpsUpgradeDao httpsUpgradeDao() {
        return HttpsUpgradeDaoFactory.provideDao(this.daoModule, this.appDatabaseProvider.get());
    }

    /**
     * A new HttpsUpgrader over a fresh DAO on each call, so every RequestInterceptor holds its own
     * upgrader.
     */
    private HttpsUpgrader httpsUpgrader() {
        return HttpsUpgraderFactory.provideHttpsUpgrader(this.httpsUpgraderModule, httpsUpgradeDao());
    }

    /**
     * Tracker detection service from the shared Retrofit, one per getTrackerApi call.
     */
    private TrackerDetectionApi trackerDetectionApi() {
        return TrackerDetectionApiFactory.provide(this.networkModule, this.retrofitProvider.get());
    }

    /**
     * Five inputs: the API service, a new AssetTrackerList, a new TrackerDataLoader, a DAO and the
     * shared database. The loader brings its own AssetTrackerList and DAO, so one TrackerApi sits
     * on 2 of each.
     */
    private TrackerApi getTrackerApi() {
        return new TrackerApi(trackerDetectionApi(), getAssetTrackerList(), getTrackerDataLoader(), getDisconnectTrackerDao(), this.appDatabaseProvider.get());
    }

    /**
     * HTTPS upgrade service from the shared Retrofit through NetworkModule.
     */
    private HttpsUpgradeService getHttpsUpgradeService() {
        return HttpsUpgradeApiFactory.provide(this.networkModule, this.retrofitProvider.get());
    }

    /**
     * Service, shared database and a fresh HttpsUpgradeDao, separate from any DAO held by an
     * HttpsUpgrader.
     */
    private HttpsUpgradeApi getHttpsUpgradeApi() {
        return new HttpsUpgradeApi(getHttpsUpgradeService(), this.appDatabaseProvider.get(), httpsUpgradeDao());
    }

    /**
     * Surrogates service from the shared Retrofit.
     */
    private SurrogatesApi getSurrogatesApi() {
        return SurrogatesApiFactory.provide(this.networkModule, this.retrofitProvider.get());
    }

    /**
     * API service, a new asset reader and a new ResourceSurrogateLoader, which holds its own
     * second reader.
     */
    private SurrogateStore getSurrogateStore() {
        return new SurrogateStore(getSurrogatesApi(), getSurrogateAssetReader(), getResourceSurrogateLoader());
    }

    /**
     * One call builds a TrackerApi, an HttpsUpgradeApi and a SurrogateStore, each with its own API
     * service from the shared Retrofit. The tracker path creates 2 AssetTrackerList
     * objects and makes 2 DisconnectTrackerDao requests, one direct and one inside its
     * TrackerDataLoader. The surrogate path creates 2 SurrogateAssetReader objects.
     */
    private AppConfigurationDownloader getAppConfigurationDownloader() {
        // Takes this.appConfigurationDownloaderModule, which the constructor copied from the same
        // builder field that initialize passes to the factory path, so both paths use one module
        // instance.
        return AppConfigurationDownloaderFactory.provideAppConfigurationDownloader(this.appConfigurationDownloaderModule, getTrackerApi(), getHttpsUpgradeApi(),
                getSurrogateStore(), this.appDatabaseProvider.get());
    }

    /**
     * Order matters here: each create or provider call reads fields assigned earlier in this
     * method. Moving a line above the assignment it depends on would hand a null to that factory.
     * The raw Provider types need the unchecked suppression.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final AppComponentBuilder builder) {
        // Each anonymous Provider returns a new builder on every get. newBuilder keeps the
        // concrete builder type, while get returns Object to satisfy the raw Provider.
        this.aboutActivitySubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_AboutActivity.AboutActivitySubcomponent.Builder newBuilder() {
                return new AboutActivitySubcomponentBuilder();
            }
        };
        this.launchActivitySubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_LaunchActivity.LaunchActivitySubcomponent.Builder newBuilder() {
                return new LaunchActivitySubcomponentBuilder();
            }
        };
        this.onboardingActivitySubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_OnboardingActivity.OnboardingActivitySubcomponent.Builder newBuilder() {
                return new OnboardingActivitySubcomponentBuilder();
            }
        };
        this.onboardingActivityNewSubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_OnboardingActivityNew.OnboardingActivityNewSubcomponent.Builder newBuilder() {
                return new OnboardingActivityNewSubcomponentBuilder();
            }
        };
        // The builder for BrowserActivityLegacy is BrowserActivitySubcomponentBuilder.
        this.browserActivitySubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_BrowserActivity.BrowserActivitySubcomponent.Builder newBuilder() {
                return new BrowserActivitySubcomponentBuilder();
            }
        };
        // TabSwitcherActivity is served by TabsActivitySubcomponentBuilder.
        this.tabSwitcherActivitySubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_TabsActivity.TabSwitcherActivitySubcomponent.Builder newBuilder() {
                return new TabsActivitySubcomponentBuilder();
            }
        };
        this.privacyDashboardActivitySubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_PrivacyDashboardActivity.PrivacyDashboardActivitySubcomponent.Builder newBuilder() {
                return new PrivacyDashboardActivitySubcomponentBuilder();
            }
        };
        this.scorecardActivitySubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_ScorecardActivity.ScorecardActivitySubcomponent.Builder newBuilder() {
                return new ScorecardActivitySubcomponentBuilder();
            }
        };
        this.trackerNetworksActivitySubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_TrackerNetworksActivity.TrackerNetworksActivitySubcomponent.Builder newBuilder() {
                return new TrackerNetworksActivitySubcomponentBuilder();
            }
        };
        // PrivacyPracticesActivity is served by PrivacyPracticesActivitySubcomponentBuilder, whose
        // interface sits under the PrivacyTermsActivity module.
        this.privacyPracticesActivitySubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_PrivacyTermsActivity.PrivacyPracticesActivitySubcomponent.Builder newBuilder() {
                return new PrivacyPracticesActivitySubcomponentBuilder();
            }
        };
        this.bookmarksActivitySubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_BookmarksActivity.BookmarksActivitySubcomponent.Builder newBuilder() {
                return new BookmarksActivitySubcomponentBuilder();
            }
        };
        this.defaultBrowserInfoActivitySubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_DefaultBrowserInfoActivity.DefaultBrowserInfoActivitySubcomponent.Builder newBuilder() {
                return new DefaultBrowserInfoActivitySubcomponentBuilder();
            }
        };
        this.ddgBrowserTabFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_DdgBrowserTabFragment.DdgBrowserTabFragmentSubcomponent.Builder newBuilder() {
                return new DdgBrowserTabFragmentSubcomponentBuilder();
            }
        };
        this.browserTabFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_BrowserTabFragment.BrowserTabFragmentSubcomponent.Builder newBuilder() {
                return new BrowserTabFragmentSubcomponentBuilder();
            }
        };
        this.appConfigurationJobServiceSubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_AppConfigurationJobService.AppConfigurationJobServiceSubcomponent.Builder newBuilder() {
                return new AppConfigurationJobServiceSubcomponentBuilder();
            }
        };
        this.homeActivityLegacySubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_HomeActivityLegacy.HomeActivityLegacySubcomponent.Builder newBuilder() {
                return new HomeActivityLegacySubcomponentBuilder();
            }
        };
        this.homeActivityLegacy2SubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_HomeActivityLegacy2.HomeActivityLegacy2Subcomponent.Builder newBuilder() {
                return new HomeActivityLegacy2SubcomponentBuilder();
            }
        };
        this.homeActivitySubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_HomeActivity.HomeActivitySubcomponent.Builder newBuilder() {
                return new HomeActivitySubcomponentBuilder();
            }
        };
        // This provider's builder takes a BrowserTabFragmentNew, not a type with HomeFragment in
        // its name.
        this.homeFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_HomeFragment.HomeFragmentSubcomponent.Builder newBuilder() {
                return new HomeFragmentSubcomponentBuilder();
            }
        };
        this.browserFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_BrowserFragment.BrowserFragmentSubcomponent.Builder newBuilder() {
                return new BrowserFragmentSubcomponentBuilder();
            }
        };
        this.homePageFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_HomePageFragment.HomePageFragmentSubcomponent.Builder newBuilder() {
                return new HomePageFragmentSubcomponentBuilder();
            }
        };
        this.bookmarksFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_BookmarksFragment.BookmarksFragmentSubcomponent.Builder newBuilder() {
                return new BookmarksFragmentSubcomponentBuilder();
            }
        };
        this.bookmarkEditActivitySubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_BookmarkEditActivity.BookmarkEditActivitySubcomponent.Builder newBuilder() {
                return new BookmarkEditActivitySubcomponentBuilder();
            }
        };
        this.browserSettingsActivitySubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_BrowserSettingsActivity.BrowserSettingsActivitySubcomponent.Builder newBuilder() {
                return new BrowserSettingsActivitySubcomponentBuilder();
            }
        };
        this.backupJobServiceSubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_BackupJobService.BackupJobServiceSubcomponent.Builder newBuilder() {
                return new BackupJobServiceSubcomponentBuilder();
            }
        };
        this.developerSettingsActivitySubcomponentBuilderProvider = new Provider() {
            @Override
            public Object get() {
                return newBuilder();
            }

            public AndroidBindingModule_DeveloperSettingsActivity.DeveloperSettingsActivitySubcomponent.Builder newBuilder() {
                return new DeveloperSettingsActivitySubcomponentBuilder();
            }
        };
        // Created first because trackerDetectorProvider, trackerDetectorFactory and both
        // repositories read this field further down.
        this.trackerParserProvider = DoubleCheck.provider(TrackerParserFactory.create());
        // InstanceFactory returns the same Application on every get. The builder has already
        // rejected a null application.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // The raw cast lets the Application provider serve as Provider<Context>. Since
        // InstanceFactory already returns one fixed object, DoubleCheck changes nothing about the
        // value.
        this.contextProvider = DoubleCheck.provider((Provider) this.applicationProvider);
        // Needs contextProvider, which is assigned just above. It must also come before the
        // detector, which reads it.
        this.privacyAnalyticsFactory = PrivacyAnalyticsFactory.create(this.contextProvider);
        // Detector built from TrackerDetectionModule with the parser and analytics. The raw cast
        // passes the factory where a Provider is expected.
        this.trackerDetectorProvider = DoubleCheck.provider(TrackerDetectionProviderFactory.create(builder.trackerDetectionModule, this.trackerParserProvider, (Provider) this.privacyAnalyticsFactory));
        // AppDatabase from DatabaseModule over the context. From here on, every DAO path shares
        // this one provider.
        this.appDatabaseProvider = DoubleCheck.provider(AppDatabaseFactory.create(builder.databaseModule, this.contextProvider));
        // SurrogateDataSource from ResourceSurrogateModule, with no dependency on other fields.
        this.surrogateDataSourceProvider = DoubleCheck.provider(ResourceSurrogateFactory.create(builder.resourceSurrogateModule));
        // JobScheduler from JobsModule over the context. It is needed only later, by the syncer.
        this.jobSchedulerProvider = DoubleCheck.provider(JobSchedulerFactory.create(builder.jobsModule, this.contextProvider));
        // Cache factory, created before the client that consumes it.
        this.networkCacheFactory = NetworkCacheFactory.create(builder.networkModule, this.contextProvider);
        // Interceptor factory, created before the client that consumes it.
        this.networkInterceptorFactory = NetworkInterceptorFactory.create(builder.networkModule, this.contextProvider);
        // Must follow both network factories. DoubleCheck means the client is assembled once, on
        // its first get.
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule, this.contextProvider, this.networkCacheFactory, this.networkInterceptorFactory));
        // Moshi from JsonModule. It must exist before both Retrofit and PrivacyRepository are
        // wired.
        this.moshiProvider = DoubleCheck.provider(MoshiFactory.create(builder.jsonModule));
        // Needs the OkHttpClient and Moshi providers assigned above. Every API factory below
        // depends on this provider.
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, this.okHttpClientProvider, this.moshiProvider));
        // Tracker detection service factory over the Retrofit provider.
        this.trackerDetectionApiFactory = TrackerDetectionApiFactory.create(builder.networkModule, this.retrofitProvider);
        // Asset loader factory over the context, shared by the tracker detector and tracker API
        // factories.
        this.assetLoaderFactory = AssetLoaderFactory.create(this.contextProvider);
        // Takes the module from the builder, the same instance the constructor copied into
        // daoModule.
        this.trackerDetectionDaoFactory = TrackerDetectionDaoFactory.create(builder.daoModule, this.appDatabaseProvider);
        // Needs the detector, asset loader, DAO factory and parser, all assigned above.
        this.trackerDetectorFactory = TrackerDetectorFactory.create(this.trackerDetectorProvider, this.assetLoaderFactory, this.trackerDetectionDaoFactory, this.trackerParserProvider);
        // Same inputs in the same order as getTrackerApi(), but taken from providers.
        this.trackerApiFactory = TrackerApiFactory.create(this.trackerDetectionApiFactory, this.assetLoaderFactory, this.trackerDetectorFactory, this.trackerDetectionDaoFactory, this.appDatabaseProvider);
        // HTTPS upgrade service factory over the Retrofit provider.
        this.httpsUpgradeApiFactory = HttpsUpgradeApiFactory.create(builder.networkModule, this.retrofitProvider);
        // DAO factory on the provider path, from the builder's DaoModule.
        this.httpsUpgradeDaoFactory = HttpsUpgradeDaoFactory.create(builder.daoModule, this.appDatabaseProvider);
        // Same inputs as getHttpsUpgradeApi(): API service, database and HttpsUpgradeDao.
        this.httpsUpgradeApiProvider = HttpsUpgradeApiProviderFactory.create(this.httpsUpgradeApiFactory, this.appDatabaseProvider, this.httpsUpgradeDaoFactory);
        // Surrogates service factory over the Retrofit provider.
        this.surrogatesApiFactory = SurrogatesApiFactory.create(builder.networkModule, this.retrofitProvider);
        // Asset reader factory over the context, taken by both surrogate factories below.
        this.surrogateAssetsFactory = SurrogateAssetsFactory.create(this.contextProvider);
        // Needs the SurrogateDataSource singleton and the asset factory.
        this.resourceSurrogateLoaderFactory = ResourceSurrogateLoaderFactory.create(this.surrogateDataSourceProvider, this.surrogateAssetsFactory);
        // Same inputs as getSurrogateStore(): API, asset reader and resource surrogate loader.
        this.surrogateStoreFactory = SurrogateStoreFactory.create(this.surrogatesApiFactory, this.surrogateAssetsFactory, this.resourceSurrogateLoaderFactory);
        // This chain matches getAppConfigurationDownloader(): same module, same three services, same
        // database. It is built from providers because the syncer needs factories rather than
        // finished objects. A change to one path has to be made to the other as well, or the job
        // service and the syncer will download with different wiring.
        this.appConfigurationDownloaderFactory = AppConfigurationDownloaderFactory.create(builder.appConfigurationDownloaderModule, this.trackerApiFactory, this.httpsUpgradeApiProvider, this.surrogateStoreFactory, this.appDatabaseProvider);
        // SingletonFactory.create() is called once here, while the component is being constructed, and
        // its result is fixed for the syncer's lifetime.
        this.appConfigurationSyncerProvider = DoubleCheck.provider(JobServiceFactory.create(builder.networkModule, SingletonFactory.create(), this.jobSchedulerProvider, this.appConfigurationDownloaderFactory));
        // NotificationManager from NotificationModule, looked up once and then shared.
        this.notificationManagerProvider = DoubleCheck.provider(NotificationManagerFactory.create(builder.notificationModule, this.contextProvider));
        // Tabs DAO factory over the shared database. It must precede TabSession.
        this.tabsDaoFactory = TabsDaoFactory.create(builder.daoModule, this.appDatabaseProvider);
        // Needs Moshi, the context and the parser, all assigned earlier.
        this.privacyRepositoryProvider = DoubleCheck.provider(PrivacyRepositoryFactory.create(this.moshiProvider, this.contextProvider, this.trackerParserProvider));
        // Needs privacyRepositoryProvider from the line above.
        this.settingsRepositoryProvider = DoubleCheck.provider(SettingsRepositoryFactory.create(this.privacyRepositoryProvider, this.trackerParserProvider));
        // Last, because it needs both tabsDaoFactory and settingsRepositoryProvider.
        this.tabSessionProvider = DoubleCheck.provider(TabSessionFactory.create(this.contextProvider, this.tabsDaoFactory, this.settingsRepositoryProvider));
    }

    /**
     * Public entry point, called once the component is built. Injection of every activity,
     * fragment and service depends on the three injectors set here.
     */
    @Override
    public void inject(DradelixApplication dradelixApplication) {
        injectDradelixApplication(dradelixApplication);
    }

    /**
     * Setting the injectors first runs no provider. The calls after them create the detector,
     * parser, database, Retrofit and syncer singletons, if nothing has created them yet, so later
     * subcomponent injections reuse objects made here.
     */
    private DradelixApplication injectDradelixApplication(DradelixApplication dradelixApplication) {
        // Each of these three calls builds a separate map through
        // getMapOfClassOfAndProviderOfFactory.
        DradelixApplicationMembersInjector.injectActivityInjector(dradelixApplication, getDispatchingAndroidInjectorOfActivity());
        DradelixApplicationMembersInjector.injectSupportFragmentInjector(dradelixApplication, getDispatchingAndroidInjectorOfSupportFragment());
        DradelixApplicationMembersInjector.injectServiceInjector(dradelixApplication, getDispatchingAndroidInjectorOfService());
        // A new loader over the shared detector and parser, distinct from any loader inside a
        // downloader.
        DradelixApplicationMembersInjector.injectTrackerDataLoader(dradelixApplication, getTrackerDataLoader());
        // A new loader over the shared SurrogateDataSource, distinct from the loader inside any
        // SurrogateStore.
        DradelixApplicationMembersInjector.injectResourceSurrogateLoader(dradelixApplication, getResourceSurrogateLoader());
        // The shared syncer. Its first get builds the whole provider chain behind
        // appConfigurationDownloaderFactory.
        DradelixApplicationMembersInjector.injectAppConfigurationSyncer(dradelixApplication, this.appConfigurationSyncerProvider.get());
        // A new Migration, holding its own OmnibarController and BrowserPresenter.
        DradelixApplicationMembersInjector.injectMigration(dradelixApplication, getMigration());
        // A new StatisticsService built on the shared Retrofit; getStatisticsService() makes
        // another one for every ViewModelFactory.
        DradelixApplicationMembersInjector.injectStatisticsService(dradelixApplication, getStatisticsService());
        // A new StatisticsSender, handed over through injectAppInstallStore.
        DradelixApplicationMembersInjector.injectAppInstallStore(dradelixApplication, statisticsSender());
        // Registrar over the shared NotificationManager.
        DradelixApplicationMembersInjector.injectNotificationRegistrar(dradelixApplication, getNotificationRegistrar());
        return dradelixApplication;
    }

    /**
     * Single-use builder for AboutActivity's subcomponent: the provider makes a new one per
     * injection, seedInstance stores the activity, and build turns it into the Impl.
     */
    private final class AboutActivitySubcomponentBuilder extends AndroidBindingModule_AboutActivity.AboutActivitySubcomponent.Builder {
        private AboutActivity activity;

        @Override
        public AndroidInjector build() {
            // build delegates to buildSubcomponent, which carries the concrete return type.
            return buildSubcomponent();
        }

        public AndroidBindingModule_AboutActivity.AboutActivitySubcomponent buildSubcomponent() {
            // Refuses to build before an activity has been seeded, so an Impl never exists without
            // its instance.
            Preconditions.checkBuilderRequirement(this.activity, AboutActivity.class);
            return new DaggerAppComponent.AboutActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AboutActivity activity) {
            // checkNotNull turns a null activity into a NullPointerException here, before build
            // can run.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Gives AboutActivity a FileDownloader and a FileDownloadNotificationManager: the same
     * download pair the three tab fragments get, built by this class's own copies of the helpers.
     */
    private final class AboutActivitySubcomponentImpl implements AndroidBindingModule_AboutActivity.AboutActivitySubcomponent {
        /**
         * Reads nothing from the builder. Every dependency below comes from the enclosing
         * component's fields and helpers.
         */
        private AboutActivitySubcomponentImpl(DaggerAppComponent.AboutActivitySubcomponentBuilder builder) {
        }

        private DownloadPathResolver getDownloadPathResolver() {
            // A new resolver over a new DownloadUriParser on each call.
            return new DownloadPathResolver(new DownloadUriParser());
        }

        private DownloadMediaStore getDownloadMediaStore() {
            // A new media store over the application context.
            return new DownloadMediaStore(DaggerAppComponent.this.contextProvider.get());
        }

        private FileDownloader getFileDownloader() {
            // Joins a new resolver and a new media store. No FileDownloader is shared between two
            // activities.
            return new FileDownloader(getDownloadPathResolver(), getDownloadMediaStore());
        }

        private FileDownloadNotificationManager getFileDownloadNotificationManager() {
            // Shared NotificationManager plus the application context.
            return new FileDownloadNotificationManager(DaggerAppComponent.this.notificationManagerProvider.get(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(AboutActivity aboutActivity) {
            injectAboutActivity(aboutActivity);
        }

        /**
         * Sets two independent members. Neither value depends on the other, so their order has no
         * effect.
         */
        private AboutActivity injectAboutActivity(AboutActivity aboutActivity) {
            AboutActivityInjector.injectFileDownloader(aboutActivity, getFileDownloader());
            AboutActivityInjector.injectFileDownloadNotificationManager(aboutActivity, getFileDownloadNotificationManager());
            return aboutActivity;
        }
    }

    /**
     * Builder for AppConfigurationJobService. Its seeded field holds a Service, not an activity.
     */
    private final class AppConfigurationJobServiceSubcomponentBuilder extends AndroidBindingModule_AppConfigurationJobService.AppConfigurationJobServiceSubcomponent.Builder {
        private AppConfigurationJobService service;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_AppConfigurationJobService.AppConfigurationJobServiceSubcomponent buildSubcomponent() {
            // Building fails until a service instance has been seeded.
            Preconditions.checkBuilderRequirement(this.service, AppConfigurationJobService.class);
            return new DaggerAppComponent.AppConfigurationJobServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AppConfigurationJobService service) {
            this.service = Preconditions.checkNotNull(service);
        }
    }

    /**
     * The only Service Impl here that sets a member. The BackupJobService Impl sets none.
     */
    private final class AppConfigurationJobServiceSubcomponentImpl implements AndroidBindingModule_AppConfigurationJobService.AppConfigurationJobServiceSubcomponent {
        private AppConfigurationJobServiceSubcomponentImpl(DaggerAppComponent.AppConfigurationJobServiceSubcomponentBuilder builder) {
        }

        @Override
        public void inject(AppConfigurationJobService appConfigurationJobService) {
            injectAppConfigurationJobService(appConfigurationJobService);
        }

        private AppConfigurationJobService injectAppConfigurationJobService(AppConfigurationJobService appConfigurationJobService) {
            // Each service instance gets its own AppConfigurationDownloader from
            // getAppConfigurationDownloader(). The AppConfigurationSyncer singleton gets its downloader
            // through appConfigurationDownloaderFactory instead. The two never share a downloader,
            // but both sit on the same AppDatabase and Retrofit singletons.
            AppConfigurationJobServiceMembersInjector.injectAppConfigurationDownloader(appConfigurationJobService, DaggerAppComponent.this.getAppConfigurationDownloader());
            return appConfigurationJobService;
        }
    }

    /**
     * Builder for DeveloperSettingsActivity, following the same seed-then-build sequence as the
     * other builders.
     */
    private final class DeveloperSettingsActivitySubcomponentBuilder extends AndroidBindingModule_DeveloperSettingsActivity.DeveloperSettingsActivitySubcomponent.Builder {
        private DeveloperSettingsActivity activity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_DeveloperSettingsActivity.DeveloperSettingsActivitySubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.activity, DeveloperSettingsActivity.class);
            return new DaggerAppComponent.DeveloperSettingsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DeveloperSettingsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects AppSettings alone. There is no ViewModelFactory in this subcomponent.
     */
    private final class DeveloperSettingsActivitySubcomponentImpl implements AndroidBindingModule_DeveloperSettingsActivity.DeveloperSettingsActivitySubcomponent {
        private DeveloperSettingsActivitySubcomponentImpl(DaggerAppComponent.DeveloperSettingsActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(DeveloperSettingsActivity developerSettingsActivity) {
            injectDeveloperSettingsActivity(developerSettingsActivity);
        }

        private DeveloperSettingsActivity injectDeveloperSettingsActivity(DeveloperSettingsActivity developerSettingsActivity) {
            // The AppSettings comes from getAppSettings() and is a new object for each
            // activity instance.
            DeveloperSettingsActivityInjector.injectAppSettings(developerSettingsActivity, DaggerAppComponent.this.getAppSettings());
            return developerSettingsActivity;
        }
    }

    /**
     * Builder for BackupJobService. It stores the seeded service even though the Impl takes
     * nothing from it.
     */
    private final class BackupJobServiceSubcomponentBuilder extends AndroidBindingModule_BackupJobService.BackupJobServiceSubcomponent.Builder {
        private BackupJobService service;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_BackupJobService.BackupJobServiceSubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.service, BackupJobService.class);
            return new DaggerAppComponent.BackupJobServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BackupJobService service) {
            this.service = Preconditions.checkNotNull(service);
        }
    }

    /**
     * Impl for BackupJobService. Both its constructor and inject are empty.
     */
    private final class BackupJobServiceSubcomponentImpl implements AndroidBindingModule_BackupJobService.BackupJobServiceSubcomponent {
        private BackupJobServiceSubcomponentImpl(DaggerAppComponent.BackupJobServiceSubcomponentBuilder builder) {
        }

        /**
         * Sets nothing on the service. Because BackupJobService still has a map entry, dispatching
         * injection for it completes without the missing-entry exception.
         */
        @Override
        public void inject(BackupJobService backupJobService) {
        }
    }

    /**
     * Builder for BrowserSettingsActivity. It needs one seeded activity before build.
     */
    private final class BrowserSettingsActivitySubcomponentBuilder extends AndroidBindingModule_BrowserSettingsActivity.BrowserSettingsActivitySubcomponent.Builder {
        private BrowserSettingsActivity activity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_BrowserSettingsActivity.BrowserSettingsActivitySubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.activity, BrowserSettingsActivity.class);
            return new DaggerAppComponent.BrowserSettingsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BrowserSettingsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects one ViewModelFactory, assembled by the helper below.
     */
    private final class BrowserSettingsActivitySubcomponentImpl implements AndroidBindingModule_BrowserSettingsActivity.BrowserSettingsActivitySubcomponent {
        private BrowserSettingsActivitySubcomponentImpl(DaggerAppComponent.BrowserSettingsActivitySubcomponentBuilder builder) {
        }

        /**
         * A new AutoCompleteApi with its own autocomplete service and OmnibarController. The same
         * helper body appears in each of the 21 Impl classes that build a ViewModelFactory.
         */
        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        /**
         * Only the TabRepository and SettingsRepository arguments are component-wide singletons.
         * Every other argument is built anew on each call, including a new BrowserSettings.
         * Several helpers run more than once for a single factory. For one call: 2
         * new OmnibarController objects (one direct, one inside AutoCompleteApi) and 8 new
         * LocationProvider objects. It also makes 3 new StatisticsSender objects and 5 calls to
         * getBrowserEventSource(). So the factory holds several distinct objects of those types, not
         * one shared one.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(BrowserSettingsActivity browserSettingsActivity) {
            injectBrowserSettingsActivity(browserSettingsActivity);
        }

        private BrowserSettingsActivity injectBrowserSettingsActivity(BrowserSettingsActivity browserSettingsActivity) {
            // One factory per activity instance. Recreating the activity builds a fresh factory
            // and fresh per-call objects.
            BrowserSettingsActivityInjector.injectViewModelFactory(browserSettingsActivity, viewModelFactory());
            return browserSettingsActivity;
        }
    }

    /**
     * Builder for BookmarkEditActivity.
     */
    private final class BookmarkEditActivitySubcomponentBuilder extends AndroidBindingModule_BookmarkEditActivity.BookmarkEditActivitySubcomponent.Builder {
        private BookmarkEditActivity activity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_BookmarkEditActivity.BookmarkEditActivitySubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.activity, BookmarkEditActivity.class);
            return new DaggerAppComponent.BookmarkEditActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BookmarkEditActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a ViewModelFactory built exactly like BrowserSettingsActivity's.
     */
    private final class BookmarkEditActivitySubcomponentImpl implements AndroidBindingModule_BookmarkEditActivity.BookmarkEditActivitySubcomponent {
        private BookmarkEditActivitySubcomponentImpl(DaggerAppComponent.BookmarkEditActivitySubcomponentBuilder builder) {
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            // Same 18 arguments, in the same order, as BrowserSettingsActivity's factory. A change
            // to the ViewModelFactory constructor has to be made in all 21 copies of this
            // expression.
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(BookmarkEditActivity bookmarkEditActivity) {
            injectBookmarkEditActivity(bookmarkEditActivity);
        }

        private BookmarkEditActivity injectBookmarkEditActivity(BookmarkEditActivity bookmarkEditActivity) {
            BookmarkEditActivityInjector.injectViewModelFactory(bookmarkEditActivity, viewModelFactory());
            return bookmarkEditActivity;
        }
    }

    /**
     * Builder for BookmarksFragment. Its seeded field holds a fragment rather than an activity.
     */
    private final class BookmarksFragmentSubcomponentBuilder extends AndroidBindingModule_BookmarksFragment.BookmarksFragmentSubcomponent.Builder {
        private BookmarksFragment fragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_BookmarksFragment.BookmarksFragmentSubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.fragment, BookmarksFragment.class);
            return new DaggerAppComponent.BookmarksFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BookmarksFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects one ViewModelFactory per BookmarksFragment instance.
     */
    private final class BookmarksFragmentSubcomponentImpl implements AndroidBindingModule_BookmarksFragment.BookmarksFragmentSubcomponent {
        private BookmarksFragmentSubcomponentImpl(DaggerAppComponent.BookmarksFragmentSubcomponentBuilder builder) {
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            // Two BookmarksFragment instances hold separate factories. They share only TabSession,
            // SettingsRepository, the context, the AppDatabase behind the DAOs and the Retrofit
            // behind the APIs.
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(BookmarksFragment bookmarksFragment) {
            injectBookmarksFragment(bookmarksFragment);
        }

        private BookmarksFragment injectBookmarksFragment(BookmarksFragment bookmarksFragment) {
            BookmarksFragmentInjector.injectViewModelFactory(bookmarksFragment, viewModelFactory());
            return bookmarksFragment;
        }
    }

    /**
     * Builder for HomePageFragment.
     */
    private final class HomePageFragmentSubcomponentBuilder extends AndroidBindingModule_HomePageFragment.HomePageFragmentSubcomponent.Builder {
        private HomePageFragment fragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_HomePageFragment.HomePageFragmentSubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.fragment, HomePageFragment.class);
            return new DaggerAppComponent.HomePageFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HomePageFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects a ViewModelFactory through HomePageFragmentMembersInjector.
     */
    private final class HomePageFragmentSubcomponentImpl implements AndroidBindingModule_HomePageFragment.HomePageFragmentSubcomponent {
        private HomePageFragmentSubcomponentImpl(DaggerAppComponent.HomePageFragmentSubcomponentBuilder builder) {
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            // BrowserSettings is the one argument built inline with new. Every other argument
            // comes from a component helper, a provider or the BrowserFactory call.
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(HomePageFragment homePageFragment) {
            injectHomePageFragment(homePageFragment);
        }

        private HomePageFragment injectHomePageFragment(HomePageFragment homePageFragment) {
            HomePageFragmentMembersInjector.injectViewModelFactory(homePageFragment, viewModelFactory());
            return homePageFragment;
        }
    }

    /**
     * Builder for BrowserFragment.
     */
    private final class BrowserFragmentSubcomponentBuilder extends AndroidBindingModule_BrowserFragment.BrowserFragmentSubcomponent.Builder {
        private BrowserFragment fragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_BrowserFragment.BrowserFragmentSubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.fragment, BrowserFragment.class);
            return new DaggerAppComponent.BrowserFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BrowserFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects a ViewModelFactory through BrowserFragmentMembersInjector.
     */
    private final class BrowserFragmentSubcomponentImpl implements AndroidBindingModule_BrowserFragment.BrowserFragmentSubcomponent {
        private BrowserFragmentSubcomponentImpl(DaggerAppComponent.BrowserFragmentSubcomponentBuilder builder) {
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            // The navigator comes from BrowserFactory with the kept BrowserModule, the same module
            // that builds the presenters and the default browser capability.
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(BrowserFragment browserFragment) {
            injectBrowserFragment(browserFragment);
        }

        private BrowserFragment injectBrowserFragment(BrowserFragment browserFragment) {
            BrowserFragmentMembersInjector.injectViewModelFactory(browserFragment, viewModelFactory());
            return browserFragment;
        }
    }

    /**
     * Builder for BrowserTabFragmentNew. The class is named after HomeFragment, but the seeded and
     * checked type is BrowserTabFragmentNew.
     */
    private final class HomeFragmentSubcomponentBuilder extends AndroidBindingModule_HomeFragment.HomeFragmentSubcomponent.Builder {
        private BrowserTabFragmentNew fragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_HomeFragment.HomeFragmentSubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.fragment, BrowserTabFragmentNew.class);
            return new DaggerAppComponent.HomeFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BrowserTabFragmentNew fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Gives BrowserTabFragmentNew the full tab wiring: a ViewModelFactory, both web clients, a
     * file chooser intent builder and the download pair.
     */
    private final class HomeFragmentSubcomponentImpl implements AndroidBindingModule_HomeFragment.HomeFragmentSubcomponent {
        private HomeFragmentSubcomponentImpl(DaggerAppComponent.HomeFragmentSubcomponentBuilder builder) {
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            // The view models built from this factory and the WebViewClient2 injected below use
            // different BrowserPresenter objects. This factory's presenters sit inside
            // OmnibarControllers; the client's comes from its own getBrowserPresenter call.
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        private RequestInterceptor requestInterceptor() {
            // Shares the SurrogateDataSource and the TrackerDetector with the application's
            // loaders. The HttpsUpgrader, PrivacyStore and AppSettings are new for this
            // interceptor.
            return new RequestInterceptor(DaggerAppComponent.this.surrogateDataSourceProvider.get(), DaggerAppComponent.this.trackerDetectorProvider.get(), DaggerAppComponent.this.httpsUpgrader(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.getAppSettings());
        }

        private WebViewClient2 webViewClient() {
            // A new presenter, a new BrowserWebViewHelper and a new interceptor. A WebViewClient2
            // shares no per-call object with another tab.
            return new WebViewClient2(DaggerAppComponent.this.getBrowserPresenter(), new BrowserWebViewHelper(), requestInterceptor());
        }

        private DownloadPathResolver downloadPathResolver() {
            return new DownloadPathResolver(new DownloadUriParser());
        }

        private DownloadMediaStore downloadMediaStore() {
            return new DownloadMediaStore(DaggerAppComponent.this.contextProvider.get());
        }

        private FileDownloader fileDownloader() {
            // Same download wiring as AboutActivity: a new resolver over a new parser, and a new
            // media store over the context.
            return new FileDownloader(downloadPathResolver(), downloadMediaStore());
        }

        private FileDownloadNotificationManager fileDownloadNotificationManager() {
            // Shared NotificationManager plus the application context.
            return new FileDownloadNotificationManager(DaggerAppComponent.this.notificationManagerProvider.get(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(BrowserTabFragmentNew browserTabFragmentNew) {
            injectBrowserTabFragmentNew(browserTabFragmentNew);
        }

        private BrowserTabFragmentNew injectBrowserTabFragmentNew(BrowserTabFragmentNew browserTabFragmentNew) {
            // The ViewModelFactory goes through BaseFragmentMembersInjector, while the other five
            // values go through BrowserTabFragmentNewMembersInjector.
            BaseFragmentMembersInjector.injectViewModelFactory(browserTabFragmentNew, viewModelFactory());
            BrowserTabFragmentNewMembersInjector.injectWebViewClient(browserTabFragmentNew, webViewClient());
            // WebChromeClient2 and FileChooserIntentBuilder are created inline with no arguments
            // and no helper method.
            BrowserTabFragmentNewMembersInjector.injectWebChromeClient(browserTabFragmentNew, new WebChromeClient2());
            BrowserTabFragmentNewMembersInjector.injectFileChooserIntentBuilder(browserTabFragmentNew, new FileChooserIntentBuilder());
            BrowserTabFragmentNewMembersInjector.injectFileDownloader(browserTabFragmentNew, fileDownloader());
            BrowserTabFragmentNewMembersInjector.injectFileDownloadNotificationManager(browserTabFragmentNew, fileDownloadNotificationManager());
            return browserTabFragmentNew;
        }
    }

    /**
     * Builder for HomeActivity.
     */
    private final class HomeActivitySubcomponentBuilder extends AndroidBindingModule_HomeActivity.HomeActivitySubcomponent.Builder {
        private HomeActivity activity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_HomeActivity.HomeActivitySubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.activity, HomeActivity.class);
            return new DaggerAppComponent.HomeActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HomeActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a ViewModelFactory through HomeActivityMembersInjector.
     */
    private final class HomeActivitySubcomponentImpl implements AndroidBindingModule_HomeActivity.HomeActivitySubcomponent {
        private HomeActivitySubcomponentImpl(DaggerAppComponent.HomeActivitySubcomponentBuilder builder) {
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            // The three DAOs here come from the one AppDatabase, the same database that Migration
            // and both configuration downloaders receive.
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(HomeActivity homeActivity) {
            injectHomeActivity(homeActivity);
        }

        private HomeActivity injectHomeActivity(HomeActivity homeActivity) {
            HomeActivityMembersInjector.injectViewModelFactory(homeActivity, viewModelFactory());
            return homeActivity;
        }
    }

    /**
     * Builder for HomeActivityLegacy2.
     */
    private final class HomeActivityLegacy2SubcomponentBuilder extends AndroidBindingModule_HomeActivityLegacy2.HomeActivityLegacy2Subcomponent.Builder {
        private HomeActivityLegacy2 activity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_HomeActivityLegacy2.HomeActivityLegacy2Subcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.activity, HomeActivityLegacy2.class);
            return new DaggerAppComponent.HomeActivityLegacy2SubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HomeActivityLegacy2 activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a ViewModelFactory through HomeActivityLegacy2MembersInjector.
     */
    private final class HomeActivityLegacy2SubcomponentImpl implements AndroidBindingModule_HomeActivityLegacy2.HomeActivityLegacy2Subcomponent {
        private HomeActivityLegacy2SubcomponentImpl(DaggerAppComponent.HomeActivityLegacy2SubcomponentBuilder builder) {
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            // defaultBrowserInfoPresenter and getDefaultBrowserCapability are separate calls, so
            // the presenter's DefaultBrowserCapability and the one passed directly are two
            // objects.
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(HomeActivityLegacy2 homeActivityLegacy2) {
            injectHomeActivityLegacy2(homeActivityLegacy2);
        }

        private HomeActivityLegacy2 injectHomeActivityLegacy2(HomeActivityLegacy2 homeActivityLegacy2) {
            HomeActivityLegacy2MembersInjector.injectViewModelFactory(homeActivityLegacy2, viewModelFactory());
            return homeActivityLegacy2;
        }
    }

    /**
     * Builder for HomeActivityLegacy.
     */
    private final class HomeActivityLegacySubcomponentBuilder extends AndroidBindingModule_HomeActivityLegacy.HomeActivityLegacySubcomponent.Builder {
        private HomeActivityLegacy activity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_HomeActivityLegacy.HomeActivityLegacySubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.activity, HomeActivityLegacy.class);
            return new DaggerAppComponent.HomeActivityLegacySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HomeActivityLegacy activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a ViewModelFactory through HomeActivityLegacyMembersInjector.
     */
    private final class HomeActivityLegacySubcomponentImpl implements AndroidBindingModule_HomeActivityLegacy.HomeActivityLegacySubcomponent {
        private HomeActivityLegacySubcomponentImpl(DaggerAppComponent.HomeActivityLegacySubcomponentBuilder builder) {
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            // privacyAnalytics() and privacyStore() make new objects over the application context,
            // so two activities never share them through this factory.
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(HomeActivityLegacy homeActivityLegacy) {
            injectHomeActivityLegacy(homeActivityLegacy);
        }

        private HomeActivityLegacy injectHomeActivityLegacy(HomeActivityLegacy homeActivityLegacy) {
            HomeActivityLegacyMembersInjector.injectViewModelFactory(homeActivityLegacy, viewModelFactory());
            return homeActivityLegacy;
        }
    }

    /**
     * Builder for BrowserTabFragment.
     */
    private final class BrowserTabFragmentSubcomponentBuilder extends AndroidBindingModule_BrowserTabFragment.BrowserTabFragmentSubcomponent.Builder {
        private BrowserTabFragment fragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_BrowserTabFragment.BrowserTabFragmentSubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.fragment, BrowserTabFragment.class);
            return new DaggerAppComponent.BrowserTabFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BrowserTabFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Gives BrowserTabFragment the same six values as BrowserTabFragmentNew, all through
     * BrowserTabFragmentMembersInjector.
     */
    private final class BrowserTabFragmentSubcomponentImpl implements AndroidBindingModule_BrowserTabFragment.BrowserTabFragmentSubcomponent {
        private BrowserTabFragmentSubcomponentImpl(DaggerAppComponent.BrowserTabFragmentSubcomponentBuilder builder) {
        }

        private RequestInterceptor requestInterceptor() {
            // Each call builds a new HttpsUpgrader, PrivacyStore and AppSettings, and reuses the
            // shared surrogate data source and tracker detector.
            return new RequestInterceptor(DaggerAppComponent.this.surrogateDataSourceProvider.get(), DaggerAppComponent.this.trackerDetectorProvider.get(), DaggerAppComponent.this.httpsUpgrader(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.getAppSettings());
        }

        private WebViewClient2 webViewClient() {
            return new WebViewClient2(DaggerAppComponent.this.getBrowserPresenter(), new BrowserWebViewHelper(), requestInterceptor());
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            // The PrivacyStore and AppSettings in this factory are different objects from those in
            // requestInterceptor(), which calls the same helpers separately.
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        private DownloadPathResolver downloadPathResolver() {
            return new DownloadPathResolver(new DownloadUriParser());
        }

        private DownloadMediaStore downloadMediaStore() {
            return new DownloadMediaStore(DaggerAppComponent.this.contextProvider.get());
        }

        private FileDownloader fileDownloader() {
            return new FileDownloader(downloadPathResolver(), downloadMediaStore());
        }

        private FileDownloadNotificationManager fileDownloadNotificationManager() {
            return new FileDownloadNotificationManager(DaggerAppComponent.this.notificationManagerProvider.get(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(BrowserTabFragment browserTabFragment) {
            injectBrowserTabFragment(browserTabFragment);
        }

        private BrowserTabFragment injectBrowserTabFragment(BrowserTabFragment browserTabFragment) {
            // Here the web view client is set before the ViewModelFactory, the reverse of
            // BrowserTabFragmentNew. Only the order of singleton first use can differ, since the
            // values do not depend on each other.
            BrowserTabFragmentMembersInjector.injectWebViewClient(browserTabFragment, webViewClient());
            BrowserTabFragmentMembersInjector.injectWebChromeClient(browserTabFragment, new WebChromeClient2());
            BrowserTabFragmentMembersInjector.injectViewModelFactory(browserTabFragment, viewModelFactory());
            BrowserTabFragmentMembersInjector.injectFileChooserIntentBuilder(browserTabFragment, new FileChooserIntentBuilder());
            BrowserTabFragmentMembersInjector.injectFileDownloader(browserTabFragment, fileDownloader());
            BrowserTabFragmentMembersInjector.injectFileDownloadNotificationManager(browserTabFragment, fileDownloadNotificationManager());
            return browserTabFragment;
        }
    }

    /**
     * Builder for DDGBrowserTabFragment.
     */
    private final class DdgBrowserTabFragmentSubcomponentBuilder extends AndroidBindingModule_DdgBrowserTabFragment.DdgBrowserTabFragmentSubcomponent.Builder {
        private DDGBrowserTabFragment fragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_DdgBrowserTabFragment.DdgBrowserTabFragmentSubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.fragment, DDGBrowserTabFragment.class);
            return new DaggerAppComponent.DdgBrowserTabFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DDGBrowserTabFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Impl for DDGBrowserTabFragment. Its helpers match BrowserTabFragment's Impl line for line.
     */
    private final class DdgBrowserTabFragmentSubcomponentImpl implements AndroidBindingModule_DdgBrowserTabFragment.DdgBrowserTabFragmentSubcomponent {
        private DdgBrowserTabFragmentSubcomponentImpl(DaggerAppComponent.DdgBrowserTabFragmentSubcomponentBuilder builder) {
        }

        private RequestInterceptor requestInterceptor() {
            return new RequestInterceptor(DaggerAppComponent.this.surrogateDataSourceProvider.get(), DaggerAppComponent.this.trackerDetectorProvider.get(), DaggerAppComponent.this.httpsUpgrader(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.getAppSettings());
        }

        private WebViewClient2 webViewClient() {
            return new WebViewClient2(DaggerAppComponent.this.getBrowserPresenter(), new BrowserWebViewHelper(), requestInterceptor());
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            // Identical to the factory of the other two tab fragments. The tab Impls differ only
            // in which injector classes receive the values and in the order they are set.
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        private DownloadPathResolver downloadPathResolver() {
            return new DownloadPathResolver(new DownloadUriParser());
        }

        private DownloadMediaStore downloadMediaStore() {
            return new DownloadMediaStore(DaggerAppComponent.this.contextProvider.get());
        }

        private FileDownloader fileDownloader() {
            return new FileDownloader(downloadPathResolver(), downloadMediaStore());
        }

        private FileDownloadNotificationManager fileDownloadNotificationManager() {
            return new FileDownloadNotificationManager(DaggerAppComponent.this.notificationManagerProvider.get(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(DDGBrowserTabFragment ddgBrowserTabFragment) {
            injectDDGBrowserTabFragment(ddgBrowserTabFragment);
        }

        private DDGBrowserTabFragment injectDDGBrowserTabFragment(DDGBrowserTabFragment ddgBrowserTabFragment) {
            // Same order as BrowserTabFragment: web view client, chrome client, view model
            // factory, file chooser, downloader, notification manager.
            DDGBrowserTabFragmentMembersInjector.injectWebViewClient(ddgBrowserTabFragment, webViewClient());
            DDGBrowserTabFragmentMembersInjector.injectWebChromeClient(ddgBrowserTabFragment, new WebChromeClient2());
            DDGBrowserTabFragmentMembersInjector.injectViewModelFactory(ddgBrowserTabFragment, viewModelFactory());
            DDGBrowserTabFragmentMembersInjector.injectFileChooserIntentBuilder(ddgBrowserTabFragment, new FileChooserIntentBuilder());
            DDGBrowserTabFragmentMembersInjector.injectFileDownloader(ddgBrowserTabFragment, fileDownloader());
            DDGBrowserTabFragmentMembersInjector.injectFileDownloadNotificationManager(ddgBrowserTabFragment, fileDownloadNotificationManager());
            return ddgBrowserTabFragment;
        }
    }

    /**
     * Builder for DefaultBrowserInfoActivity.
     */
    private final class DefaultBrowserInfoActivitySubcomponentBuilder extends AndroidBindingModule_DefaultBrowserInfoActivity.DefaultBrowserInfoActivitySubcomponent.Builder {
        private DefaultBrowserInfoActivity activity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_DefaultBrowserInfoActivity.DefaultBrowserInfoActivitySubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.activity, DefaultBrowserInfoActivity.class);
            return new DaggerAppComponent.DefaultBrowserInfoActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DefaultBrowserInfoActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects only a DefaultBrowserCapability, with no ViewModelFactory or presenter.
     */
    private final class DefaultBrowserInfoActivitySubcomponentImpl implements AndroidBindingModule_DefaultBrowserInfoActivity.DefaultBrowserInfoActivitySubcomponent {
        private DefaultBrowserInfoActivitySubcomponentImpl(DaggerAppComponent.DefaultBrowserInfoActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(DefaultBrowserInfoActivity defaultBrowserInfoActivity) {
            injectDefaultBrowserInfoActivity(defaultBrowserInfoActivity);
        }

        private DefaultBrowserInfoActivity injectDefaultBrowserInfoActivity(DefaultBrowserInfoActivity defaultBrowserInfoActivity) {
            // A new capability, carrying its own new StatisticsSender, per activity instance.
            DefaultBrowserInfoActivityInjector.injectDefaultBrowserCapability(defaultBrowserInfoActivity, DaggerAppComponent.this.getDefaultBrowserCapability());
            return defaultBrowserInfoActivity;
        }
    }

    /**
     * Builder for BookmarksActivityLegacy. The class carries the BookmarksActivity name.
     */
    private final class BookmarksActivitySubcomponentBuilder extends AndroidBindingModule_BookmarksActivity.BookmarksActivitySubcomponent.Builder {
        private BookmarksActivityLegacy activity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_BookmarksActivity.BookmarksActivitySubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.activity, BookmarksActivityLegacy.class);
            return new DaggerAppComponent.BookmarksActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BookmarksActivityLegacy activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a ViewModelFactory through BookmarksActivityLegacyMembersInjector.
     */
    private final class BookmarksActivitySubcomponentImpl implements AndroidBindingModule_BookmarksActivity.BookmarksActivitySubcomponent {
        private BookmarksActivitySubcomponentImpl(DaggerAppComponent.BookmarksActivitySubcomponentBuilder builder) {
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            // The BookmarkDao here comes from the same provideDao path as Migration's, over the
            // same AppDatabase.
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(BookmarksActivityLegacy bookmarksActivityLegacy) {
            injectBookmarksActivityLegacy(bookmarksActivityLegacy);
        }

        private BookmarksActivityLegacy injectBookmarksActivityLegacy(BookmarksActivityLegacy bookmarksActivityLegacy) {
            BookmarksActivityLegacyMembersInjector.injectViewModelFactory(bookmarksActivityLegacy, viewModelFactory());
            return bookmarksActivityLegacy;
        }
    }

    /**
     * Builder for PrivacyPracticesActivity.
     */
    private final class PrivacyPracticesActivitySubcomponentBuilder extends AndroidBindingModule_PrivacyTermsActivity.PrivacyPracticesActivitySubcomponent.Builder {
        private PrivacyPracticesActivity activity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_PrivacyTermsActivity.PrivacyPracticesActivitySubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.activity, PrivacyPracticesActivity.class);
            return new DaggerAppComponent.PrivacyPracticesActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PrivacyPracticesActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * One of the four Impl classes that also inject the TabRepository directly.
     */
    private final class PrivacyPracticesActivitySubcomponentImpl implements AndroidBindingModule_PrivacyTermsActivity.PrivacyPracticesActivitySubcomponent {
        private PrivacyPracticesActivitySubcomponentImpl(DaggerAppComponent.PrivacyPracticesActivitySubcomponentBuilder builder) {
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(PrivacyPracticesActivity privacyPracticesActivity) {
            injectPrivacyPracticesActivity(privacyPracticesActivity);
        }

        /**
         * The ViewModelFactory is set first, then the TabRepository. Both come from the component,
         * so the order does not change the objects set.
         */
        private PrivacyPracticesActivity injectPrivacyPracticesActivity(PrivacyPracticesActivity privacyPracticesActivity) {
            PrivacyPracticesActivityMembersInjector.injectViewModelFactory(privacyPracticesActivity, viewModelFactory());
            // This TabRepository is the same singleton the ViewModelFactory received on the line
            // above. So the activity and its view models work against one TabSession object. The
            // provider is declared as Provider<TabSession>; TabSession is a TabRepository, so the
            // cast only widens the type.
            PrivacyPracticesActivityMembersInjector.injectTabRepository(privacyPracticesActivity, (TabRepository) DaggerAppComponent.this.tabSessionProvider.get());
            return privacyPracticesActivity;
        }
    }

    /**
     * Builder for TrackerNetworksActivity.
     */
    private final class TrackerNetworksActivitySubcomponentBuilder extends AndroidBindingModule_TrackerNetworksActivity.TrackerNetworksActivitySubcomponent.Builder {
        private TrackerNetworksActivity activity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_TrackerNetworksActivity.TrackerNetworksActivitySubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.activity, TrackerNetworksActivity.class);
            return new DaggerAppComponent.TrackerNetworksActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(TrackerNetworksActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a ViewModelFactory plus the TabRepository singleton.
     */
    private final class TrackerNetworksActivitySubcomponentImpl implements AndroidBindingModule_TrackerNetworksActivity.TrackerNetworksActivitySubcomponent {
        private TrackerNetworksActivitySubcomponentImpl(DaggerAppComponent.TrackerNetworksActivitySubcomponentBuilder builder) {
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(TrackerNetworksActivity trackerNetworksActivity) {
            injectTrackerNetworksActivity(trackerNetworksActivity);
        }

        private TrackerNetworksActivity injectTrackerNetworksActivity(TrackerNetworksActivity trackerNetworksActivity) {
            TrackerNetworksActivityMembersInjector.injectViewModelFactory(trackerNetworksActivity, viewModelFactory());
            // The same TabSession object the factory above received as its TabRepository argument.
            TrackerNetworksActivityMembersInjector.injectTabRepository(trackerNetworksActivity, (TabRepository) DaggerAppComponent.this.tabSessionProvider.get());
            return trackerNetworksActivity;
        }
    }

    /**
     * Builder for ScorecardActivity.
     */
    private final class ScorecardActivitySubcomponentBuilder extends AndroidBindingModule_ScorecardActivity.ScorecardActivitySubcomponent.Builder {
        private ScorecardActivity activity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_ScorecardActivity.ScorecardActivitySubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.activity, ScorecardActivity.class);
            return new DaggerAppComponent.ScorecardActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ScorecardActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a ViewModelFactory plus the TabRepository singleton.
     */
    private final class ScorecardActivitySubcomponentImpl implements AndroidBindingModule_ScorecardActivity.ScorecardActivitySubcomponent {
        private ScorecardActivitySubcomponentImpl(DaggerAppComponent.ScorecardActivitySubcomponentBuilder builder) {
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(ScorecardActivity scorecardActivity) {
            injectScorecardActivity(scorecardActivity);
        }

        private ScorecardActivity injectScorecardActivity(ScorecardActivity scorecardActivity) {
            ScorecardActivityMembersInjector.injectViewModelFactory(scorecardActivity, viewModelFactory());
            // The TabSession singleton again, shared with PrivacyDashboardActivity,
            // TrackerNetworksActivity and PrivacyPracticesActivity.
            ScorecardActivityMembersInjector.injectTabRepository(scorecardActivity, (TabRepository) DaggerAppComponent.this.tabSessionProvider.get());
            return scorecardActivity;
        }
    }

    /**
     * Builder for PrivacyDashboardActivity.
     */
    private final class PrivacyDashboardActivitySubcomponentBuilder extends AndroidBindingModule_PrivacyDashboardActivity.PrivacyDashboardActivitySubcomponent.Builder {
        private PrivacyDashboardActivity activity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_PrivacyDashboardActivity.PrivacyDashboardActivitySubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.activity, PrivacyDashboardActivity.class);
            return new DaggerAppComponent.PrivacyDashboardActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PrivacyDashboardActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a ViewModelFactory plus the TabRepository singleton.
     */
    private final class PrivacyDashboardActivitySubcomponentImpl implements AndroidBindingModule_PrivacyDashboardActivity.PrivacyDashboardActivitySubcomponent {
        private PrivacyDashboardActivitySubcomponentImpl(DaggerAppComponent.PrivacyDashboardActivitySubcomponentBuilder builder) {
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(PrivacyDashboardActivity privacyDashboardActivity) {
            injectPrivacyDashboardActivity(privacyDashboardActivity);
        }

        private PrivacyDashboardActivity injectPrivacyDashboardActivity(PrivacyDashboardActivity privacyDashboardActivity) {
            PrivacyDashboardActivityMembersInjector.injectViewModelFactory(privacyDashboardActivity, viewModelFactory());
            // The same TabSession object every ViewModelFactory receives, so the dashboard and its
            // view models hold one repository.
            PrivacyDashboardActivityMembersInjector.injectTabRepository(privacyDashboardActivity, (TabRepository) DaggerAppComponent.this.tabSessionProvider.get());
            return privacyDashboardActivity;
        }
    }

    /**
     * Builder for TabSwitcherActivity. The class carries the TabsActivity name.
     */
    private final class TabsActivitySubcomponentBuilder extends AndroidBindingModule_TabsActivity.TabSwitcherActivitySubcomponent.Builder {
        private TabSwitcherActivity activity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_TabsActivity.TabSwitcherActivitySubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.activity, TabSwitcherActivity.class);
            return new DaggerAppComponent.TabsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(TabSwitcherActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a ViewModelFactory through TabSwitcherMembersInjector. Unlike the privacy screens,
     * it gets no direct TabRepository.
     */
    private final class TabsActivitySubcomponentImpl implements AndroidBindingModule_TabsActivity.TabSwitcherActivitySubcomponent {
        private TabsActivitySubcomponentImpl(DaggerAppComponent.TabsActivitySubcomponentBuilder builder) {
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(TabSwitcherActivity tabSwitcherActivity) {
            injectTabSwitcherActivity(tabSwitcherActivity);
        }

        private TabSwitcherActivity injectTabSwitcherActivity(TabSwitcherActivity tabSwitcherActivity) {
            TabSwitcherMembersInjector.injectViewModelFactory(tabSwitcherActivity, viewModelFactory());
            return tabSwitcherActivity;
        }
    }

    /**
     * Builder for BrowserActivityLegacy. The class carries the BrowserActivity name.
     */
    private final class BrowserActivitySubcomponentBuilder extends AndroidBindingModule_BrowserActivity.BrowserActivitySubcomponent.Builder {
        private BrowserActivityLegacy activity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_BrowserActivity.BrowserActivitySubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.activity, BrowserActivityLegacy.class);
            return new DaggerAppComponent.BrowserActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BrowserActivityLegacy activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a ViewModelFactory through BrowserActivityLegacyMembersInjector.
     */
    private final class BrowserActivitySubcomponentImpl implements AndroidBindingModule_BrowserActivity.BrowserActivitySubcomponent {
        private BrowserActivitySubcomponentImpl(DaggerAppComponent.BrowserActivitySubcomponentBuilder builder) {
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(BrowserActivityLegacy browserActivityLegacy) {
            injectBrowserActivityLegacy(browserActivityLegacy);
        }

        private BrowserActivityLegacy injectBrowserActivityLegacy(BrowserActivityLegacy browserActivityLegacy) {
            BrowserActivityLegacyMembersInjector.injectViewModelFactory(browserActivityLegacy, viewModelFactory());
            return browserActivityLegacy;
        }
    }

    /**
     * Builder for OnboardingActivityNew.
     */
    private final class OnboardingActivityNewSubcomponentBuilder extends AndroidBindingModule_OnboardingActivityNew.OnboardingActivityNewSubcomponent.Builder {
        private OnboardingActivityNew activity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_OnboardingActivityNew.OnboardingActivityNewSubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.activity, OnboardingActivityNew.class);
            return new DaggerAppComponent.OnboardingActivityNewSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OnboardingActivityNew activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a ViewModelFactory through OnboardingActivityNewMembersInjector.
     */
    private final class OnboardingActivityNewSubcomponentImpl implements AndroidBindingModule_OnboardingActivityNew.OnboardingActivityNewSubcomponent {
        private OnboardingActivityNewSubcomponentImpl(DaggerAppComponent.OnboardingActivityNewSubcomponentBuilder builder) {
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(OnboardingActivityNew onboardingActivityNew) {
            injectOnboardingActivityNew(onboardingActivityNew);
        }

        private OnboardingActivityNew injectOnboardingActivityNew(OnboardingActivityNew onboardingActivityNew) {
            OnboardingActivityNewMembersInjector.injectViewModelFactory(onboardingActivityNew, viewModelFactory());
            return onboardingActivityNew;
        }
    }

    /**
     * Builder for OnboardingActivity.
     */
    private final class OnboardingActivitySubcomponentBuilder extends AndroidBindingModule_OnboardingActivity.OnboardingActivitySubcomponent.Builder {
        private OnboardingActivity activity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_OnboardingActivity.OnboardingActivitySubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.activity, OnboardingActivity.class);
            return new DaggerAppComponent.OnboardingActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OnboardingActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a ViewModelFactory through OnboardingActivityMembersInjector.
     */
    private final class OnboardingActivitySubcomponentImpl implements AndroidBindingModule_OnboardingActivity.OnboardingActivitySubcomponent {
        private OnboardingActivitySubcomponentImpl(DaggerAppComponent.OnboardingActivitySubcomponentBuilder builder) {
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(OnboardingActivity onboardingActivity) {
            injectOnboardingActivity(onboardingActivity);
        }

        private OnboardingActivity injectOnboardingActivity(OnboardingActivity onboardingActivity) {
            OnboardingActivityMembersInjector.injectViewModelFactory(onboardingActivity, viewModelFactory());
            return onboardingActivity;
        }
    }

    /**
     * Builder for LaunchActivity.
     */
    private final class LaunchActivitySubcomponentBuilder extends AndroidBindingModule_LaunchActivity.LaunchActivitySubcomponent.Builder {
        private LaunchActivity activity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public AndroidBindingModule_LaunchActivity.LaunchActivitySubcomponent buildSubcomponent() {
            Preconditions.checkBuilderRequirement(this.activity, LaunchActivity.class);
            return new DaggerAppComponent.LaunchActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LaunchActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a ViewModelFactory through LaunchActivityMembersInjector.
     */
    private final class LaunchActivitySubcomponentImpl implements AndroidBindingModule_LaunchActivity.LaunchActivitySubcomponent {
        private LaunchActivitySubcomponentImpl(DaggerAppComponent.LaunchActivitySubcomponentBuilder builder) {
        }

        private AutoCompleteApi autoCompleteApi() {
            return new AutoCompleteApi(DaggerAppComponent.this.getAutoCompleteService(), DaggerAppComponent.this.omnibarController());
        }

        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(DaggerAppComponent.this.getStatisticsService(), DaggerAppComponent.this.getOnboardingPreferences(), DaggerAppComponent.this.omnibarController(), new BrowserSettings(), (TabRepository) DaggerAppComponent.this.tabSessionProvider.get(), DaggerAppComponent.this.privacyAnalytics(), DaggerAppComponent.this.privacyStore(), DaggerAppComponent.this.settingsRepositoryProvider.get(), DaggerAppComponent.this.getAppConfigurationDao(), DaggerAppComponent.this.getNetworkLeaderboardDao(), DaggerAppComponent.this.getBookmarkDao(), autoCompleteApi(), DaggerAppComponent.this.getAppSettings(), DaggerAppComponent.this.defaultBrowserInfoPresenter(), BrowserFactory.provideBrowserNavigator(DaggerAppComponent.this.browserModule), DaggerAppComponent.this.getDefaultBrowserCapability(), DaggerAppComponent.this.getBrowserEventSource(), DaggerAppComponent.this.contextProvider.get());
        }

        @Override
        public void inject(LaunchActivity launchActivity) {
            injectLaunchActivity(launchActivity);
        }

        private LaunchActivity injectLaunchActivity(LaunchActivity launchActivity) {
            LaunchActivityMembersInjector.injectViewModelFactory(launchActivity, viewModelFactory());
            return launchActivity;
        }
    }

    /**
     * Collects fourteen modules and two application references. buildComponent fills any missing
     * modules before the component reads them.
     */
    private static final class AppComponentBuilder extends AppComponent.Builder {
        /**
         * Read from the builder inside initialize only, to create the tracker detector provider.
         */
        private TrackerDetectionModule trackerDetectionModule;

        private DaoModule daoModule;

        private DatabaseModule databaseModule;

        private ResourceSurrogateModule resourceSurrogateModule;

        private NetworkModule networkModule;

        private JobsModule jobsModule;

        private AppConfigurationDownloaderModule appConfigurationDownloaderModule;

        private JsonModule jsonModule;

        private BrowserModule browserModule;

        private VariantModule variantModule;

        private StatisticsModule statisticsModule;

        private NotificationModule notificationModule;

        private BrowserAutoCompleteModule browserAutoCompleteModule;

        private HttpsUpgraderModule httpsUpgraderModule;

        /**
         * Set through seedInstance. buildComponent requires it.
         */
        private DradelixApplication dradelixApplication;

        /**
         * Set through setApplication or application. It becomes the component's Application and
         * Context.
         */
        private Application application;

        @Override
        public AppComponent.Builder setApplication(Application app) {
            return application(app);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Any module left unset is created with its no-argument constructor, so only the two
         * application references are mandatory. checkBuilderRequirement throws
         * IllegalStateException naming the type when dradelixApplication or application was never
         * set.
         */
        public AppComponent buildComponent() {
            if (this.trackerDetectionModule == null)
                this.trackerDetectionModule = new TrackerDetectionModule();
            if (this.daoModule == null)
                this.daoModule = new DaoModule();
            if (this.databaseModule == null)
                this.databaseModule = new DatabaseModule();
            if (this.resourceSurrogateModule == null)
                this.resourceSurrogateModule = new ResourceSurrogateModule();
            if (this.networkModule == null)
                this.networkModule = new NetworkModule();
            if (this.jobsModule == null)
                this.jobsModule = new JobsModule();
            if (this.appConfigurationDownloaderModule == null)
                this.appConfigurationDownloaderModule = new AppConfigurationDownloaderModule();
            if (this.jsonModule == null)
                this.jsonModule = new JsonModule();
            if (this.browserModule == null)
                this.browserModule = new BrowserModule();
            if (this.variantModule == null)
                this.variantModule = new VariantModule();
            if (this.statisticsModule == null)
                this.statisticsModule = new StatisticsModule();
            if (this.notificationModule == null)
                this.notificationModule = new NotificationModule();
            if (this.browserAutoCompleteModule == null)
                this.browserAutoCompleteModule = new BrowserAutoCompleteModule();
            if (this.httpsUpgraderModule == null)
                this.httpsUpgraderModule = new HttpsUpgraderModule();
            Preconditions.checkBuilderRequirement(this.dradelixApplication, DradelixApplication.class);
            Preconditions.checkBuilderRequirement(this.application, Application.class);
            // Every module is non-null by now, which the constructor and initialize rely on when
            // passing them to provide and create calls.
            return new DaggerAppComponent(this);
        }

        @Override
        public void seedInstance(DradelixApplication instance) {
            // A null instance throws NullPointerException at once. seedInstance and setApplication
            // may be called in either order before build.
            this.dradelixApplication = Preconditions.checkNotNull(instance);
        }

        public AppComponentBuilder application(Application application) {
            // A null Application throws NullPointerException here rather than later, in
            // initialize.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }
}
