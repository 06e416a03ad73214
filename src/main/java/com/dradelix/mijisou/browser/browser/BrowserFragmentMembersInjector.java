/*
 * Writes the given view-model factory straight into the fragment's field, replacing any factory it
 * held before.
 */
package com.dradelix.mijisou.browser.browser;

import com.dradelix.mijisou.global.ViewModelFactory;

public final class BrowserFragmentMembersInjector {
  public static void injectViewModelFactory(BrowserFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
