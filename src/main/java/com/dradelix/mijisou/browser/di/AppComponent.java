/*
 * Declares the application's Dagger graph as an injector of DradelixApplication; its Builder takes
 * the Application through setApplication before the graph is built.
 */
package com.dradelix.mijisou.browser.di;

import android.app.Application;

import com.dradelix.mijisou.global.DradelixApplication;

import dagger.android.AndroidInjector;

/**
 * The application's object graph; {@link DaggerAppComponent} is its implementation.
 */
public interface AppComponent extends AndroidInjector<DradelixApplication> {

    abstract class Builder extends AndroidInjector.Builder<DradelixApplication> {
        public abstract Builder setApplication(Application application);
    }
}
