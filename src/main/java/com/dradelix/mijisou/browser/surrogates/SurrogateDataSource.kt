package com.dradelix.mijisou.browser.surrogates

import android.net.Uri
import com.dradelix.mijisou.browser.trackerdetection.TrackerList

/**
 * The surrogate scripts served in place of blocked ones.
 */
class SurrogateDataSource {

    @Volatile
    private var surrogates = emptyList<SurrogateResponse>()

    fun loadSurrogateData(surrogates: List<SurrogateResponse>) {
        this.surrogates = surrogates
    }

    /**
     * The surrogate named `host/path` for a request to that host, or a subdomain of it, and path.
     */
    fun get(uri: Uri): SurrogateResponse? {
        val host = uri.host ?: return null
        return surrogates.firstOrNull {
            TrackerList.isSameOrSubdomain(host, it.name.substringBefore('/')) && uri.path == "/" + it.name.substringAfter('/')
        }
    }
}

/**
 * A surrogate script: [name] is `host/path`, [jsFunction] the script served as [mimeType].
 */
data class SurrogateResponse(val name: String, val mimeType: String, val jsFunction: String)
