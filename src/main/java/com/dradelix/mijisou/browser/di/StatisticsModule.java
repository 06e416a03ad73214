/*
 * Wires the statistics client: Retrofit generates StatisticsApi, and StatisticsService combines
 * that API with the config and the event source.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.statistics.BrowserEventSource;
import com.dradelix.mijisou.browser.statistics.api.StatisticsApi;
import com.dradelix.mijisou.browser.statistics.api.StatisticsService;
import com.dradelix.mijisou.browser.statistics.store.StatisticsConfig;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

@Module
public class StatisticsModule {

    @Provides
    public StatisticsApi provideStatisticsApi(Retrofit retrofit) {
        return retrofit.create(StatisticsApi.class);
    }

    /**
     * Unscoped, so each injection gets a new StatisticsService.
     */
    @Provides
    public StatisticsService provideStatisticsService(StatisticsConfig config, StatisticsApi api, BrowserEventSource eventSource) {
        return new StatisticsService(config, api, eventSource);
    }
}
