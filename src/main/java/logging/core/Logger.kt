package logging.core

import timber.log.Timber

/**
 * The app's debug log, written through Timber.
 */
object Logger {
    fun d(message: String) = Timber.d(message)

    fun log(message: String) = Timber.d(message)

    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)
}
