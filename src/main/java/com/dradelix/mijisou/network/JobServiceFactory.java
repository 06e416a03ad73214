/*
 * Dagger factory for AppConfigurationSyncer, built by NetworkModule.provideAppConfigurationSyncer
 * from three dependencies: an AppConfigJobInfoFactory, a JobScheduler and an
 * AppConfigurationDownloader. Each get() pulls all three from their providers, passes them to the
 * module and checks that the result is non-null, caching nothing. create and the constructor are
 * equivalent, and provide takes already resolved objects for callers that hold them.
 */
package com.dradelix.mijisou.network;

import android.app.job.JobScheduler;

import com.dradelix.mijisou.browser.job.AppConfigurationDownloader;
import com.dradelix.mijisou.browser.job.AppConfigurationSyncer;
import com.dradelix.mijisou.global.job.AppConfigJobInfoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobServiceFactory implements Factory
{
    private final NetworkModule module;
    private final Provider<AppConfigJobInfoFactory> appConfigJobInfoFactoryProvider;
    private final Provider<JobScheduler> jobSchedulerProvider;
    private final Provider<AppConfigurationDownloader> appConfigurationDownloaderProvider;

    /**
     * All four arguments are stored as given without checks; no provider is called until get().
     */
    public JobServiceFactory(NetworkModule module, Provider<AppConfigJobInfoFactory> appConfigJobInfoFactoryProvider, Provider<JobScheduler> jobSchedulerProvider, Provider<AppConfigurationDownloader> appConfigurationDownloaderProvider) {
        this.module = module;
        this.appConfigJobInfoFactoryProvider = appConfigJobInfoFactoryProvider;
        this.jobSchedulerProvider = jobSchedulerProvider;
        this.appConfigurationDownloaderProvider = appConfigurationDownloaderProvider;
    }

    @Override
	public Object get() {
        return provideInstance();
    }

    public AppConfigurationSyncer provideInstance() {
        return proxyProvide(module, appConfigJobInfoFactoryProvider, jobSchedulerProvider, appConfigurationDownloaderProvider);
    }

    public static AppConfigurationSyncer proxyProvide(NetworkModule instance, Provider<AppConfigJobInfoFactory> appConfigJobInfoFactoryProvider, Provider<JobScheduler> jobSchedulerProvider, Provider<AppConfigurationDownloader> appConfigurationDownloaderProvider) {
        // Java evaluates these arguments left to right, so the job info factory is resolved first,
        // then the scheduler, then the downloader; if one provider throws, the later ones are
        // never asked.
        return provide(instance, appConfigJobInfoFactoryProvider.get(), jobSchedulerProvider.get(), appConfigurationDownloaderProvider.get());
    }

    public static JobServiceFactory create(NetworkModule module, Provider<AppConfigJobInfoFactory> appConfigJobInfoFactoryProvider, Provider<JobScheduler> jobSchedulerProvider, Provider<AppConfigurationDownloader> appConfigurationDownloaderProvider) {
        return new JobServiceFactory(module, appConfigJobInfoFactoryProvider, jobSchedulerProvider, appConfigurationDownloaderProvider);
    }

    public static AppConfigurationSyncer provide(NetworkModule instance, AppConfigJobInfoFactory appConfigJobInfoFactory, JobScheduler jobScheduler, AppConfigurationDownloader appConfigurationDownloader) {
        // If provideAppConfigurationSyncer returns null, checkNotNull throws NullPointerException
        // with this message instead of handing null to whatever depends on the syncer.
        return Preconditions.checkNotNull(instance.provideAppConfigurationSyncer(appConfigJobInfoFactory, jobScheduler, appConfigurationDownloader), "Cannot return null from a non-@Nullable @Provides method");
    }
}
