package com.dradelix.mijisou.network;

import android.content.Context;

import com.dradelix.mijisou.browser.global.network.AuthInterceptor;
import com.dradelix.mijisou.browser.global.network.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient from a context and both interceptors. Each comes from its own provider,
 * so whether they are shared depends on how those providers are bound.
 */
public final class OkHttpClientFactory implements Factory
{
    private final NetworkModule module;
    private final Provider<Context> contextProvider;
    /**
     * globalServiceA carries the UserAgentInterceptor and globalServiceB the AuthInterceptor. They
     * reach provideOkHttpClient in that order.
     */
    private final Provider<UserAgentInterceptor> globalServiceAProvider;
    private final Provider<AuthInterceptor> globalServiceBProvider;

    public OkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider, Provider<UserAgentInterceptor> globalServiceAProvider, Provider<AuthInterceptor> globalServiceBProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.globalServiceAProvider = globalServiceAProvider;
        this.globalServiceBProvider = globalServiceBProvider;
    }

    @Override
	public Object get() {
        return provideInstance();
    }

    public OkHttpClient provideInstance() {
        return proxyProvide(module, contextProvider, globalServiceAProvider, globalServiceBProvider);
    }

    public static OkHttpClient proxyProvide(NetworkModule instance, Provider<Context> contextProvider, Provider<UserAgentInterceptor> globalServiceAProvider, Provider<AuthInterceptor> globalServiceBProvider) {
        // The context is resolved first, then the two interceptors. No client is kept, so each
        // call builds through the module again.
        return provide(instance, contextProvider.get(), globalServiceAProvider.get(), globalServiceBProvider.get());
    }

    public static OkHttpClientFactory create(NetworkModule module, Provider<Context> contextProvider, Provider<UserAgentInterceptor> globalServiceAProvider, Provider<AuthInterceptor> globalServiceBProvider) {
        return new OkHttpClientFactory(module, contextProvider, globalServiceAProvider, globalServiceBProvider);
    }

    public static OkHttpClient provide(NetworkModule instance, Context context, UserAgentInterceptor globalServiceA, AuthInterceptor globalServiceB) {
        // If the module returns a null client, this fails here with the message.
        return Preconditions.checkNotNull(instance.provideOkHttpClient(context, globalServiceA, globalServiceB), "Cannot return null from a non-@Nullable @Provides method");
    }
}
