/*
 * Supplies the StatisticsApi to Dagger by passing the Retrofit instance from the held provider to
 * StatisticsModule.provideStatisticsApi. Each get() resolves Retrofit anew through its provider
 * before calling the module, and this class caches no result.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.statistics.api.StatisticsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class StatisticsApiFactory implements Factory<StatisticsApi> {

    private StatisticsModule module;
    private Provider<Retrofit> retrofitProvider;

    public StatisticsApiFactory(StatisticsModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public StatisticsApi get() {
        return provideStatisticsApi();
    }

    public StatisticsApi provideStatisticsApi() {
        return provideStatisticsApi(module, retrofitProvider);
    }

    public static StatisticsApi provideStatisticsApi(StatisticsModule module, Provider<Retrofit> retrofitProvider) {
        return provideStatisticsApi(module, retrofitProvider.get());
    }

    public static StatisticsApi provideStatisticsApi(StatisticsModule module, Retrofit retrofit) {
        // Throws a NullPointerException with this message when the module returns null, rather
        // than passing the null on.
        return Preconditions.checkNotNull(module.provideStatisticsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

}
