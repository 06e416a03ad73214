package com.dradelix.mijisou.browser.privacy.ui;

import com.dradelix.mijisou.browser.tabs.session.TabRepository;
import com.dradelix.mijisou.global.ViewModelFactory;

/**
 * Writes the injected view-model factory and tab repository straight into the activity's fields.
 */
public final class TrackerNetworksActivityMembersInjector {
  public static void injectViewModelFactory(TrackerNetworksActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTabRepository(TrackerNetworksActivity instance, TabRepository tabRepository) {
    instance.tabRepository = tabRepository;
  }
}
