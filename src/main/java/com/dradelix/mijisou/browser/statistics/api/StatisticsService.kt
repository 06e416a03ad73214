package com.dradelix.mijisou.browser.statistics.api

import com.dradelix.mijisou.browser.statistics.BrowserEventSource
import com.dradelix.mijisou.browser.statistics.store.StatisticsConfig
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Sends this install's statistics through [api], with the country and variant it is configured
 * with.
 */
class StatisticsService(
    private val config: StatisticsConfig,
    private val api: StatisticsApi,
    private val eventSource: BrowserEventSource
) {

    /**
     * Reports the install; [onSent] runs once the service has taken it, and not on failure, so a
     * failed report can be sent again on a later start.
     */
    fun sendInstall(onSent: () -> Unit) {
        api.install(config.country, eventSource.variant())
            .subscribeOn(Schedulers.io())
            .subscribe({ onSent() }, { Timber.w(it, "Install statistics not sent") })
    }
}
