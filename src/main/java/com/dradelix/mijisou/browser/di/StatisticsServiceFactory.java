/*
 * Supplies a StatisticsService to Dagger by gathering three dependencies, a StatisticsConfig, a
 * StatisticsApi and a BrowserEventSource, from their providers and passing them to
 * StatisticsModule.provideStatisticsService. get() runs through the instance method into the
 * static overloads: the Provider overload resolves all three values, and the value overload calls
 * the module and rejects null. Each dependency provider is asked once per get() call, and nothing
 * is kept between calls.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.statistics.BrowserEventSource;
import com.dradelix.mijisou.browser.statistics.api.StatisticsApi;
import com.dradelix.mijisou.browser.statistics.api.StatisticsService;
import com.dradelix.mijisou.browser.statistics.store.StatisticsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StatisticsServiceFactory implements Factory<StatisticsService> {

    private StatisticsModule module;
    private Provider<StatisticsConfig> configProvider;
    private Provider<StatisticsApi> apiProvider;
    private Provider<BrowserEventSource> eventSourceProvider;

    public StatisticsServiceFactory(StatisticsModule module, Provider<StatisticsConfig> configProvider, Provider<StatisticsApi> apiProvider, Provider<BrowserEventSource> eventSourceProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.apiProvider = apiProvider;
        this.eventSourceProvider = eventSourceProvider;
    }

    @Override
    public StatisticsService get() {
        return provideStatisticsService();
    }

    public StatisticsService provideStatisticsService() {
        // Passes the stored providers rather than values, so resolution happens inside the static
        // overload on every call.
        return provideStatisticsService(module, configProvider, apiProvider, eventSourceProvider);
    }

    public static StatisticsService provideStatisticsService(StatisticsModule module, Provider<StatisticsConfig> configProvider, Provider<StatisticsApi> apiProvider, Provider<BrowserEventSource> eventSourceProvider) {
        // Java evaluates arguments left to right, so config is resolved first, then api, then
        // eventSource. Reordering the arguments changes the order in which the providers run.
        return provideStatisticsService(module, configProvider.get(), apiProvider.get(), eventSourceProvider.get());
    }

    public static StatisticsService provideStatisticsService(StatisticsModule module, StatisticsConfig config, StatisticsApi api, BrowserEventSource eventSource) {
        // A null service from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideStatisticsService(config, api, eventSource), "Cannot return null from a non-@Nullable @Provides method");
    }

}
