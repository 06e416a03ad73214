/*
 * Dependency-graph factory that turns three providers into a PrivacyRepository. It keeps the
 * providers rather than their values, so nothing is resolved until get() runs.
 */
package com.dradelix.mijisou.browser.privacy.store;

import android.content.Context;

import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerParser;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PrivacyRepository on every get(), resolving the three providers in argument order.
 */
public final class PrivacyRepositoryFactory implements Factory<PrivacyRepository> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TrackerParser> trackerParserProvider;

  /**
   * The providers are stored as given, with no null checks; a null one fails only later, when
   * get() dereferences it.
   */
  public PrivacyRepositoryFactory(Provider<Moshi> moshiProvider, Provider<Context> contextProvider,
      Provider<TrackerParser> trackerParserProvider) {
    this.moshiProvider = moshiProvider;
    this.contextProvider = contextProvider;
    this.trackerParserProvider = trackerParserProvider;
  }

  @Override
  public PrivacyRepository get() {
    return newInstance(moshiProvider, contextProvider, trackerParserProvider);
  }

  public static PrivacyRepository newInstance(Provider<Moshi> moshiProvider,
      Provider<Context> contextProvider, Provider<TrackerParser> trackerParserProvider) {
    // Java evaluates these arguments left to right: Moshi first, then Context, then TrackerParser.
    // If one provider throws, the later ones are never asked and no repository is built.
    return new PrivacyRepository(moshiProvider.get(), contextProvider.get(), trackerParserProvider.get());
  }

  public static PrivacyRepositoryFactory create(Provider<Moshi> moshiProvider,
      Provider<Context> contextProvider, Provider<TrackerParser> trackerParserProvider) {
    return new PrivacyRepositoryFactory(moshiProvider, contextProvider, trackerParserProvider);
  }
}
