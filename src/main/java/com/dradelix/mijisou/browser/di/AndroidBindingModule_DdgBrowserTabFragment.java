/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for
 * DDGBrowserTabFragment, used to inject that fragment; the private constructor prevents
 * instantiation.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.browser.DDGBrowserTabFragment;

@dagger.Module
public abstract class AndroidBindingModule_DdgBrowserTabFragment {
  private AndroidBindingModule_DdgBrowserTabFragment() {}

  @dagger.Subcomponent
  public interface DdgBrowserTabFragmentSubcomponent extends dagger.android.AndroidInjector<DDGBrowserTabFragment> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<DDGBrowserTabFragment> {}
  }
}
