/*
 * Sets the viewModelFactory field of a HomeActivityLegacy2 instance to the given factory,
 * replacing any earlier value.
 */
package com.dradelix.mijisou.home;

import com.dradelix.mijisou.global.ViewModelFactory;

public final class HomeActivityLegacy2MembersInjector {
  public static void injectViewModelFactory(HomeActivityLegacy2 instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
