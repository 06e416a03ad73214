/*
 * Supplies a TrackerDetector to Dagger by calling provideTrackerDetector on a
 * TrackerDetectionModule, with a TrackerParser and PrivacySettings taken from providers. Unlike
 * the providers, the module is held as a plain instance, so every get() calls the same module
 * object. get() goes through provideInstance, which resolves both providers, and then through
 * proxyProvideTrackerDetector, which makes the module call.
 */
package com.dradelix.mijisou.browser.trackerdetection.di;

import com.dradelix.mijisou.browser.privacy.settings.PrivacySettings;
import com.dradelix.mijisou.browser.trackerdetection.TrackerDetector;
import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackerDetectionProviderFactory implements Factory<TrackerDetector> {
  private final TrackerDetectionModule module;

  private final Provider<TrackerParser> parserProvider;

  private final Provider<PrivacySettings> privacySettingsProvider;

  public TrackerDetectionProviderFactory(TrackerDetectionModule module,
      Provider<TrackerParser> parserProvider, Provider<PrivacySettings> privacySettingsProvider) {
    this.module = module;
    this.parserProvider = parserProvider;
    this.privacySettingsProvider = privacySettingsProvider;
  }

  @Override
  public TrackerDetector get() {
    return provideInstance(module, parserProvider, privacySettingsProvider);
  }

  public static TrackerDetector provideInstance(TrackerDetectionModule module,
      Provider<TrackerParser> parserProvider, Provider<PrivacySettings> privacySettingsProvider) {
    return proxyProvideTrackerDetector(module, parserProvider.get(), privacySettingsProvider.get());
  }

  public static TrackerDetectionProviderFactory create(TrackerDetectionModule module,
      Provider<TrackerParser> parserProvider, Provider<PrivacySettings> privacySettingsProvider) {
    return new TrackerDetectionProviderFactory(module, parserProvider, privacySettingsProvider);
  }

  public static TrackerDetector proxyProvideTrackerDetector(TrackerDetectionModule instance,
      TrackerParser parser, PrivacySettings privacySettings) {
    // checkNotNull turns a null result from the module into a NullPointerException carrying this
    // message, so this factory never hands a null TrackerDetector to its consumers.
    return Preconditions.checkNotNull(instance.provideTrackerDetector(parser, privacySettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
