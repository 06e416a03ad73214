/*
 * Dagger factory that builds an AutoCompleteService by handing a Retrofit from its provider to
 * NetworkModule.provideAutocompleteApi. get() runs through provideInstance and proxyProvide to
 * provide, asking the provider for Retrofit and calling the module again on each call, with
 * nothing cached here. Unlike the other factories in this package it has no static create method,
 * so callers use the constructor.
 */
package com.dradelix.mijisou.network;

import com.dradelix.mijisou.browser.autocomplete.api.AutoCompleteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AutocompleteApiFactory implements Factory
{
    private NetworkModule module;
    private Provider<Retrofit> retrofitProvider;

    public AutocompleteApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public AutoCompleteService provideInstance() {
        return proxyProvide(module, retrofitProvider);
    }

    @Override
	public Object get() {
        return provideInstance();
    }

    public static AutoCompleteService proxyProvide(NetworkModule instance, Provider<Retrofit> retrofitProvider) {
        // Retrofit is requested from the provider only at this point, so the provider's own
        // behaviour decides whether instances are shared.
        return provide(instance, retrofitProvider.get());
    }

    public static AutoCompleteService provide(NetworkModule instance, Retrofit retrofit) {
        // If the module returns a null AutoCompleteService, this fails at once with the message.
        return Preconditions.checkNotNull(instance.provideAutocompleteApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
