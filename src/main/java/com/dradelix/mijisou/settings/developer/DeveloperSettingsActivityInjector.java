package com.dradelix.mijisou.settings.developer;

import com.dradelix.mijisou.settings.preferences.AppSettings;

/**
 * Writes the injected settings straight into the activity's appSettingsPreferencesStore field.
 */
public final class DeveloperSettingsActivityInjector {
  public static void injectAppSettings(DeveloperSettingsActivity instance, AppSettings appSettings) {
    instance.appSettingsPreferencesStore = appSettings;
  }
}
