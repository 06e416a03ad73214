package com.dradelix.mijisou.browser.browser.download

import android.net.Uri
import android.util.Base64

/**
 * Reads `data:` URIs, whose content travels inside the URI itself.
 */
class DownloadUriParser {

    class ParsedDataUri(val mimeType: String?, val data: ByteArray)

    /** The MIME type and bytes of a `data:` URI; null for any other URI. */
    fun parse(url: String): ParsedDataUri? {
        if (!url.startsWith("data:")) return null
        val meta = url.substring("data:".length).substringBefore(',')
        val payload = url.substringAfter(',', "")
        val data = if (meta.endsWith(";base64")) Base64.decode(payload, Base64.DEFAULT) else Uri.decode(payload).toByteArray()
        return ParsedDataUri(meta.substringBefore(';').ifEmpty { null }, data)
    }
}
