/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for OnboardingActivity
 * from the ui package; the private constructor prevents instantiation.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.onboarding.ui.OnboardingActivity;

@dagger.Module
public abstract class AndroidBindingModule_OnboardingActivity {
  private AndroidBindingModule_OnboardingActivity() {}

  @dagger.Subcomponent
  public interface OnboardingActivitySubcomponent extends dagger.android.AndroidInjector<OnboardingActivity> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<OnboardingActivity> {}
  }
}
