package com.heytap.common.iinterface

/** Gives the headers to add to a request for the url. */
interface IReqHeaderChain {
    fun addRequestHeader(url: String): Map<String, String>
}
