package com.dradelix.mijisou.browser.browser.download

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

/**
 * Tells the media store about a downloaded file, so galleries and file apps list it.
 */
class DownloadMediaStore(private val context: Context) {

    fun add(file: File, mimeType: String?) {
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), mimeType?.let { arrayOf(it) }, null)
    }
}
