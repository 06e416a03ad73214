/*
 * Static helper that assigns the given view-model factory directly to the activity's
 * viewModelFactory field.
 */
package com.dradelix.mijisou.onboarding.ui;

import com.dradelix.mijisou.global.ViewModelFactory;

public final class OnboardingActivityMembersInjector {
  public static void injectViewModelFactory(OnboardingActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
