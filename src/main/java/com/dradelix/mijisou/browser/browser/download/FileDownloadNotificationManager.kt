/*
 * Posts the download notification in three states: started, finished and failed. Every state uses
 * one notification id, so each call replaces the one shown before. A finished download with a uri
 * gets a tap action that opens the file.
 */
package com.dradelix.mijisou.browser.browser.download

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat

/**
 * The download notification: started, then finished or failed. Tapping the finished
 * notification opens the file.
 */
class FileDownloadNotificationManager(
    private val notificationManager: NotificationManager,
    private val context: Context
) {

    fun showDownloadStarted() {
        // Ongoing with indeterminate progress, so the notification stays until a later state
        // replaces it.
        notify(builder(android.R.drawable.stat_sys_download, "正在下载").setOngoing(true).setProgress(0, 0, true))
    }

    fun showDownloadFinished(fileName: String, uri: Uri?, mimeType: String?) {
        // Auto-cancel removes the notification once it is tapped.
        val builder = builder(android.R.drawable.stat_sys_download_done, "$fileName 下载完成").setAutoCancel(true)
        if (uri != null) {
            // ACTION_VIEW with the MIME type lets a matching app open the file, and the read grant
            // lets it read a content uri.
            val open = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Without a uri the notification has no tap action.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
        }
        notify(builder)
    }

    fun showDownloadFailed() {
        notify(builder(android.R.drawable.stat_notify_error, "下载失败").setAutoCancel(true))
    }

    /**
     * The channel id is FILE_DOWNLOAD_CHANNEL_ID for every state.
     */
    private fun builder(icon: Int, title: String) =
        NotificationCompat.Builder(context, FILE_DOWNLOAD_CHANNEL_ID).setSmallIcon(icon).setContentTitle(title)

    private fun notify(builder: NotificationCompat.Builder) {
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    companion object {
        const val FILE_DOWNLOAD_CHANNEL_ID = "com.dradelix.mijisou.notification.fileDownloads"
        /**
         * The one id behind every state.
         */
        private const val NOTIFICATION_ID = 1
    }
}
