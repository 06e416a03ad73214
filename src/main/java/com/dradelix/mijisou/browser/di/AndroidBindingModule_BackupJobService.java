/*
 * Declares a Dagger subcomponent and Builder that produce an AndroidInjector for BackupJobService;
 * the private constructor keeps this module from being instantiated.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.settings.job.BackupJobService;

@dagger.Module
public abstract class AndroidBindingModule_BackupJobService {
  private AndroidBindingModule_BackupJobService() {}

  @dagger.Subcomponent
  public interface BackupJobServiceSubcomponent extends dagger.android.AndroidInjector<BackupJobService> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<BackupJobService> {}
  }
}
