/*
 * Creates the AppConfigurationDownloader from the tracker, HTTPS upgrade, surrogate and database
 * dependencies that the graph supplies.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.global.db.AppDatabase;
import com.dradelix.mijisou.browser.httpsupgrade.api.HttpsUpgradeApi;
import com.dradelix.mijisou.browser.job.AppConfigurationDownloader;
import com.dradelix.mijisou.browser.surrogates.api.SurrogateStore;
import com.dradelix.mijisou.browser.trackerdetection.api.TrackerApi;

/**
 * Provides the downloader of the app configuration job.
 */
@dagger.Module
public class AppConfigurationDownloaderModule {

  /**
   * Passes the four dependencies straight to the constructor. Nothing is cached here, so each call
   * returns a new downloader.
   */
  public AppConfigurationDownloader appConfigurationDownloader(TrackerApi trackerApi,
      HttpsUpgradeApi httpsUpgradeApi, SurrogateStore surrogateStore, AppDatabase appDatabase) {
    return new AppConfigurationDownloader(trackerApi, httpsUpgradeApi, surrogateStore, appDatabase);
  }
}
