/*
 * Bridges a rationale prompt to the storage request: proceeding asks the fragment, if it is still
 * alive, for the storage permissions, and cancelling does nothing.
 */
package com.dradelix.mijisou.home.ui.home

import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class StoragePermissionCallback(target: BrowserTabFragmentNew) : PermissionRequest {

    private val weakTarget = WeakReference<BrowserTabFragmentNew>(target)

    // 用户同意继续时，请求存储权限
    override fun proceed() {
        // 获取弱引用的目标Fragment
        val target = weakTarget.get() ?: return
        // 请求存储权限
        target.requestPermissions(getPermissions(), getRequestCode())
    }

    override fun cancel() {
    }
}
