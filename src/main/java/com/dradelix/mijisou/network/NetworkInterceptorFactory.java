/*
 * Dagger factory that produces an AuthInterceptor from NetworkModule.provideAuthInterceptor, fed
 * with a Context taken from its provider on each get(). The call path is get, provideInstance,
 * proxyProvide and then provide, where a null from the module is rejected; no instance is kept
 * between calls.
 */
package com.dradelix.mijisou.network;

import android.content.Context;

import com.dradelix.mijisou.browser.global.network.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkInterceptorFactory implements Factory
{
    private final NetworkModule module;
    private final Provider<Context> contextProvider;

    public NetworkInterceptorFactory(NetworkModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
	public Object get() {
        return provideInstance();
    }

    public AuthInterceptor provideInstance() {
        return proxyProvide(module, contextProvider);
    }

    public static AuthInterceptor proxyProvide(NetworkModule instance, Provider<Context> contextProvider) {
        // The Context is fetched from the provider on every call, not once at construction.
        return provide(instance, contextProvider.get());
    }

    public static NetworkInterceptorFactory create(NetworkModule module, Provider<Context> contextProvider) {
        return new NetworkInterceptorFactory(module, contextProvider);
    }

    public static AuthInterceptor provide(NetworkModule instance, Context context) {
        // A null interceptor from the module fails here with NullPointerException and this
        // message.
        return Preconditions.checkNotNull(instance.provideAuthInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
