package com.dradelix.mijisou.browser.job

import android.app.job.JobParameters
import android.app.job.JobService
import dagger.android.AndroidInjection
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The periodic app configuration job: downloads off the main thread, and asks for a retry when the
 * download fails.
 */
class AppConfigurationJobService : JobService() {

    lateinit var appConfigurationDownloader: AppConfigurationDownloader

    private var downloadTask: Disposable? = null

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        downloadTask = appConfigurationDownloader.downloadTask()
            .subscribeOn(Schedulers.io())
            .subscribe({ jobFinished(params, false) }, { jobFinished(params, true) })
        // true: the job goes on until jobFinished is called.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        downloadTask?.dispose()
        // true asks the scheduler to run the stopped job again.
        return true
    }
}
