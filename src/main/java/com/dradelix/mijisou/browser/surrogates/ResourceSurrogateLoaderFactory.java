/*
 * Dependency-graph factory for ResourceSurrogateLoader. It holds providers for the data source and
 * the asset reader and resolves both on every get(), so repeated gets yield separate loaders;
 * whether they share one data source depends on how that provider is scoped.
 */
package com.dradelix.mijisou.browser.surrogates;

import com.dradelix.mijisou.browser.surrogates.assets.SurrogateAssetReader;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ResourceSurrogateLoader on every get(), around the data source and a reader from
 * the providers.
 */
public final class ResourceSurrogateLoaderFactory implements Factory<ResourceSurrogateLoader> {
  private final Provider<SurrogateDataSource> surrogatesProvider;

  private final Provider<SurrogateAssetReader> assetReaderProvider;

  public ResourceSurrogateLoaderFactory(Provider<SurrogateDataSource> surrogatesProvider,
      Provider<SurrogateAssetReader> assetReaderProvider) {
    this.surrogatesProvider = surrogatesProvider;
    this.assetReaderProvider = assetReaderProvider;
  }

  @Override
  public ResourceSurrogateLoader get() {
    return newInstance(surrogatesProvider, assetReaderProvider);
  }

  public static ResourceSurrogateLoader newInstance(Provider<SurrogateDataSource> surrogatesProvider,
      Provider<SurrogateAssetReader> assetReaderProvider) {
    // The data source is asked for before the reader. The loader only stores both, so no surrogate
    // text is read until loadData is called.
    return new ResourceSurrogateLoader(surrogatesProvider.get(), assetReaderProvider.get());
  }

  public static ResourceSurrogateLoaderFactory create(Provider<SurrogateDataSource> surrogatesProvider,
      Provider<SurrogateAssetReader> assetReaderProvider) {
    return new ResourceSurrogateLoaderFactory(surrogatesProvider, assetReaderProvider);
  }
}
