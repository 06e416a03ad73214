/*
 * Declares a Dagger subcomponent whose Builder yields an AndroidInjector for
 * AppConfigurationJobService, so the service's fields can be injected; the private constructor
 * stops instantiation.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.job.AppConfigurationJobService;

@dagger.Module
public abstract class AndroidBindingModule_AppConfigurationJobService {
  private AndroidBindingModule_AppConfigurationJobService() {}

  @dagger.Subcomponent
  public interface AppConfigurationJobServiceSubcomponent extends dagger.android.AndroidInjector<AppConfigurationJobService> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<AppConfigurationJobService> {}
  }
}
