/*
 * Copies the given ViewModelFactory reference into the viewModelFactory field of a BaseFragment.
 */
package com.dradelix.mijisou.global;

public final class BaseFragmentMembersInjector {
  public static void injectViewModelFactory(BaseFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
