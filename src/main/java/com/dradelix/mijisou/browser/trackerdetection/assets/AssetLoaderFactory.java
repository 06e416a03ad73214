/*
 * Produces AssetTrackerList objects for Dagger from a Context provider. The Context is fetched
 * from the provider on each get() or newInstance call, not when the factory is created.
 */
package com.dradelix.mijisou.browser.trackerdetection.assets;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AssetLoaderFactory implements Factory<AssetTrackerList> {
  private final Provider<Context> contextProvider;

  public AssetLoaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetTrackerList get() {
    return newInstance(contextProvider);
  }

  public static AssetTrackerList newInstance(Provider<Context> contextProvider) {
    return new AssetTrackerList(contextProvider.get());
  }

  public static AssetLoaderFactory create(Provider<Context> contextProvider) {
    return new AssetLoaderFactory(contextProvider);
  }
}
