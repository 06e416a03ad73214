/*
 * Supplies AppConfigurationDownloader to Dagger: each get() pulls a TrackerApi, HttpsUpgradeApi,
 * SurrogateStore and AppDatabase from their providers and passes them to the module's
 * appConfigurationDownloader. The static create method builds the factory from the same five
 * inputs as the constructor.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.global.db.AppDatabase;
import com.dradelix.mijisou.browser.httpsupgrade.api.HttpsUpgradeApi;
import com.dradelix.mijisou.browser.job.AppConfigurationDownloader;
import com.dradelix.mijisou.browser.surrogates.api.SurrogateStore;
import com.dradelix.mijisou.browser.trackerdetection.api.TrackerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppConfigurationDownloaderFactory implements Factory {
  /**
   * The module is kept for every call; its appConfigurationDownloader method does the actual
   * construction.
   */
  private final AppConfigurationDownloaderModule module;

  private final Provider<TrackerApi> trackerApiProvider;

  private final Provider<HttpsUpgradeApi> httpsUpgradeApiProvider;

  private final Provider<SurrogateStore> surrogateStoreProvider;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * Only stores the module and providers; none of the providers is queried until provideInstance
   * runs.
   */
  public AppConfigurationDownloaderFactory(AppConfigurationDownloaderModule module,
      Provider<TrackerApi> trackerApiProvider,
      Provider<HttpsUpgradeApi> httpsUpgradeApiProvider,
      Provider<SurrogateStore> surrogateStoreProvider, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.trackerApiProvider = trackerApiProvider;
    this.httpsUpgradeApiProvider = httpsUpgradeApiProvider;
    this.surrogateStoreProvider = surrogateStoreProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public AppConfigurationDownloader provideInstance() {
    return proxyProvide(module, trackerApiProvider, httpsUpgradeApiProvider, surrogateStoreProvider, databaseProvider);
  }

  public static AppConfigurationDownloader proxyProvide(AppConfigurationDownloaderModule instance, Provider<TrackerApi> trackerApiProvider, Provider<HttpsUpgradeApi> httpsUpgradeApiProvider, Provider<SurrogateStore> surrogateStoreProvider, Provider<AppDatabase> databaseProvider) {
    // Each provider is called once per call, in argument order, before the module runs; whether
    // the objects are new each time depends on those providers.
    return provideAppConfigurationDownloader(instance, trackerApiProvider.get(), httpsUpgradeApiProvider.get(), surrogateStoreProvider.get(), databaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it adds no checks on its arguments.
   */
  public static AppConfigurationDownloaderFactory create(AppConfigurationDownloaderModule module,
      Provider<TrackerApi> trackerApiProvider,
      Provider<HttpsUpgradeApi> httpsUpgradeApiProvider,
      Provider<SurrogateStore> surrogateStoreProvider, Provider<AppDatabase> databaseProvider) {
    return new AppConfigurationDownloaderFactory(module, trackerApiProvider, httpsUpgradeApiProvider, surrogateStoreProvider, databaseProvider);
  }

  public static AppConfigurationDownloader provideAppConfigurationDownloader(
      AppConfigurationDownloaderModule instance, TrackerApi trackerApi,
      HttpsUpgradeApi httpsUpgradeApi, SurrogateStore surrogateStore, AppDatabase database) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(instance.appConfigurationDownloader(trackerApi, httpsUpgradeApi, surrogateStore, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
