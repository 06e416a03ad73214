/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for HomePageFragment;
 * the private constructor keeps this module from being instantiated.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.home.HomePageFragment;

@dagger.Module
public abstract class AndroidBindingModule_HomePageFragment {
  private AndroidBindingModule_HomePageFragment() {}

  @dagger.Subcomponent
  public interface HomePageFragmentSubcomponent extends dagger.android.AndroidInjector<HomePageFragment> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<HomePageFragment> {}
  }
}
