package com.dradelix.mijisou.browser.global.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.dradelix.mijisou.browser.browser.download.FileDownloadNotificationManager

/**
 * Registers the app's notification channels, which Android 8 and later need before a
 * notification can be posted.
 */
class NotificationRegistrar(private val notificationManager: NotificationManager) {

    fun registerApp() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        notificationManager.createNotificationChannel(
            NotificationChannel(FileDownloadNotificationManager.FILE_DOWNLOAD_CHANNEL_ID, "文件下载", NotificationManager.IMPORTANCE_LOW)
        )
    }
}
