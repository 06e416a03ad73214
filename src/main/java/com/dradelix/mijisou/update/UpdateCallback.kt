package com.dradelix.mijisou.update

import com.dradelix.update.model.UpdateInfo
import com.dradelix.update.util.UpdateLog

/**
 * Hears one update check, on the main thread: onStart, then one of onLatest / onNoUpdate /
 * onUpdateAvailable / onError, then onFinish. The defaults only log.
 */
open class UpdateCallback {

    open fun onStart() {
        UpdateLog.debug("update check started")
    }

    /**
     * A newer version exists but the user chose to ignore it.
     */
    open fun onNoUpdate() {
        UpdateLog.debug("no update to offer")
    }

    /**
     * The service's newest version is not newer than the installed one.
     */
    open fun onLatest(updateInfo: UpdateInfo?) {
        UpdateLog.debug("installed version is the latest: %s", updateInfo)
    }

    open fun onUpdateAvailable(updateInfo: UpdateInfo) {
        UpdateLog.debug("update available: %s", updateInfo)
    }

    open fun onError(throwable: Throwable?) {
        UpdateLog.error(throwable, "update check failed")
    }

    open fun onFinish() {
        UpdateLog.debug("update check finished")
    }
}
