/*
 * A JobService whose callbacks only log; onStartJob reports ongoing work and onStopJob disposes
 * any held subscription, requesting rescheduling.
 */
package com.dradelix.mijisou.settings.job

import android.app.job.JobParameters
import android.app.job.JobService
import dagger.android.AndroidInjection
import io.reactivex.disposables.Disposable
import logging.core.Logger

class BackupJobService : JobService() {

    private var disposable: Disposable? = null

    override fun onCreate() {
        // Dependencies are injected before the base onCreate runs.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        Logger.log("onStartJob")
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        Logger.log("onStopJob")
        disposable?.dispose()
        return true
    }
}
