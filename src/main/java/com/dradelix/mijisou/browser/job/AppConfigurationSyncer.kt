package com.dradelix.mijisou.browser.job

import android.app.job.JobScheduler
import android.content.Context
import com.dradelix.mijisou.global.job.AppConfigJobInfoFactory

/**
 * Keeps the app configuration up to date through the periodic job that downloads it.
 */
class AppConfigurationSyncer(
    private val appConfigJobInfoFactory: AppConfigJobInfoFactory,
    private val jobScheduler: JobScheduler,
    private val appConfigurationDownloader: AppConfigurationDownloader
) {

    fun scheduleRegularSync(context: Context) {
        jobScheduler.schedule(appConfigJobInfoFactory.createJobInfo(context))
    }
}
