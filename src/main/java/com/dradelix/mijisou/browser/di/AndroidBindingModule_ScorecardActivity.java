/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for ScorecardActivity;
 * the private constructor keeps this module from being instantiated.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.privacy.ui.ScorecardActivity;

@dagger.Module
public abstract class AndroidBindingModule_ScorecardActivity {
  private AndroidBindingModule_ScorecardActivity() {}

  @dagger.Subcomponent
  public interface ScorecardActivitySubcomponent extends dagger.android.AndroidInjector<ScorecardActivity> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<ScorecardActivity> {}
  }
}
