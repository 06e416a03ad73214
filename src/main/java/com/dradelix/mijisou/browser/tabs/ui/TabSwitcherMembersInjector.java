/*
 * Writes a given ViewModelFactory straight into the viewModelFactory field of a
 * TabSwitcherActivity.
 */
package com.dradelix.mijisou.browser.tabs.ui;

import com.dradelix.mijisou.global.ViewModelFactory;

public final class TabSwitcherMembersInjector {
  public static void injectViewModelFactory(TabSwitcherActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
