/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for BrowserTabFragment;
 * the private constructor keeps this module from being instantiated.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.browser.BrowserTabFragment;

@dagger.Module
public abstract class AndroidBindingModule_BrowserTabFragment {
  private AndroidBindingModule_BrowserTabFragment() {}

  @dagger.Subcomponent
  public interface BrowserTabFragmentSubcomponent extends dagger.android.AndroidInjector<BrowserTabFragment> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<BrowserTabFragment> {}
  }
}
