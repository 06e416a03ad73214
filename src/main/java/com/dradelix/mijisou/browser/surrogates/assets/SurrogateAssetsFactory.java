/*
 * Dependency-graph factory for SurrogateAssetReader, which needs only a Context.
 */
package com.dradelix.mijisou.browser.surrogates.assets;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SurrogateAssetReader around the Context the provider yields at that
 * moment.
 */
public final class SurrogateAssetsFactory implements Factory<SurrogateAssetReader> {
  private final Provider<Context> contextProvider;

  public SurrogateAssetsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SurrogateAssetReader get() {
    return newInstance(contextProvider);
  }

  /**
   * Resolves the provider inside the call. The reader only stores the Context and touches files or
   * assets only when its methods run.
   */
  public static SurrogateAssetReader newInstance(Provider<Context> contextProvider) {
    return new SurrogateAssetReader(contextProvider.get());
  }

  /**
   * Only wraps the provider; nothing is built here.
   */
  public static SurrogateAssetsFactory create(Provider<Context> contextProvider) {
    return new SurrogateAssetsFactory(contextProvider);
  }
}
