package com.dradelix.mijisou.browser.privacy.ui;

import com.dradelix.mijisou.browser.tabs.session.TabRepository;
import com.dradelix.mijisou.global.ViewModelFactory;

/**
 * Writes the injected view-model factory and tab repository straight into the activity's fields.
 */
public final class ScorecardActivityMembersInjector {
  public static void injectViewModelFactory(ScorecardActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTabRepository(ScorecardActivity instance, TabRepository tabRepository) {
    instance.tabRepository = tabRepository;
  }
}
