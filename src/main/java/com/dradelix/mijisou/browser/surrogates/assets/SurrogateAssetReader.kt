package com.dradelix.mijisou.browser.surrogates.assets

import android.content.Context
import java.io.File

/**
 * The surrogate scripts: bundled with the app until the app configuration job has downloaded them.
 */
class SurrogateAssetReader(private val context: Context) {

    /**
     * Where the downloaded copy is kept.
     */
    fun downloadedFile(): File {
        return File(context.filesDir, "surrogates.txt")
    }

    /**
     * The downloaded copy where there is one, else the bundled one.
     */
    fun readText(): String {
        val file = downloadedFile()
        if (file.exists()) return file.readText()
        return context.assets.open(file.name).bufferedReader().use { it.readText() }
    }
}
