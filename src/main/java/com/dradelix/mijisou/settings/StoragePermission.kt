/*
 * Runs the write-storage permission flow for AboutActivity. requestStoragePermission starts the
 * download at once when the permission is already held. Otherwise it either hands a
 * StoragePermissionRequest to the activity to show a rationale, or asks the system directly.
 * onStoragePermissionResult then handles the system's answer.
 */
package com.dradelix.mijisou.settings

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Must match the code checked in onStoragePermissionResult; StoragePermissionRequest reads it
 * through getRequestCode.
 */
private const val REQUEST_CODE = 0

private val PERMISSIONS = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

fun getPermissions(): Array<out String> = PERMISSIONS

fun getRequestCode(): Int = REQUEST_CODE

fun requestStoragePermission(activity: AboutActivity) {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSIONS)) {
        activity.downloadApk()
        return
    }

    if (PermissionUtils.shouldShowRequestPermissionRationale(activity, *PERMISSIONS)) {
        activity.handlePermissionRequest(
            StoragePermissionRequest(activity)
        )
    } else {

        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE)
    }
}

fun onStoragePermissionResult(activity: AboutActivity, requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CODE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                activity.downloadApk()
            } else {
                // After a denial, Android offers no rationale once the user has chosen not to be
                // asked again, so the dialog for granting the permission by hand is shown instead.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, *PERMISSIONS)) {
                    activity.showManualPermissionDialog()
                } else {
                    activity.showPermissionDenied()
                }
            }
        }
    }
}
