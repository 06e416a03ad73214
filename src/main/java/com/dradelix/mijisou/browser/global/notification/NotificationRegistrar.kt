package com.dradelix.mijisou.browser.global.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

/**
 * Registers the app's notification channels, which Android 8 and later need before a
 * notification can be posted.
 */
class NotificationRegistrar(private val notificationManager: NotificationManager) {

    object ChannelType {
        const val FILE_DOWNLOADS = "com.dradelix.mijisou.notification.fileDownloads"
    }

    fun registerApp() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        notificationManager.createNotificationChannel(
            NotificationChannel(ChannelType.FILE_DOWNLOADS, "文件下载", NotificationManager.IMPORTANCE_LOW)
        )
    }
}
