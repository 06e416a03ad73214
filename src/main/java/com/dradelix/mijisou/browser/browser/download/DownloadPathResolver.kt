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
        // a data: URI is named from its MIME type alone: its own content is no file name
        val url = if (URLUtil.isDataUrl(pending.url)) "" else pending.url
        return File(directory, URLUtil.guessFileName(url, pending.contentDisposition, mimeType))
    }
}
