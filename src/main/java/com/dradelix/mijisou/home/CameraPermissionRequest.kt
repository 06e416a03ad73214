package com.dradelix.mijisou.home

import d.a.a_2
import java.lang.ref.WeakReference

internal class CameraPermissionRequest(target: HomePageFragment) : a_2 {

    /**
     * Held weakly so the request never keeps the fragment alive. Once it is cleared, nothing is
     * requested.
     */
    private val fragmentRef = WeakReference(target)

    override fun a() {
        fragmentRef.get()?.apply {
            requestPermissions(getCameraPermissions(), getRequestCode())
        }
    }
}
