/*
 * Supplies TrackerApi objects to Dagger, each built from five dependencies: a TrackerDetectionApi,
 * an AssetTrackerList, a TrackerDataLoader, a DisconnectTrackerDao and an AppDatabase. The static
 * create method wraps the five providers in a factory. get() hands them to the static newInstance,
 * which resolves each provider and passes the results to the TrackerApi constructor. Callers that
 * hold the providers but no factory can call newInstance directly and get the same result.
 */
package com.dradelix.mijisou.browser.trackerdetection.api;

import com.dradelix.mijisou.browser.global.db.AppDatabase;
import com.dradelix.mijisou.browser.trackerdetection.TrackerDataLoader;
import com.dradelix.mijisou.browser.trackerdetection.assets.AssetTrackerList;
import com.dradelix.mijisou.browser.trackerdetection.dao.DisconnectTrackerDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackerApiFactory implements Factory<TrackerApi> {
  private final Provider<TrackerDetectionApi> trackerDetectionApiProvider;

  private final Provider<AssetTrackerList> assetsProvider;

  private final Provider<TrackerDataLoader> trackerDataLoaderProvider;

  private final Provider<DisconnectTrackerDao> daoProvider;

  private final Provider<AppDatabase> databaseProvider;

  public TrackerApiFactory(Provider<TrackerDetectionApi> trackerDetectionApiProvider,
      Provider<AssetTrackerList> assetsProvider, Provider<TrackerDataLoader> trackerDataLoaderProvider,
      Provider<DisconnectTrackerDao> daoProvider, Provider<AppDatabase> databaseProvider) {
    this.trackerDetectionApiProvider = trackerDetectionApiProvider;
    this.assetsProvider = assetsProvider;
    this.trackerDataLoaderProvider = trackerDataLoaderProvider;
    this.daoProvider = daoProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TrackerApi get() {
    return newInstance(trackerDetectionApiProvider, assetsProvider, trackerDataLoaderProvider, daoProvider, databaseProvider);
  }

  public static TrackerApi newInstance(Provider<TrackerDetectionApi> trackerDetectionApiProvider,
      Provider<AssetTrackerList> assetsProvider, Provider<TrackerDataLoader> trackerDataLoaderProvider,
      Provider<DisconnectTrackerDao> daoProvider, Provider<AppDatabase> databaseProvider) {
    // Java evaluates these arguments left to right, so the providers run in constructor order:
    // detection API, assets, data loader, DAO, then database. If one throws, the later ones are
    // never called and no TrackerApi is made.
    return new TrackerApi(trackerDetectionApiProvider.get(), assetsProvider.get(), trackerDataLoaderProvider.get(), daoProvider.get(), databaseProvider.get());
  }

  public static TrackerApiFactory create(Provider<TrackerDetectionApi> trackerDetectionApiProvider,
      Provider<AssetTrackerList> assetsProvider, Provider<TrackerDataLoader> trackerDataLoaderProvider,
      Provider<DisconnectTrackerDao> daoProvider, Provider<AppDatabase> databaseProvider) {
    return new TrackerApiFactory(trackerDetectionApiProvider, assetsProvider, trackerDataLoaderProvider, daoProvider, databaseProvider);
  }
}
