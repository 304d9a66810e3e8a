@file:JvmName("IpAddressKt")

package com.heytap.common.util

/** Receiver form of [isIpAddress] for callers that write host.isIpAddress(). */
fun String?.isIpAddress(): Boolean = isIpAddress(this)
