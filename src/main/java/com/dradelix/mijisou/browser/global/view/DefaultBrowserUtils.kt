package com.dradelix.mijisou.browser.global.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.Settings

object DefaultBrowserUtils {

    /**
     * Opens the system screen where the default browser is chosen; before Android 7 there is none,
     * so the system settings open instead.
     */
    fun openDefaultBrowserSettings(activity: Activity) {
        val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS else Settings.ACTION_SETTINGS
        activity.startActivity(Intent(action))
    }
}
