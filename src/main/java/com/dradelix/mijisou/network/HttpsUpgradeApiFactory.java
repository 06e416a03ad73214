/*
 * get() runs provideInstance, then proxyProvide, which pulls a Retrofit from the provider, then
 * provide, which calls the module and rejects a null result. create is a static shortcut for the
 * constructor, and provide can be called directly with an already resolved module and Retrofit.
 */
package com.dradelix.mijisou.network;

import com.dradelix.mijisou.browser.httpsupgrade.api.HttpsUpgradeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies HttpsUpgradeService through the module's provideHttpsUpgradeApi. No instance is kept
 * between get() calls.
 */
public final class HttpsUpgradeApiFactory implements Factory
{
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public HttpsUpgradeApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
	public Object get() {
        return provideInstance();
    }

    public HttpsUpgradeService provideInstance() {
        return proxyProvide(module, retrofitProvider);
    }

    public static HttpsUpgradeService proxyProvide(NetworkModule instance, Provider<Retrofit> retrofitProvider) {
        // The provider is asked for Retrofit on every call, so the service is rebuilt from
        // whatever Retrofit it returns each time.
        return provide(instance, retrofitProvider.get());
    }

    public static HttpsUpgradeApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new HttpsUpgradeApiFactory(module, retrofitProvider);
    }

    public static HttpsUpgradeService provide(NetworkModule instance, Retrofit retrofit) {
        // A null from the module is turned into a NullPointerException carrying this message here,
        // rather than reaching the injection site.
        return Preconditions.checkNotNull(instance.provideHttpsUpgradeApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
