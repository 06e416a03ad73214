package com.dradelix.mijisou.browser.privacy.ui;

import com.dradelix.mijisou.browser.tabs.session.TabRepository;
import com.dradelix.mijisou.global.ViewModelFactory;

/**
 * Writes the injected view-model factory and tab repository straight into the activity's fields.
 */
public final class PrivacyPracticesActivityMembersInjector {
  public static void injectViewModelFactory(PrivacyPracticesActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTabRepository(PrivacyPracticesActivity instance, TabRepository tabRepository) {
    instance.tabRepository = tabRepository;
  }
}
