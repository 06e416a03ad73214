/*
 * Each get() call pulls the three dependencies from their providers, in the order settings,
 * statistics config, event source, and hands them to BrowserModule.browserPresenter, so every call
 * reaches the module.
 */
package com.dradelix.mijisou.browser.browser.di;

import com.dradelix.mijisou.browser.statistics.BrowserEventSource;
import com.dradelix.mijisou.browser.statistics.store.StatisticsConfig;
import com.dradelix.mijisou.browser.browser.BrowserSettings;
import com.dradelix.mijisou.browser.browser.BrowserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the BrowserPresenter through the module from BrowserSettings, a StatisticsConfig and an
 * BrowserEventSource.
 */
public final class BrowserPresenterFactory implements Factory<BrowserPresenter> {
   private BrowserModule module;

   private Provider<BrowserSettings> browserSettingsProvider;

   private Provider<StatisticsConfig> statisticsConfigProvider;

   private Provider<BrowserEventSource> eventSourceProvider;

   /**
    * The providers are only stored here; none of them is called until get() or provideInstance
    * runs.
    */
   public BrowserPresenterFactory(BrowserModule module, Provider<BrowserSettings> browserSettingsProvider, Provider<StatisticsConfig> statisticsConfigProvider, Provider<BrowserEventSource> eventSourceProvider) {
      this.module = module;
      this.browserSettingsProvider = browserSettingsProvider;
      this.statisticsConfigProvider = statisticsConfigProvider;
      this.eventSourceProvider = eventSourceProvider;
   }

   @Override
   public BrowserPresenter get() {
      return this.provideInstance();
   }

   public BrowserPresenter provideInstance() {
      return proxyProvide(this.module, this.browserSettingsProvider, this.statisticsConfigProvider, this.eventSourceProvider);
   }

   public static BrowserPresenter proxyProvide(BrowserModule instance, Provider<BrowserSettings> browserSettingsProvider, Provider<StatisticsConfig> statisticsConfigProvider, Provider<BrowserEventSource> eventSourceProvider) {
      // The three provider calls run in argument order before the module method, so a failure
      // while producing the settings, config or event source surfaces here before any presenter is
      // built.
      return provideBrowserPresenter(instance, browserSettingsProvider.get(), statisticsConfigProvider.get(), eventSourceProvider.get());
   }

   /**
    * This static form lets a caller that already holds the three objects build a presenter without
    * going through providers.
    */
   public static BrowserPresenter provideBrowserPresenter(BrowserModule instance, BrowserSettings browserSettings, StatisticsConfig statisticsConfig, BrowserEventSource eventSource) {
      // If the module returns null, checkNotNull throws a NullPointerException with this message.
      return Preconditions.checkNotNull(instance.browserPresenter(browserSettings, statisticsConfig, eventSource), "Cannot return null from a non-@Nullable @Provides method");
   }
}
