package com.ixlalor.accountsdk.utils

/**
 * Stand-in for the SDK's decoder of XOR-encoded literals. It decodes nothing:
 * the text comes back unchanged, so the encoded release hosts stay unknown.
 */
object XORUtils {
    @JvmStatic
    fun encrypt(text: String?, key: Int): String = text ?: ""
}
