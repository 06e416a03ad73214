/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for
 * BrowserSettingsActivity, through which the activity gets its fields injected; the private
 * constructor prevents instantiation.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.settings.BrowserSettingsActivity;

@dagger.Module
public abstract class AndroidBindingModule_BrowserSettingsActivity {
  private AndroidBindingModule_BrowserSettingsActivity() {}

  @dagger.Subcomponent
  public interface BrowserSettingsActivitySubcomponent extends dagger.android.AndroidInjector<BrowserSettingsActivity> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<BrowserSettingsActivity> {}
  }
}
