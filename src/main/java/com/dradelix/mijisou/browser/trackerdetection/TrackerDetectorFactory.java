/*
 * Implements Factory<TrackerDataLoader>: each get() builds a TrackerDataLoader from four
 * providers, for a TrackerDetector, an AssetTrackerList, a DisconnectTrackerDao and a
 * TrackerParser. The factory holds only the providers, so it can be created before any of those
 * objects exist. Nothing is resolved until get() or newInstance runs.
 */
package com.dradelix.mijisou.browser.trackerdetection;

import com.dradelix.mijisou.browser.trackerdetection.assets.AssetTrackerList;
import com.dradelix.mijisou.browser.trackerdetection.dao.DisconnectTrackerDao;
import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerParser;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackerDetectorFactory implements Factory<TrackerDataLoader> {
  private final Provider<TrackerDetector> detectorProvider;

  private final Provider<AssetTrackerList> assetsProvider;

  private final Provider<DisconnectTrackerDao> daoProvider;

  private final Provider<TrackerParser> parserProvider;

  /**
   * Stores the providers without calling them and does not check them for null, so a null provider
   * fails only later, when get() calls it.
   */
  public TrackerDetectorFactory(Provider<TrackerDetector> detectorProvider,
      Provider<AssetTrackerList> assetsProvider, Provider<DisconnectTrackerDao> daoProvider,
      Provider<TrackerParser> parserProvider) {
    this.detectorProvider = detectorProvider;
    this.assetsProvider = assetsProvider;
    this.daoProvider = daoProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public TrackerDataLoader get() {
    return newInstance(detectorProvider, assetsProvider, daoProvider, parserProvider);
  }

  public static TrackerDataLoader newInstance(Provider<TrackerDetector> detectorProvider,
      Provider<AssetTrackerList> assetsProvider, Provider<DisconnectTrackerDao> daoProvider,
      Provider<TrackerParser> parserProvider) {
    // Arguments are resolved left to right, detector first, matching the parameter order of the
    // TrackerDataLoader constructor.
    return new TrackerDataLoader(detectorProvider.get(), assetsProvider.get(), daoProvider.get(), parserProvider.get());
  }

  public static TrackerDetectorFactory create(Provider<TrackerDetector> detectorProvider,
      Provider<AssetTrackerList> assetsProvider, Provider<DisconnectTrackerDao> daoProvider,
      Provider<TrackerParser> parserProvider) {
    return new TrackerDetectorFactory(detectorProvider, assetsProvider, daoProvider, parserProvider);
  }
}
