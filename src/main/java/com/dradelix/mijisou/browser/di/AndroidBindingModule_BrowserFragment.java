/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for BrowserFragment; the
 * private constructor keeps this module from being instantiated.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.browser.BrowserFragment;

@dagger.Module
public abstract class AndroidBindingModule_BrowserFragment {
  private AndroidBindingModule_BrowserFragment() {}

  @dagger.Subcomponent
  public interface BrowserFragmentSubcomponent extends dagger.android.AndroidInjector<BrowserFragment> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<BrowserFragment> {}
  }
}
