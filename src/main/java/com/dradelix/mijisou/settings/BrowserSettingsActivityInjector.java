/*
 * Static helper that assigns the given view-model factory directly to the settings activity's
 * viewModelFactory field.
 */
package com.dradelix.mijisou.settings;

import com.dradelix.mijisou.global.ViewModelFactory;

public final class BrowserSettingsActivityInjector {
  public static void injectViewModelFactory(BrowserSettingsActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
