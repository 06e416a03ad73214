/*
 * Sets a BrowserActivityLegacy's viewModelFactory field to the given factory by direct assignment,
 * replacing any prior value.
 */
package com.dradelix.mijisou.legacy10.browser;

import com.dradelix.mijisou.global.ViewModelFactory;

public final class BrowserActivityLegacyMembersInjector {
  public static void injectViewModelFactory(BrowserActivityLegacy instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
