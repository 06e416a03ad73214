/*
 * Tells Dagger how to build the SurrogateDataSource: each call makes a new one, and @Singleton
 * makes the component that holds this module keep the first.
 */
package com.dradelix.mijisou.browser.surrogates.di;

import com.dradelix.mijisou.browser.surrogates.SurrogateDataSource;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ResourceSurrogateModule {

    @Provides
    @Singleton
    public SurrogateDataSource provideSurrogateDataSource() {
        return new SurrogateDataSource();
    }
}
