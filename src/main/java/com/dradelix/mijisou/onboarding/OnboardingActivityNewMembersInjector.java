/*
 * Static helper that assigns the given view-model factory directly to the activity's
 * viewModelFactory field.
 */
package com.dradelix.mijisou.onboarding;

import com.dradelix.mijisou.global.ViewModelFactory;

public final class OnboardingActivityNewMembersInjector {
  public static void injectViewModelFactory(OnboardingActivityNew instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
