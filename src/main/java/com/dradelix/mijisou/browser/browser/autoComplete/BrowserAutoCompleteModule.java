/*
 * A Dagger module that supplies AppSettings as an AppSettingsPreferences built on the graph's
 * Context. The provider is unscoped, so each request gets a new instance.
 */
package com.dradelix.mijisou.browser.browser.autoComplete;

import android.content.Context;

import com.dradelix.mijisou.settings.preferences.AppSettings;
import com.dradelix.mijisou.settings.preferences.AppSettingsPreferences;

import dagger.Module;
import dagger.Provides;

/**
 * Needs a Context binding elsewhere in the graph.
 */
@Module
public class BrowserAutoCompleteModule {

    @Provides
    public AppSettings autoCompleteSettings(Context context) {
        return new AppSettingsPreferences(context);
    }
}
