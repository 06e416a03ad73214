/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for HomeActivity; the
 * private constructor prevents instantiation.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.home.HomeActivity;

@dagger.Module
public abstract class AndroidBindingModule_HomeActivity {
  private AndroidBindingModule_HomeActivity() {}

  @dagger.Subcomponent
  public interface HomeActivitySubcomponent extends dagger.android.AndroidInjector<HomeActivity> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<HomeActivity> {}
  }
}
