/*
 * Dependency-graph factory for PrivacyAnalytics, which needs nothing but a Context.
 */
package com.dradelix.mijisou.browser.privacy.store;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new PrivacyAnalytics around the Context the provider yields at that moment.
 */
public final class PrivacyAnalyticsFactory implements Factory<PrivacyAnalytics> {
  private final Provider<Context> contextProvider;

  public PrivacyAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrivacyAnalytics get() {
    // get() and newInstance share one path, so calling newInstance directly builds the same object
    // without a factory instance.
    return newInstance(contextProvider);
  }

  public static PrivacyAnalytics newInstance(Provider<Context> contextProvider) {
    return new PrivacyAnalytics(contextProvider.get());
  }

  /**
   * Only wraps the provider; nothing is built until get() runs.
   */
  public static PrivacyAnalyticsFactory create(Provider<Context> contextProvider) {
    return new PrivacyAnalyticsFactory(contextProvider);
  }
}
