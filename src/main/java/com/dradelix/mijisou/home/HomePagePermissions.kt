package com.dradelix.mijisou.home

import android.Manifest
import d.a.b_2

private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

/**
 * Must match the code checked in onRequestPermissionsResult. CameraPermissionRequest reads it
 * through getRequestCode.
 */
private const val REQUEST_CODE = 3

fun HomePageFragment.requestCameraPermission() {
    when {
        b_2.a(requireContext(), *CAMERA_PERMISSIONS) -> openScanner()
        b_2.a(this, *CAMERA_PERMISSIONS) -> handlePermissionRequest(CameraPermissionRequest(this))
        else -> requestPermissions(CAMERA_PERMISSIONS, REQUEST_CODE)
    }
}

fun HomePageFragment.onRequestPermissionsResult(
    requestCode: Int, grantResults: IntArray) {

    // Results for any other request code are ignored.
    if (requestCode == REQUEST_CODE) {

        when {
            b_2.a(*grantResults) -> openScanner()
            !b_2.a(this, *CAMERA_PERMISSIONS) -> showPermissionDialog()
            else -> showCameraPermissionDenied()
        }
    }
}

internal fun getCameraPermissions(): Array<String> = CAMERA_PERMISSIONS

internal fun getRequestCode(): Int = REQUEST_CODE
