/*
 * Provides one shared Moshi instance with only its built-in adapters.
 */
package com.dradelix.mijisou.browser.di;

import com.squareup.moshi.Moshi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class JsonModule {

    @Provides
    @Singleton
    public Moshi provideMoshi() {
        return new Moshi.Builder().build();
    }
}
