package com.dradelix.common

object StringUtils {
    /**
     * Two lowercase hex digits per byte.
     */
    fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
