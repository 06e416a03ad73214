package com.dradelix.mijisou.browser.trackerdetection.api;

import com.dradelix.mijisou.browser.global.db.AppDatabase;
import com.dradelix.mijisou.browser.trackerdetection.TrackerDataLoader;
import com.dradelix.mijisou.browser.trackerdetection.assets.AssetTrackerList;
import com.dradelix.mijisou.browser.trackerdetection.dao.DisconnectTrackerDao;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new TrackerApi on each get() from five dependencies. These include the
 * TrackerDataLoader and the AppDatabase itself alongside the tracker DAO.
 */
public final class TrackerApiFactory implements Factory<TrackerApi> {
  private final Provider<TrackerDetectionApi> apiServiceProvider;

  private final Provider<AssetTrackerList> assetsProvider;

  private final Provider<TrackerDataLoader> storeProvider;

  private final Provider<DisconnectTrackerDao> daoProvider;

  private final Provider<AppDatabase> databaseProvider;

  public TrackerApiFactory(Provider<TrackerDetectionApi> apiServiceProvider,
      Provider<AssetTrackerList> assetsProvider, Provider<TrackerDataLoader> storeProvider,
      Provider<DisconnectTrackerDao> daoProvider, Provider<AppDatabase> databaseProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.assetsProvider = assetsProvider;
    this.storeProvider = storeProvider;
    this.daoProvider = daoProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TrackerApi get() {
    return newInstance(apiServiceProvider, assetsProvider, storeProvider, daoProvider, databaseProvider);
  }

  /**
   * All five providers are resolved on every call, in argument order. A provider that throws
   * aborts construction before TrackerApi exists.
   */
  public static TrackerApi newInstance(Provider<TrackerDetectionApi> apiServiceProvider,
      Provider<AssetTrackerList> assetsProvider, Provider<TrackerDataLoader> storeProvider,
      Provider<DisconnectTrackerDao> daoProvider, Provider<AppDatabase> databaseProvider) {
    return new TrackerApi(apiServiceProvider.get(), assetsProvider.get(), storeProvider.get(), daoProvider.get(), databaseProvider.get());
  }

  /**
   * Keeping providers instead of instances delays their creation until get(). Each call then
   * receives whatever the providers return at that time.
   */
  public static TrackerApiFactory create(Provider<TrackerDetectionApi> apiServiceProvider,
      Provider<AssetTrackerList> assetsProvider, Provider<TrackerDataLoader> storeProvider,
      Provider<DisconnectTrackerDao> daoProvider, Provider<AppDatabase> databaseProvider) {
    return new TrackerApiFactory(apiServiceProvider, assetsProvider, storeProvider, daoProvider, databaseProvider);
  }
}
