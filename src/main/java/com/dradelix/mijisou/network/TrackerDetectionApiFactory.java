/*
 * Dagger factory that builds a TrackerDetectionApi by passing a Retrofit from its provider to
 * NetworkModule.provideTrackerDetectionApi. get() goes through provideInstance and proxyProvide to
 * provide on every call, asking for Retrofit anew and rejecting a null result, with nothing cached
 * here.
 */
package com.dradelix.mijisou.network;

import com.dradelix.mijisou.browser.trackerdetection.api.TrackerDetectionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TrackerDetectionApiFactory implements Factory
{
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public TrackerDetectionApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
	public Object get() {
        return provideInstance();
    }

    public TrackerDetectionApi provideInstance() {
        return proxyProvide(module, retrofitProvider);
    }

    public static TrackerDetectionApi proxyProvide(NetworkModule instance, Provider<Retrofit> retrofitProvider) {
        // Retrofit is requested at call time, so the provider's behaviour decides whether it is
        // shared.
        return provide(instance, retrofitProvider.get());
    }

    public static TrackerDetectionApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new TrackerDetectionApiFactory(module, retrofitProvider);
    }

    public static TrackerDetectionApi provide(NetworkModule instance, Retrofit retrofit) {
        // A null API from the module fails here with NullPointerException and this message.
        return Preconditions.checkNotNull(instance.provideTrackerDetectionApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
