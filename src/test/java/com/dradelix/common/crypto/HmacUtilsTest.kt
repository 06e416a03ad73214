package com.dradelix.common.crypto

import com.dradelix.common.StringUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class HmacUtilsTest {

    @Test
    fun signatureIsTheLowercaseHexOfHmacSha256() {
        // RFC 4231, test case 2
        val signature = StringUtils.bytesToHex(HmacUtils.computeHmac("what do ya want for nothing?", "Jefe"))
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843", signature)
    }
}
