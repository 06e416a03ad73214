/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for
 * BrowserTabFragmentNew, despite the module's name; the private constructor prevents
 * instantiation.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.home.ui.home.BrowserTabFragmentNew;

@dagger.Module
public abstract class AndroidBindingModule_HomeFragment {
  private AndroidBindingModule_HomeFragment() {}

  @dagger.Subcomponent
  public interface HomeFragmentSubcomponent extends dagger.android.AndroidInjector<BrowserTabFragmentNew> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<BrowserTabFragmentNew> {}
  }
}
