/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for HomeActivityLegacy;
 * the private constructor keeps this module from being instantiated.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.legacy10.home.HomeActivityLegacy;

@dagger.Module
public abstract class AndroidBindingModule_HomeActivityLegacy {
  private AndroidBindingModule_HomeActivityLegacy() {}

  @dagger.Subcomponent
  public interface HomeActivityLegacySubcomponent extends dagger.android.AndroidInjector<HomeActivityLegacy> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<HomeActivityLegacy> {}
  }
}
