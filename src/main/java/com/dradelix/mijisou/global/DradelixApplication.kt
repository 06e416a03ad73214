/*
 * On process start, onCreate builds the Dagger component, injects this object's fields, and then
 * starts the app's work. The tracker lists, surrogates and migration run one after another on a
 * background thread, while notification registration, the sync schedule and the install report
 * start from the main thread. The same object also hands the Android injectors to activities,
 * fragments and services, and it makes and keeps this install's id.
 */
package com.dradelix.mijisou.global

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import androidx.fragment.app.Fragment
import com.dradelix.mijisou.browser.di.DaggerAppComponent
import com.dradelix.mijisou.browser.global.install.AppInstallStore
import com.dradelix.mijisou.browser.global.notification.NotificationRegistrar
import com.dradelix.mijisou.browser.job.AppConfigurationSyncer
import com.dradelix.mijisou.browser.migration.Migration
import com.dradelix.mijisou.browser.statistics.api.StatisticsService
import com.dradelix.mijisou.browser.surrogates.ResourceSurrogateLoader
import com.dradelix.mijisou.browser.trackerdetection.TrackerDataLoader
import com.dradelix.mijisou.startup.AppInitializer
import com.dradelix.update.util.ActivityTracker
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasServiceInjector
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject

/**
 * Builds the object graph, injects the screens and services through it, and runs the start-up
 * work: notification channels, the configuration sync schedule, the tracker and surrogate data,
 * the migration and the install statistics.
 */
class DradelixApplication : Application(), HasActivityInjector, HasSupportFragmentInjector, HasServiceInjector {

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var serviceInjector: DispatchingAndroidInjector<Service>

    @Inject
    lateinit var trackerDataLoader: TrackerDataLoader

    @Inject
    lateinit var resourceSurrogateLoader: ResourceSurrogateLoader

    @Inject
    lateinit var appConfigurationSyncer: AppConfigurationSyncer

    @Inject
    lateinit var migration: Migration

    @Inject
    lateinit var statisticsService: StatisticsService

    @Inject
    lateinit var appInstallStore: AppInstallStore

    @Inject
    lateinit var notificationRegistrar: NotificationRegistrar

    override fun onCreate() {
        super.onCreate()
        // Must run before anything else in onCreate. Every lateinit field below is filled here,
        // and reading one earlier throws UninitializedPropertyAccessException.
        DaggerAppComponent.builder().setApplication(this).create(this).inject(this)
        AppInitializer.context = this
        ActivityTracker.getInstance().init(this)

        notificationRegistrar.registerApp()
        appConfigurationSyncer.scheduleRegularSync(this)
        // One io task runs the three steps in order. The migration starts only after the tracker
        // and surrogate data have loaded, and if one step throws, the steps after it do not run.
        Schedulers.io().scheduleDirect {
            trackerDataLoader.loadData()
            resourceSurrogateLoader.loadData()
            migration.start()
        }
        // The flag is set only from sendInstall's callback, so until that callback runs, every
        // start sends the install again.
        if (!appInstallStore.installReported) {
            statisticsService.sendInstall { appInstallStore.installReported = true }
        }
    }

    /**
     * dagger-android looks up these injectors through the Has…Injector interfaces to inject
     * activities, support fragments and services; BaseFragment's onAttach is one caller.
     */
    override fun activityInjector(): AndroidInjector<Activity> = activityInjector

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector

    override fun serviceInjector(): AndroidInjector<Service> = serviceInjector

    /**
     * This install's id, made once and kept in private preferences; the services' requests are
     * signed under it.
     */
    fun getAppId(): String {
        val preferences = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        // The first call stores a random UUID, and later calls return that stored value. apply()
        // writes to disk later, but the in-memory preferences hold the value at once, so a second
        // call in the same process gets the same id.
        return preferences.getString(KEY_APP_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_APP_ID, it).apply() }
    }

    companion object {
        private const val PREFERENCES = "com.dradelix.mijisou.application"
        private const val KEY_APP_ID = "appId"
    }
}
