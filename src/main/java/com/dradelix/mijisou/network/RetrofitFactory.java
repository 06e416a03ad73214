/*
 * Dagger factory that builds Retrofit through NetworkModule.provideRetrofit from an OkHttpClient
 * and a Moshi instance, both pulled from providers on every get(). The API factories in this
 * package take a Provider of Retrofit, so this factory sits between the HTTP client and the
 * service interfaces. A null result from the module is rejected, and no instance is kept between
 * calls.
 */
package com.dradelix.mijisou.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory
{
    private final NetworkModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Moshi> moshiProvider;

    public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
	public Object get() {
        return provideInstance();
    }

    public Retrofit provideInstance() {
        return proxyProvide(module, okHttpClientProvider, moshiProvider);
    }

    public static Retrofit proxyProvide(NetworkModule instance, Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
        // The client is resolved before Moshi, so a failing OkHttpClient provider means Moshi is
        // never requested.
        return provide(instance, okHttpClientProvider.get(), moshiProvider.get());
    }

    public static RetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
        return new RetrofitFactory(module, okHttpClientProvider, moshiProvider);
    }

    public static Retrofit provide(NetworkModule instance, OkHttpClient okHttpClient, Moshi moshi) {
        // A null Retrofit from the module fails here with NullPointerException and this message.
        return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient, moshi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
