/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for
 * TrackerNetworksActivity, through which the activity gets its fields injected; the private
 * constructor prevents instantiation.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.privacy.ui.TrackerNetworksActivity;

@dagger.Module
public abstract class AndroidBindingModule_TrackerNetworksActivity {
  private AndroidBindingModule_TrackerNetworksActivity() {}

  @dagger.Subcomponent
  public interface TrackerNetworksActivitySubcomponent extends dagger.android.AndroidInjector<TrackerNetworksActivity> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<TrackerNetworksActivity> {}
  }
}
