/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for
 * BrowserActivityLegacy, despite the module's name; the private constructor prevents
 * instantiation.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.legacy10.browser.BrowserActivityLegacy;

@dagger.Module
public abstract class AndroidBindingModule_BrowserActivity {
  private AndroidBindingModule_BrowserActivity() {}

  @dagger.Subcomponent
  public interface BrowserActivitySubcomponent extends dagger.android.AndroidInjector<BrowserActivityLegacy> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<BrowserActivityLegacy> {}
  }
}
