/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for LaunchActivity; the
 * private constructor keeps this module from being instantiated.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.home.LaunchActivity;

@dagger.Module
public abstract class AndroidBindingModule_LaunchActivity {
  private AndroidBindingModule_LaunchActivity() {}

  @dagger.Subcomponent
  public interface LaunchActivitySubcomponent extends dagger.android.AndroidInjector<LaunchActivity> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<LaunchActivity> {}
  }
}
