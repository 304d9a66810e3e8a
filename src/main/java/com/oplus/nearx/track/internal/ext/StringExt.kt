package com.oplus.nearx.track.internal.ext

/**
 * The brand codes the SDK keeps base64-encoded (Constants.ThreeBrandBase64Code). They are not decoded here:
 * no decoded text is returned, so the system properties named by them are never found.
 */
fun String.decodeBase64(): String = ""
