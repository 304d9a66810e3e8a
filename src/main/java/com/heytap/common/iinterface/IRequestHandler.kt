package com.heytap.common.iinterface

import com.heytap.nearx.net.IRequest
import com.heytap.nearx.net.IResponse

/** Sends the HTTP DNS parts' own requests (server hosts, white list, address lists). */
interface IRequestHandler {
    fun doRequest(request: IRequest): IResponse
}
