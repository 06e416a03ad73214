package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.statistics.BrowserEventSource;
import com.dradelix.mijisou.browser.statistics.api.StatisticsApi;
import com.dradelix.mijisou.browser.statistics.api.StatisticsService;
import com.dradelix.mijisou.browser.statistics.store.StatisticsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds StatisticsService from three provided dependencies. Nothing is cached, so each get()
 * resolves all three and calls the module again.
 */
public final class StatisticsServiceFactory implements Factory<StatisticsService> {

    private StatisticsModule module;
    private Provider<StatisticsConfig> configProvider;
    private Provider<StatisticsApi> apiProvider;
    private Provider<BrowserEventSource> variantProvider;

    public StatisticsServiceFactory(StatisticsModule module, Provider<StatisticsConfig> configProvider, Provider<StatisticsApi> apiProvider, Provider<BrowserEventSource> variantProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.apiProvider = apiProvider;
        this.variantProvider = variantProvider;
    }

    @Override
    public StatisticsService get() {
        return provideStatisticsService();
    }

    public StatisticsService provideStatisticsService() {
        return provideStatisticsService(module, configProvider, apiProvider, variantProvider);
    }

    public static StatisticsService provideStatisticsService(StatisticsModule module, Provider<StatisticsConfig> configProvider, Provider<StatisticsApi> apiProvider, Provider<BrowserEventSource> variantProvider) {
        // Java evaluates arguments left to right, so config is resolved first, then api, then
        // variant. Reordering the arguments changes the order in which the providers run.
        return provideStatisticsService(module, configProvider.get(), apiProvider.get(), variantProvider.get());
    }

    public static StatisticsService provideStatisticsService(StatisticsModule module, StatisticsConfig config, StatisticsApi api, BrowserEventSource variant) {
        // Throws NullPointerException with this message if provideStatisticsService returns null.
        return Preconditions.checkNotNull(module.provideStatisticsService(config, api, variant), "Cannot return null from a non-@Nullable @Provides method");
    }

}
