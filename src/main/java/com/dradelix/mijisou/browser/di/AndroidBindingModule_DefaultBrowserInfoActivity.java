/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for
 * DefaultBrowserInfoActivity, the path by which its defaultBrowserCapability field can be filled;
 * the private constructor prevents instantiation.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.browser.defaultBrowsing.DefaultBrowserInfoActivity;

@dagger.Module
public abstract class AndroidBindingModule_DefaultBrowserInfoActivity {
  private AndroidBindingModule_DefaultBrowserInfoActivity() {}

  @dagger.Subcomponent
  public interface DefaultBrowserInfoActivitySubcomponent extends dagger.android.AndroidInjector<DefaultBrowserInfoActivity> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<DefaultBrowserInfoActivity> {}
  }
}
