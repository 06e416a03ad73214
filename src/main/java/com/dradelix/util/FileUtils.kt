/*
 * Path checks and deletion through java.io.File; delete reports false on failure.
 */
package com.dradelix.util

import java.io.File

object FileUtils {
    fun exists(path: String): Boolean = File(path).exists()

    fun delete(path: String): Boolean = File(path).delete()
}
