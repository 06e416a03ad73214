package com.dradelix.mijisou.browser.surrogates

import androidx.annotation.WorkerThread
import com.dradelix.mijisou.browser.surrogates.assets.SurrogateAssetReader

/**
 * Loads the surrogate scripts (downloaded, else bundled) into the SurrogateDataSource. The text
 * holds, after `#` comment lines, sections of a `host/path mime-type` line, the script, and a
 * blank line.
 */
class ResourceSurrogateLoader(
    private val surrogateDataSource: SurrogateDataSource,
    private val surrogateAssetReader: SurrogateAssetReader
) {

    @WorkerThread
    fun loadData() {
        surrogateDataSource.loadSurrogateData(convert(surrogateAssetReader.readText()))
    }

    private fun convert(text: String): List<SurrogateResponse> {
        return text.split(Regex("\\n\\s*\\n")).mapNotNull { section ->
            val lines = section.lines().dropWhile { it.isBlank() || it.startsWith("#") }
            val header = lines.firstOrNull()?.trim()?.split(Regex("\\s+")) ?: return@mapNotNull null
            if (header.size != 2) return@mapNotNull null
            SurrogateResponse(header[0], header[1], lines.drop(1).joinToString("\n"))
        }
    }
}
