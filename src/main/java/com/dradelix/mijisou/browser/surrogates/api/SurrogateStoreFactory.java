/*
 * Turns three providers into SurrogateStore instances for the dependency graph, deferring every
 * lookup until get() runs.
 */
package com.dradelix.mijisou.browser.surrogates.api;

import com.dradelix.mijisou.browser.surrogates.ResourceSurrogateLoader;
import com.dradelix.mijisou.browser.surrogates.assets.SurrogateAssetReader;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SurrogateStore on each get() from the API, the asset reader and the loader.
 */
public final class SurrogateStoreFactory implements Factory<SurrogateStore> {
  private final Provider<SurrogatesApi> apiProvider;

  private final Provider<SurrogateAssetReader> assetReaderProvider;

  private final Provider<ResourceSurrogateLoader> loaderProvider;

  public SurrogateStoreFactory(Provider<SurrogatesApi> apiProvider,
      Provider<SurrogateAssetReader> assetReaderProvider,
      Provider<ResourceSurrogateLoader> loaderProvider) {
    this.apiProvider = apiProvider;
    this.assetReaderProvider = assetReaderProvider;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public SurrogateStore get() {
    // Java evaluates these left to right, so the API is resolved before the reader and the loader;
    // if one provider throws, the ones after it are never asked. With no static builder in this
    // class, get() on an instance is the only way it yields a store.
    return new SurrogateStore(apiProvider.get(), assetReaderProvider.get(), loaderProvider.get());
  }

  public static SurrogateStoreFactory create(Provider<SurrogatesApi> apiProvider,
      Provider<SurrogateAssetReader> assetReaderProvider,
      Provider<ResourceSurrogateLoader> loaderProvider) {
    return new SurrogateStoreFactory(apiProvider, assetReaderProvider, loaderProvider);
  }
}
