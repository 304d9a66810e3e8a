/*
 * Maps the app-facing settings types onto the forms the kit's core expects. Log levels become
 * android.util.Log priorities, and the environment enum becomes ApiEnv. The app's log hook and
 * HTTP handler are wrapped in adapters that forward each call to the wrapped app object.
 */
package com.heytap.httpdns.webkit.extension.internal

import android.util.Log
import com.heytap.common.Logger
import com.heytap.common.iinterface.IRequestHandler
import com.heytap.httpdns.env.ApiEnv
import com.heytap.httpdns.webkit.extension.util.DnsEnv
import com.heytap.httpdns.webkit.extension.util.DnsLogLevel
import com.heytap.httpdns.webkit.extension.util.HttpRequest
import com.heytap.httpdns.webkit.extension.util.IDnsLogHook
import com.heytap.httpdns.webkit.extension.util.IHttpHandler
import com.heytap.nearx.net.IRequest
import com.heytap.nearx.net.IResponse

/** The kit's own forms of the app's settings. */
internal fun DnsLogLevel.toLogLevel(): Int = when (this) {
    DnsLogLevel.LEVEL_VERBOSE -> Log.VERBOSE
    DnsLogLevel.LEVEL_DEBUG -> Log.DEBUG
    DnsLogLevel.LEVEL_INFO -> Log.INFO
    DnsLogLevel.LEVEL_WARNING -> Log.WARN
    DnsLogLevel.LEVEL_ERROR -> Log.ERROR
    // Int.MAX_VALUE lies above every Log priority, which run from VERBOSE (2) to ASSERT (7).
    DnsLogLevel.LEVEL_NONE -> Int.MAX_VALUE
}

internal fun DnsEnv.toApiEnv(): ApiEnv = when (this) {
    DnsEnv.RELEASE -> ApiEnv.RELEASE
    DnsEnv.TEST -> ApiEnv.TEST
    DnsEnv.DEV -> ApiEnv.DEV
}

internal fun toLogHook(hook: IDnsLogHook): Logger.ILogHook = Logger.ILogHook { level, tag, message, throwable ->
    val info = IDnsLogHook.LogHookInfo(tag, message, throwable)
    when {
        // Levels match exactly except at the ends. Anything at or below VERBOSE goes to v.
        // Anything unmatched, such as ERROR (6) or ASSERT (7), goes to e.
        level <= Log.VERBOSE -> hook.v(info)
        level == Log.DEBUG -> hook.d(info)
        level == Log.INFO -> hook.i(info)
        level == Log.WARN -> hook.w(info)
        else -> hook.e(info)
    }
}

internal fun toRequestHandler(handler: IHttpHandler): IRequestHandler = object : IRequestHandler {
    // Passes the url separately and hands the whole request, wrapped in HttpRequest, to the app's
    // handler.
    override fun doRequest(request: IRequest): IResponse = handler.doRequest(request.url, HttpRequest(request))
}
