package com.oplus.nearx.cloudconfig.bean

/**
 * Kotlin's remainder keeps the sign: 21 gives true, but -1 % 10 is -1, so it gives false.
 */
internal fun Int.isEndingWithOne() = this % 10 == 1

/**
 * Every value from 200 upward counts as success.
 */
fun Int.isSuccessCode() = this >= 200

/**
 * Covers 101 to 199. 100 is excluded.
 */
internal fun Int.isInformationalCode() = this >= 101 && this < 200
