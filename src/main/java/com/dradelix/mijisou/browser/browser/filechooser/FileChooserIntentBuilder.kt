package com.dradelix.mijisou.browser.browser.filechooser

import android.content.Intent
import android.net.Uri

/**
 * Builds the intent that lets the user pick files for a page's file input, and reads the picked
 * files back from the result.
 */
class FileChooserIntentBuilder {

    fun buildIntent(acceptTypes: Array<String>, canChooseMultiple: Boolean): Intent {
        val mimeTypes = acceptTypes.filter { it.isNotBlank() }.toTypedArray()
        return Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            if (mimeTypes.isNotEmpty()) putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, canChooseMultiple)
        }
    }

    /** The picked files: the clip data of a multiple choice, else the intent's data; null when none. */
    fun parseResult(intent: Intent): Array<Uri>? {
        val clipData = intent.clipData
        if (clipData != null && clipData.itemCount > 0) {
            return Array(clipData.itemCount) { clipData.getItemAt(it).uri }
        }
        return intent.data?.let { arrayOf(it) }
    }
}
