/*
 * A Dagger factory for SettingsRepository. It keeps a provider for the privacy repository and one
 * for the tracker parser. Both get() and newInstance resolve these providers and construct a new
 * repository on every call. create is the static way to build the factory itself.
 */
package com.dradelix.mijisou.browser.global.settings;

import com.dradelix.mijisou.browser.privacy.store.PrivacyRepository;
import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerParser;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SettingsRepository on every get(), resolving both providers in argument order.
 */
public final class SettingsRepositoryFactory implements Factory<SettingsRepository> {
  /**
   * Stored unresolved; each get() calls this provider again.
   */
  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private final Provider<TrackerParser> trackerParserProvider;

  public SettingsRepositoryFactory(Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<TrackerParser> trackerParserProvider) {
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.trackerParserProvider = trackerParserProvider;
  }

  @Override
  public SettingsRepository get() {
    // get() delegates to newInstance, so both paths build the repository in the same way.
    return newInstance(privacyRepositoryProvider, trackerParserProvider);
  }

  public static SettingsRepository newInstance(Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<TrackerParser> trackerParserProvider) {
    // The privacy repository is resolved before the tracker parser, in constructor order. Sharing
    // of either object depends only on how its provider is scoped.
    return new SettingsRepository(privacyRepositoryProvider.get(), trackerParserProvider.get());
  }

  public static SettingsRepositoryFactory create(Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<TrackerParser> trackerParserProvider) {
    return new SettingsRepositoryFactory(privacyRepositoryProvider, trackerParserProvider);
  }
}
