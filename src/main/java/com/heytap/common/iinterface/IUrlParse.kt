package com.heytap.common.iinterface

/** Splits a url into scheme, host and port; tells IP literals from host names. */
interface IUrlParse {
    fun parse(url: String): UrlInfo?
    fun verifyAsIpAddress(host: String): Boolean
}
