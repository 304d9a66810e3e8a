/*
 * Keeps several private byte arrays in a companion object. Only the host array is returned
 * outside, through getHostBytes. EnvKt's decodeBytes reads those bytes as UTF-8 text, and
 * HttpDnsHost builds its URL from that text.
 */
package com.heytap.taphttp.env

class Constants {

    companion object {
        /**
         * Each array is built from byte literals that decodeBytes would read as UTF-8. All of them
         * are private to the companion object.
         */
        private val firstEncodedName = byteArrayOf(0x43.toByte(), 0x6F.toByte(), 0x6C.toByte(), 0x6F.toByte(), 0x72.toByte(), 0x4F.toByte(), 0x53.toByte())
        private val secondEncodedName = byteArrayOf(0x4F.toByte(), 0x50.toByte(), 0x50.toByte(), 0x4F.toByte())
        private val thirdEncodedName = byteArrayOf(0x6F.toByte(), 0x70.toByte(), 0x70.toByte(), 0x6F.toByte())
        private val fourthEncodedName = byteArrayOf(0x6F.toByte(), 0x6E.toByte(), 0x65.toByte(), 0x70.toByte(), 0x6C.toByte(), 0x75.toByte(), 0x73.toByte())
        private val fifthEncodedName = byteArrayOf(0x6D.toByte(), 0x6F.toByte(), 0x62.toByte(), 0x69.toByte())
        /**
         * These host-name bytes are the array that HttpDnsHost decodes and places between an http
         * scheme prefix and a .com suffix.
         */
        private val hostNameBytes = byteArrayOf(0x73.toByte(), 0x6c.toByte(), 0x62.toByte(), 0x2d.toByte(), 0x61.toByte(), 0x70.toByte(), 0x69.toByte(), 0x73.toByte(), 0x6e.toByte(), 0x64.toByte(), 0x2d.toByte(), 0x69.toByte(), 0x6e.toByte(), 0x2e.toByte(), 0x68.toByte(), 0x65.toByte(), 0x79.toByte(), 0x74.toByte(), 0x61.toByte(), 0x70.toByte(), 0x6D.toByte(), 0x6F.toByte(), 0x62.toByte(), 0x69.toByte(), 0x6C.toByte(), 0x65.toByte())

        /**
         * Returns the shared array itself, not a copy, so callers must only read it and must not
         * write into it.
         */
        fun getHostBytes(): ByteArray {
            return hostNameBytes;
        }
    }
}
