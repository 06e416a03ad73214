/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for
 * DeveloperSettingsActivity, used to inject that activity; the private constructor prevents
 * instantiation.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.settings.developer.DeveloperSettingsActivity;

@dagger.Module
public abstract class AndroidBindingModule_DeveloperSettingsActivity {
  private AndroidBindingModule_DeveloperSettingsActivity() {}

  @dagger.Subcomponent
  public interface DeveloperSettingsActivitySubcomponent extends dagger.android.AndroidInjector<DeveloperSettingsActivity> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<DeveloperSettingsActivity> {}
  }
}
