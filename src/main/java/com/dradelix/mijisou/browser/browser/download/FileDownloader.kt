package com.dradelix.mijisou.browser.browser.download

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches a URL (or the content of a `data:` URI) into a file under a public directory. Blocks,
 * so callers run it off the main thread; the listener hears about it on the main thread.
 */
class FileDownloader(
    private val pathResolver: DownloadPathResolver,
    private val mediaStore: DownloadMediaStore
) {

    data class DownloadRequest(val url: String, val contentDisposition: String?, val mimeType: String?, val directory: String)

    interface DownloadListener2 {
        fun onStarted()
        fun onFinished(file: File, mimeType: String?)
        fun onFailed(message: String)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun download(pending: DownloadRequest?, callback: DownloadListener2) {
        if (pending == null) {
            mainHandler.post { callback.onFailed("No download requested") }
            return
        }
        mainHandler.post { callback.onStarted() }
        var file: File? = null
        try {
            file = pathResolver.resolve(pending)
            val dataUri = pathResolver.uriParser.parse(pending.url)
            val mimeType = if (dataUri != null) {
                file.writeBytes(dataUri.data)
                pending.mimeType ?: dataUri.mimeType
            } else {
                fetch(pending, file)
            }
            mediaStore.add(file, mimeType)
            mainHandler.post { callback.onFinished(file, mimeType) }
        } catch (e: Exception) {
            file?.delete()
            mainHandler.post { callback.onFailed(e.toString()) }
        }
    }

    /** Writes the response body into [file]; returns the MIME type of the download. */
    private fun fetch(pending: DownloadRequest, file: File): String? {
        val connection = URL(pending.url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode !in 200..299) {
                throw IOException("HTTP ${connection.responseCode} for ${pending.url}")
            }
            connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
            return pending.mimeType ?: connection.contentType
        } finally {
            connection.disconnect()
        }
    }
}
