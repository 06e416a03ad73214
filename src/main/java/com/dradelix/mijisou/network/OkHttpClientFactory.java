/*
 * Dagger factory that produces the OkHttpClient through NetworkModule.provideOkHttpClient, handing
 * it a Context, a UserAgentInterceptor and an AuthInterceptor drawn from three providers. Each
 * get() resolves all three again, calls the module and checks its result for null, caching nothing
 * here. The OkHttpClient it yields is the type RetrofitFactory takes through its provider, so this
 * factory sits beneath Retrofit and the API services built on it.
 */
package com.dradelix.mijisou.network;

import android.content.Context;

import com.dradelix.mijisou.browser.global.network.AuthInterceptor;
import com.dradelix.mijisou.browser.global.network.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory
{
    private final NetworkModule module;
    private final Provider<Context> contextProvider;
    private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;
    private final Provider<AuthInterceptor> authInterceptorProvider;

    /**
     * Providers are only stored here; none of them is invoked until get() or provideInstance runs.
     */
    public OkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider, Provider<UserAgentInterceptor> userAgentInterceptorProvider, Provider<AuthInterceptor> authInterceptorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.userAgentInterceptorProvider = userAgentInterceptorProvider;
        this.authInterceptorProvider = authInterceptorProvider;
    }

    @Override
	public Object get() {
        return provideInstance();
    }

    public OkHttpClient provideInstance() {
        return proxyProvide(module, contextProvider, userAgentInterceptorProvider, authInterceptorProvider);
    }

    public static OkHttpClient proxyProvide(NetworkModule instance, Provider<Context> contextProvider, Provider<UserAgentInterceptor> userAgentInterceptorProvider, Provider<AuthInterceptor> authInterceptorProvider) {
        // Arguments are evaluated left to right, so the Context is resolved first, then the user
        // agent interceptor, then the auth interceptor; a provider that throws stops the ones
        // after it from being asked.
        return provide(instance, contextProvider.get(), userAgentInterceptorProvider.get(), authInterceptorProvider.get());
    }

    public static OkHttpClientFactory create(NetworkModule module, Provider<Context> contextProvider, Provider<UserAgentInterceptor> userAgentInterceptorProvider, Provider<AuthInterceptor> authInterceptorProvider) {
        return new OkHttpClientFactory(module, contextProvider, userAgentInterceptorProvider, authInterceptorProvider);
    }

    public static OkHttpClient provide(NetworkModule instance, Context context, UserAgentInterceptor userAgentInterceptor, AuthInterceptor authInterceptor) {
        // A null client from the module fails here with NullPointerException and this message,
        // before any Retrofit is built on it.
        return Preconditions.checkNotNull(instance.provideOkHttpClient(context, userAgentInterceptor, authInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
