/*
 * Supplies Android's JobScheduler to Dagger through JobsModule.provideJobScheduler, using a
 * Context drawn from the held provider. get() delegates to the instance method, which passes the
 * stored module and provider to the static overloads: the first resolves the Context, and the
 * second calls the module. Nothing is cached between calls.
 */
package com.dradelix.mijisou.browser.di;

import android.app.job.JobScheduler;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JobSchedulerFactory implements Factory<JobScheduler> {
    private final JobsModule module;
    private final Provider<Context> contextProvider;

    @Override
    public JobScheduler get() {
        return provideJobScheduler();
    }

    public JobSchedulerFactory(JobsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public JobScheduler provideJobScheduler() {
        return provideJobScheduler(module, contextProvider);
    }

    public static JobScheduler provideJobScheduler(JobsModule module, Provider<Context> contextProvider) {
        return provideJobScheduler(module, contextProvider.get());
    }

    public static JobSchedulerFactory create(JobsModule module, Provider<Context> contextProvider) {
        return new JobSchedulerFactory(module, contextProvider);
    }

    public static JobScheduler provideJobScheduler(JobsModule module, Context context) {
        // A null scheduler from the module is turned into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideJobScheduler(context), "Cannot return null from a non-@Nullable @Provides method");
    }

}
