/*
 * Builds the scheduler job that runs AppConfigurationJobService every three hours on any network,
 * retried with exponential backoff starting at 30 minutes, and kept across device reboots.
 */
package com.dradelix.mijisou.global.job

import android.app.job.JobInfo
import android.content.ComponentName
import android.content.Context
import com.dradelix.mijisou.browser.job.AppConfigurationJobService
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AppConfigJobInfoFactory @Inject constructor() {

    fun createJobInfo(context: Context): JobInfo {
        // Job id 1 names this job to the scheduler, so scheduling it again replaces it.
        return JobInfo.Builder(1, ComponentName(context, AppConfigurationJobService::class.java))
            .setPeriodic(TimeUnit.HOURS.toMillis(3))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setBackoffCriteria(TimeUnit.MINUTES.toMillis(30), JobInfo.BACKOFF_POLICY_EXPONENTIAL)
            .setPersisted(true)
            .build()
    }

}
