/*
 * Runs the camera permission flow for HomePageFragment, ending in the scanner.
 * requestCameraPermission opens the scanner at once if the permission is granted. If a rationale
 * is due, it hands a CameraPermissionRequest to handlePermissionRequest; otherwise it asks the
 * system directly. onCameraPermissionResult acts only on REQUEST_CODE. A denial with no rationale
 * due goes to showPermissionDialog, and any other denial goes to showCameraPermissionDenied.
 */
package com.dradelix.mijisou.home

import android.Manifest
import permissions.dispatcher.PermissionUtils

private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

/**
 * Must match the code checked in onCameraPermissionResult. CameraPermissionRequest reads it
 * through getRequestCode.
 */
private const val REQUEST_CODE = 3

fun HomePageFragment.requestCameraPermission() {
    when {
        PermissionUtils.hasSelfPermissions(requireContext(), *CAMERA_PERMISSIONS) -> openScanner()
        PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS) -> handlePermissionRequest(CameraPermissionRequest(this))
        else -> requestPermissions(CAMERA_PERMISSIONS, REQUEST_CODE)
    }
}

fun HomePageFragment.onCameraPermissionResult(
    requestCode: Int, grantResults: IntArray) {

    if (requestCode == REQUEST_CODE) {

        when {
            PermissionUtils.verifyPermissions(*grantResults) -> openScanner()
            !PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS) -> showPermissionDialog()
            else -> showCameraPermissionDenied()
        }
    }
}

internal fun getCameraPermissions(): Array<String> = CAMERA_PERMISSIONS

internal fun getRequestCode(): Int = REQUEST_CODE
