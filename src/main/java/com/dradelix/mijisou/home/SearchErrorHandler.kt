/*
 * Logs autocomplete stream failures as Timber warnings and does nothing else with them.
 */
package com.dradelix.mijisou.home

import timber.log.Timber
import io.reactivex.functions.Consumer

internal object SearchErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        Timber.w(throwable, "Failed to get search results")
    }
}
