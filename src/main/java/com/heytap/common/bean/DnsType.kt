package com.heytap.common.bean

/** Where a resolved address came from; [value] is the number stored with it. */
enum class DnsType(private val code: Int) {
    TYPE_LOCAL(0),
    TYPE_HTTP(1),
    TYPE_HTTP_ALLNET(2);

    fun value(): Int = code
}
