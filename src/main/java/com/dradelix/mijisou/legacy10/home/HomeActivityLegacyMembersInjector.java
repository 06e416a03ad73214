/*
 * Assigns the given ViewModelFactory to the viewModelFactory field of a HomeActivityLegacy, the
 * field its onCreate reads.
 */
package com.dradelix.mijisou.legacy10.home;

import com.dradelix.mijisou.global.ViewModelFactory;

public final class HomeActivityLegacyMembersInjector {
  public static void injectViewModelFactory(HomeActivityLegacy instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
