/*
 * Resumes a deferred camera permission request on a weakly held HomePageFragment, skipping a
 * collected fragment; cancel does nothing.
 */
package com.dradelix.mijisou.home

import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class CameraPermissionRequest(target: HomePageFragment) : PermissionRequest {

    private val fragmentRef = WeakReference(target)

    override fun proceed() {
        fragmentRef.get()?.apply {
            requestPermissions(getCameraPermissions(), getRequestCode())
        }
    }

    override fun cancel() {}
}
