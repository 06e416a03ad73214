/*
 * Stores the given ViewModelFactory in a HomePageFragment's viewModelFactory field by a plain
 * field assignment.
 */
package com.dradelix.mijisou.home;

import com.dradelix.mijisou.global.ViewModelFactory;

public final class HomePageFragmentMembersInjector {
  public static void injectViewModelFactory(HomePageFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
