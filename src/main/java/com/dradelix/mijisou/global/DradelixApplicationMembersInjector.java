/*
 * Static setters that each write one dependency straight into a field of a DradelixApplication
 * instance. The first three store DispatchingAndroidInjector values for activities, support
 * fragments and services. The rest store the tracker data loader, resource surrogate loader,
 * configuration syncer, migration, statistics service, install store and notification registrar.
 * The setters share no state and need no particular call order. Each one overwrites its field with
 * the argument and does not check it for null.
 */
package com.dradelix.mijisou.global;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;

import com.dradelix.mijisou.browser.global.install.AppInstallStore;
import com.dradelix.mijisou.browser.global.notification.NotificationRegistrar;
import com.dradelix.mijisou.browser.job.AppConfigurationSyncer;
import com.dradelix.mijisou.browser.migration.Migration;
import com.dradelix.mijisou.browser.statistics.api.StatisticsService;
import com.dradelix.mijisou.browser.surrogates.ResourceSurrogateLoader;
import com.dradelix.mijisou.browser.trackerdetection.TrackerDataLoader;

import dagger.android.DispatchingAndroidInjector;

/**
 * Final class with only static members, so it is used through its methods and never needs an
 * instance.
 */
public final class DradelixApplicationMembersInjector {
  /**
   * The activity, fragment and service injectors are stored exactly as given, as DispatchingAndroidInjector values.
   */
  public static void injectActivityInjector(DradelixApplication instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectSupportFragmentInjector(DradelixApplication instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectServiceInjector(DradelixApplication instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  /**
   * Stores the loader reference only; nothing here loads tracker data.
   */
  public static void injectTrackerDataLoader(DradelixApplication instance,
      TrackerDataLoader trackerDataLoader) {
    instance.trackerDataLoader = trackerDataLoader;
  }

  /**
   * The surrogate loader is assigned as given and is not invoked at this point.
   */
  public static void injectResourceSurrogateLoader(DradelixApplication instance,
      ResourceSurrogateLoader resourceSurrogateLoader) {
    instance.resourceSurrogateLoader = resourceSurrogateLoader;
  }

  /**
   * Assigning the syncer starts no sync; only the reference is stored.
   */
  public static void injectAppConfigurationSyncer(DradelixApplication instance,
      AppConfigurationSyncer appConfigurationSyncer) {
    instance.appConfigurationSyncer = appConfigurationSyncer;
  }

  /**
   * The migration is stored without being run; only the field assignment happens here.
   */
  public static void injectMigration(DradelixApplication instance, Migration migration) {
    instance.migration = migration;
  }

  /**
   * Calling this a second time replaces the stored service, so the last value passed wins.
   */
  public static void injectStatisticsService(DradelixApplication instance,
      StatisticsService statisticsService) {
    instance.statisticsService = statisticsService;
  }

  public static void injectAppInstallStore(DradelixApplication instance,
      AppInstallStore appInstallStore) {
    instance.appInstallStore = appInstallStore;
  }

  public static void injectNotificationRegistrar(DradelixApplication instance,
      NotificationRegistrar notificationRegistrar) {
    // The registrar is stored without registering anything at this point.
    instance.notificationRegistrar = notificationRegistrar;
  }
}
