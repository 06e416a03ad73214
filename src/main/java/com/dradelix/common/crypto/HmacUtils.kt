package com.dradelix.common.crypto

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HmacUtils {
    private const val ALGORITHM = "HmacSHA256"

    /**
     * HMAC-SHA256 of the UTF-8 message under the UTF-8 key.
     */
    fun computeHmac(message: String, key: String): ByteArray {
        val mac = Mac.getInstance(ALGORITHM)
        mac.init(SecretKeySpec(key.toByteArray(), ALGORITHM))
        return mac.doFinal(message.toByteArray())
    }
}
