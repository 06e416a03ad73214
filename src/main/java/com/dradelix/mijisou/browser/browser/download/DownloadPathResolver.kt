package com.dradelix.mijisou.browser.browser.download

import android.os.Environment
import android.webkit.URLUtil
import java.io.File

/**
 * Works out where a download is saved: the requested public directory, under the name the
 * content disposition gives or, without one, the name taken from the URL.
 */
class DownloadPathResolver(val uriParser: DownloadUriParser) {

    fun resolve(pending: FileDownloader.DownloadRequest): File {
        val directory = Environment.getExternalStoragePublicDirectory(pending.directory)
        directory.mkdirs()
        val mimeType = pending.mimeType ?: uriParser.parse(pending.url)?.mimeType
        return File(directory, URLUtil.guessFileName(pending.url, pending.contentDisposition, mimeType))
    }
}
