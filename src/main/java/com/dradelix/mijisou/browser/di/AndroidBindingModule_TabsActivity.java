/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for TabSwitcherActivity,
 * despite the module's name; the private constructor prevents instantiation.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.tabs.ui.TabSwitcherActivity;

@dagger.Module
public abstract class AndroidBindingModule_TabsActivity {
  private AndroidBindingModule_TabsActivity() {}

  @dagger.Subcomponent
  public interface TabSwitcherActivitySubcomponent extends dagger.android.AndroidInjector<TabSwitcherActivity> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<TabSwitcherActivity> {}
  }
}
