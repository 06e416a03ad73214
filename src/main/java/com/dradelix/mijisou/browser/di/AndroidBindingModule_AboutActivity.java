/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for AboutActivity; the
 * private constructor blocks instantiation of this module.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.settings.AboutActivity;

@dagger.Module
public abstract class AndroidBindingModule_AboutActivity {
  private AndroidBindingModule_AboutActivity() {}

  @dagger.Subcomponent
  public interface AboutActivitySubcomponent extends dagger.android.AndroidInjector<AboutActivity> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<AboutActivity> {}
  }
}
