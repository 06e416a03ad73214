/*
 * Fetches the surrogate text synchronously and writes it over the downloaded file, unless the
 * server reports it unchanged. It then reloads the data source from whichever copy the reader
 * picks.
 */
package com.dradelix.mijisou.browser.surrogates.api

import com.dradelix.mijisou.browser.global.network.isCachedNotModified
import com.dradelix.mijisou.browser.surrogates.ResourceSurrogateLoader
import com.dradelix.mijisou.browser.surrogates.assets.SurrogateAssetReader
import java.io.IOException

/**
 * Downloads the surrogate scripts into the file that SurrogateAssetReader names, then loads them
 * again.
 */
class SurrogateStore(
    private val surrogatesApi: SurrogatesApi,
    private val surrogateAssetReader: SurrogateAssetReader,
    private val resourceSurrogateLoader: ResourceSurrogateLoader
) {

    @Throws(IOException::class)
    fun download() {
        val response = surrogatesApi.downloadSurrogates().execute()
        // A non-2xx response throws before the file is touched, which leaves the previous copy in
        // place and makes the caller's download fail.
        if (!response.isSuccessful) throw IOException("surrogates: HTTP ${response.code()}")
        if (!response.isCachedNotModified()) {
            val file = surrogateAssetReader.downloadedFile()
            file.parentFile?.mkdirs()
            response.body()!!.use { body -> file.outputStream().use { body.byteStream().copyTo(it) } }
        }
        resourceSurrogateLoader.loadData()
    }
}
