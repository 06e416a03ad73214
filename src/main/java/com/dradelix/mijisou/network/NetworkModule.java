/*
 * Builds the app's networking objects in one chain. Two interceptors and a disk cache go into one
 * OkHttpClient, that client and a Moshi instance go into one Retrofit, and each service interface
 * is created from that Retrofit. The interceptor methods take a Context and return new objects,
 * and provideOkHttpClient takes them back as plain Interceptors. The syncer provider only forwards
 * its three arguments to the constructor.
 */
package com.dradelix.mijisou.network;

import android.app.job.JobScheduler;
import android.content.Context;

import com.dradelix.mijisou.BuildConfig;
import com.dradelix.mijisou.browser.autocomplete.api.AutoCompleteService;
import com.dradelix.mijisou.browser.global.network.AuthInterceptor;
import com.dradelix.mijisou.browser.global.network.UserAgentInterceptor;
import com.dradelix.mijisou.browser.httpsupgrade.api.HttpsUpgradeService;
import com.dradelix.mijisou.browser.job.AppConfigurationDownloader;
import com.dradelix.mijisou.browser.job.AppConfigurationSyncer;
import com.dradelix.mijisou.browser.surrogates.api.SurrogatesApi;
import com.dradelix.mijisou.browser.trackerdetection.api.TrackerDetectionApi;
import com.dradelix.mijisou.global.job.AppConfigJobInfoFactory;
import com.squareup.moshi.Moshi;

import java.io.File;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The HTTP client and the Retrofit services of the app's services, all at BuildConfig.SERVICES_URL.
 */
@dagger.Module
public class NetworkModule {

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the most the HTTP cache may hold on disk.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    public UserAgentInterceptor provideUserAgentInterceptor(Context context) {
        return new UserAgentInterceptor(context);
    }

    public AuthInterceptor provideAuthInterceptor(Context context) {
        return new AuthInterceptor(context);
    }

    /**
     * The cache keeps the lists' ETags, so an unchanged list comes back as not modified.
     */
    public OkHttpClient provideOkHttpClient(Context context, Interceptor userAgentInterceptor, Interceptor authInterceptor) {
        // Interceptors run in the order they are added, so the user-agent one sees each request
        // before the auth one. The cache lives in the http folder under the app's cache directory.
        return new OkHttpClient.Builder()
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(authInterceptor)
                .cache(new Cache(new File(context.getCacheDir(), "http"), CACHE_SIZE))
                .build();
    }

    public Retrofit provideRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
        // Every service shares this base URL and client. Moshi converts the bodies, and the
        // RxJava2 adapter lets service methods return Rx types. Retrofit requires the base URL to
        // end in a slash.
        return new Retrofit.Builder()
                .baseUrl(BuildConfig.SERVICES_URL)
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Each service below is a Retrofit proxy of its interface, bound to the shared client.
     */
    public AutoCompleteService provideAutocompleteApi(Retrofit retrofit) {
        return retrofit.create(AutoCompleteService.class);
    }

    public TrackerDetectionApi provideTrackerDetectionApi(Retrofit retrofit) {
        return retrofit.create(TrackerDetectionApi.class);
    }

    public HttpsUpgradeService provideHttpsUpgradeApi(Retrofit retrofit) {
        return retrofit.create(HttpsUpgradeService.class);
    }

    public SurrogatesApi provideSurrogatesApi(Retrofit retrofit) {
        return retrofit.create(SurrogatesApi.class);
    }

    /**
     * The syncer gets the job info factory, the job scheduler and the downloader exactly as
     * passed.
     */
    public AppConfigurationSyncer provideAppConfigurationSyncer(AppConfigJobInfoFactory appConfigJobInfoFactory, JobScheduler jobScheduler, AppConfigurationDownloader appConfigurationDownloader) {
        return new AppConfigurationSyncer(appConfigJobInfoFactory, jobScheduler, appConfigurationDownloader);
    }
}
