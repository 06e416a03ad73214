/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for HomeActivityLegacy2;
 * the private constructor keeps this module from being instantiated.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.home.HomeActivityLegacy2;

@dagger.Module
public abstract class AndroidBindingModule_HomeActivityLegacy2 {
  private AndroidBindingModule_HomeActivityLegacy2() {}

  @dagger.Subcomponent
  public interface HomeActivityLegacy2Subcomponent extends dagger.android.AndroidInjector<HomeActivityLegacy2> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<HomeActivityLegacy2> {}
  }
}
