/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for
 * PrivacyDashboardActivity, through which the activity gets its fields injected; the private
 * constructor prevents instantiation.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.privacy.ui.PrivacyDashboardActivity;

@dagger.Module
public abstract class AndroidBindingModule_PrivacyDashboardActivity {
  private AndroidBindingModule_PrivacyDashboardActivity() {}

  @dagger.Subcomponent
  public interface PrivacyDashboardActivitySubcomponent extends dagger.android.AndroidInjector<PrivacyDashboardActivity> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<PrivacyDashboardActivity> {}
  }
}
