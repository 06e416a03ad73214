/*
 * Writes the given ViewModelFactory straight into a HomeActivity's viewModelFactory field without
 * checking it.
 */
package com.dradelix.mijisou.home;

import com.dradelix.mijisou.global.ViewModelFactory;

public final class HomeActivityMembersInjector {
  public static void injectViewModelFactory(HomeActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
