package com.dradelix.mijisou.network;

import android.app.job.JobScheduler;

import com.dradelix.mijisou.browser.job.AppConfigurationDownloader;
import com.dradelix.mijisou.browser.job.AppConfigurationSyncer;
import com.dradelix.mijisou.global.job.AppConfigJobInfoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an AppConfigurationSyncer from the module and three providers. No instance is kept, so
 * each get() calls provideAppConfigurationSyncer again.
 */
public final class JobServiceFactory implements Factory
{
    private final NetworkModule module;
    /**
     * globalRepositoryProvider supplies the AppConfigJobInfoFactory and jobDispatcherProvider the
     * AppConfigurationDownloader. provide takes them in that order.
     */
    private final Provider<AppConfigJobInfoFactory> globalRepositoryProvider;
    private final Provider<JobScheduler> jobSchedulerProvider;
    private final Provider<AppConfigurationDownloader> jobDispatcherProvider;

    public JobServiceFactory(NetworkModule module, Provider<AppConfigJobInfoFactory> globalRepositoryProvider, Provider<JobScheduler> jobSchedulerProvider, Provider<AppConfigurationDownloader> jobDispatcherProvider) {
        this.module = module;
        this.globalRepositoryProvider = globalRepositoryProvider;
        this.jobSchedulerProvider = jobSchedulerProvider;
        this.jobDispatcherProvider = jobDispatcherProvider;
    }

    @Override
	public Object get() {
        return provideInstance();
    }

    public AppConfigurationSyncer provideInstance() {
        return proxyProvide(module, globalRepositoryProvider, jobSchedulerProvider, jobDispatcherProvider);
    }

    public static AppConfigurationSyncer proxyProvide(NetworkModule instance, Provider<AppConfigJobInfoFactory> globalRepositoryProvider, Provider<JobScheduler> jobSchedulerProvider, Provider<AppConfigurationDownloader> jobDispatcherProvider) {
        // All three providers are resolved before the module is called, in argument order. If one
        // throws, the later ones are never asked.
        return provide(instance, globalRepositoryProvider.get(), jobSchedulerProvider.get(), jobDispatcherProvider.get());
    }

    public static JobServiceFactory create(NetworkModule module, Provider<AppConfigJobInfoFactory> globalRepositoryProvider, Provider<JobScheduler> jobSchedulerProvider, Provider<AppConfigurationDownloader> jobDispatcherProvider) {
        return new JobServiceFactory(module, globalRepositoryProvider, jobSchedulerProvider, jobDispatcherProvider);
    }

    public static AppConfigurationSyncer provide(NetworkModule instance, AppConfigJobInfoFactory globalRepository, JobScheduler jobScheduler, AppConfigurationDownloader jobDispatcher) {
        // If the module returns a null syncer, this fails here with the message.
        return Preconditions.checkNotNull(instance.provideAppConfigurationSyncer(globalRepository, jobScheduler, jobDispatcher), "Cannot return null from a non-@Nullable @Provides method");
    }
}
