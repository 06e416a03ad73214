/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for
 * PrivacyPracticesActivity, despite the module's name; the private constructor prevents
 * instantiation.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.privacy.ui.PrivacyPracticesActivity;

@dagger.Module
public abstract class AndroidBindingModule_PrivacyTermsActivity {
  private AndroidBindingModule_PrivacyTermsActivity() {}

  @dagger.Subcomponent
  public interface PrivacyPracticesActivitySubcomponent extends dagger.android.AndroidInjector<PrivacyPracticesActivity> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<PrivacyPracticesActivity> {}
  }
}
