/*
 * Dagger factory that builds a SurrogatesApi by passing a Retrofit from its provider to
 * NetworkModule.provideSurrogatesApi. get() goes through provideInstance and proxyProvide to
 * provide on every call, asking for Retrofit anew and rejecting a null result, with nothing cached
 * here.
 */
package com.dradelix.mijisou.network;

import com.dradelix.mijisou.browser.surrogates.api.SurrogatesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SurrogatesApiFactory implements Factory
{
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public SurrogatesApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
	public Object get() {
        return provideInstance();
    }

    public SurrogatesApi provideInstance() {
        return proxyProvide(module, retrofitProvider);
    }

    public static SurrogatesApi proxyProvide(NetworkModule instance, Provider<Retrofit> retrofitProvider) {
        // Retrofit is requested at call time, so the provider's behaviour decides whether it is
        // shared.
        return provide(instance, retrofitProvider.get());
    }

    public static SurrogatesApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new SurrogatesApiFactory(module, retrofitProvider);
    }

    public static SurrogatesApi provide(NetworkModule instance, Retrofit retrofit) {
        // A null API from the module fails here with NullPointerException and this message.
        return Preconditions.checkNotNull(instance.provideSurrogatesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
