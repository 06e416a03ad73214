package com.dradelix.mijisou.settings

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

class StoragePermissionRequest(
    target: AboutActivity
) : PermissionRequest {

    /**
     * Held weakly so a pending request does not keep the activity alive. If it is gone, proceed() does
     * nothing.
     */
    private val activityRef = WeakReference(target)

    override fun proceed() {
        val target = activityRef.get() ?: return
        ActivityCompat.requestPermissions(
            target,
            getPermissions(),
            getRequestCode()
        )
    }

    override fun cancel() {}
}
