/*
 * A Dagger module that builds the browser's navigator, default-browser capability and presenter
 * from the bindings the graph supplies. No provider is scoped, so every injection point gets a new
 * instance, and objects made this way share no state.
 */
package com.dradelix.mijisou.browser.browser.di;

import android.content.Context;

import com.dradelix.mijisou.browser.browser.BrowserNavigator;
import com.dradelix.mijisou.browser.browser.BrowserPresenter;
import com.dradelix.mijisou.browser.browser.BrowserSettings;
import com.dradelix.mijisou.browser.browser.defaultBrowsing.DefaultBrowserCapability;
import com.dradelix.mijisou.browser.global.install.AppInstallStore;
import com.dradelix.mijisou.browser.statistics.BrowserEventSource;
import com.dradelix.mijisou.browser.statistics.store.StatisticsConfig;

import dagger.Module;
import dagger.Provides;

@Module
public class BrowserModule {

    @Provides
    public BrowserNavigator browserNavigator() {
        return new BrowserNavigator();
    }

    /**
     * Context and AppInstallStore must be bound elsewhere in the graph.
     */
    @Provides
    public DefaultBrowserCapability defaultBrowserCapability(Context context, AppInstallStore appInstallStore) {
        return new DefaultBrowserCapability(context, appInstallStore);
    }

    /**
     * BrowserSettings, StatisticsConfig and BrowserEventSource come from other bindings in the
     * graph.
     */
    @Provides
    public BrowserPresenter browserPresenter(BrowserSettings browserSettings, StatisticsConfig statisticsConfig, BrowserEventSource eventSource) {
        return new BrowserPresenter(browserSettings, statisticsConfig, eventSource);
    }
}
