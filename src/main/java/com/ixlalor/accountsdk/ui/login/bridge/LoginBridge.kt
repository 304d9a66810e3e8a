/*
 * Entry point for script calls from the login page. `sync` parses the JSON `params` into a
 * `ScriptRequestBody`, then passes `request.method` to the handler along with the callback, and
 * returns the handler's JSON reply. `async` only logs. Failures come back as error replies instead
 * of escaping as exceptions.
 */
package com.ixlalor.accountsdk.ui.login.bridge

import com.google.gson.Gson
import com.ixlalor.accountsdk.base.bridge.BaseBridge
import com.ixlalor.accountsdk.base.bridge.NotFoundMethod
import com.ixlalor.accountsdk.base.bridge.ScriptRequestBody
import com.ixlalor.accountsdk.base.bridge.ScriptResponseBody
import com.ixlalor.accountsdk.utils.Logger

class LoginBridge(handler: LoginBridgeHandler, var callBack : LoginBridgeCallBack?) :
    BaseBridge<LoginBridgeHandler, LoginBridgeCallBack>(handler) {

    override fun async(params : String?) {
        Logger.d("onAsyncEvent："+ params)
    }

    override fun sync(params : String?): String? = try {
        Logger.d("onSyncEvent")
        val request = Gson().fromJson(params, ScriptRequestBody::class.java)
        handler.invoke<String>(request.method, handler, request,callBack)
    } catch( e : NotFoundMethod) {
        // An unknown method name gets status 304, with the original params string (or an empty
        // string when params is null) as the detail.
        ScriptResponseBody(method = "" , params =  "", 304,params?:"").toJson()
    } catch (e : Exception) { // 目前的异常处理就是统一给500
        val detailInfo = StringBuilder().append("$params\n${e.message}")
        Logger.d(
            "onSyncEvent Exception:"+ e.message
        )
        ScriptResponseBody(method = "", params =  "", 500, detailInfo.toString()).toJson()
    }
}
