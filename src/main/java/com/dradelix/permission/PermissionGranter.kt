package com.dradelix.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Sends the user to the system settings to grant this app's permissions by hand.
 */
class PermissionGranter(private val context: Context) {

    /**
     * Opens this app's page in the system settings; throws when no screen handles it.
     */
    fun openPermissionSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openSettings() = openPermissionSettings()

    fun request() = openPermissionSettings()

    fun openDefaultSettings() {
        context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
