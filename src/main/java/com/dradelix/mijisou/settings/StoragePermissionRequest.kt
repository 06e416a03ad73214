package com.dradelix.mijisou.settings

import androidx.core.app.ActivityCompat
import d.a.a_2
import java.lang.ref.WeakReference

class StoragePermissionRequest(
    target: AboutActivity
) : a_2 {

    /**
     * Held weakly so a pending request does not keep the activity alive. If it is gone, a() does
     * nothing.
     */
    private val activityRef = WeakReference(target)

    override fun a() {
        val target = activityRef.get() ?: return
        ActivityCompat.requestPermissions(
            target,
            getPermissions(),
            getRequestCode()
        )
    }
}
