/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for
 * OnboardingActivityNew, used to inject that activity; the private constructor prevents
 * instantiation.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.onboarding.OnboardingActivityNew;

@dagger.Module
public abstract class AndroidBindingModule_OnboardingActivityNew {
  private AndroidBindingModule_OnboardingActivityNew() {}

  @dagger.Subcomponent
  public interface OnboardingActivityNewSubcomponent extends dagger.android.AndroidInjector<OnboardingActivityNew> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<OnboardingActivityNew> {}
  }
}
