/*
 * Provides the system JobScheduler as a singleton, taken from the Context by a cast of
 * getSystemService's result.
 */
package com.dradelix.mijisou.browser.di;

import android.app.job.JobScheduler;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class JobsModule {

    @Provides
    @Singleton
    public JobScheduler provideJobScheduler(Context context) {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }
}
