/*
 * Native side of the login page's script calls. Each public function is registered in `init` under
 * its own name, which is the value that arrives as `request.method`. It takes the parsed request
 * and the optional callback and returns a `ScriptResponseBody` as JSON. Action calls parse
 * `request.params` as a JSON object, read a required key, forward it to the callback and reply
 * with empty method and params. Query calls ignore the request and reply with a one-key JSON
 * object built by `JsonUtils`. A null callback skips the action, but the reply is still sent.
 */
package com.ixlalor.accountsdk.ui.login.bridge

import com.ixlalor.accountsdk.base.bridge.BaseBridgeHandler
import com.ixlalor.accountsdk.base.bridge.ScriptRequestBody
import com.ixlalor.accountsdk.base.bridge.ScriptResponseBody
import com.ixlalor.accountsdk.config.OPAccountConfigProxy
import com.ixlalor.accountsdk.data.repository.app.AppRepository
import com.ixlalor.accountsdk.utils.JsonUtils
import com.ixlalor.accountsdk.utils.OPUtils
import org.json.JSONObject

class LoginBridgeHandler :BaseBridgeHandler<LoginBridgeCallBack>() {

    /**
     * Each string matches a function name below exactly. Each entry gives the handler class
     * followed by the two parameter types those functions take. A renamed or added function needs
     * a matching entry here.
     */
    init {
        getMethod("LOGIN_SUCCESS",LoginBridgeHandler:: class.java, ScriptRequestBody:: class.java, LoginBridgeCallBack:: class.java)
        getMethod("LOGIN_CANCEL",LoginBridgeHandler:: class.java, ScriptRequestBody:: class.java, LoginBridgeCallBack:: class.java)
        getMethod("FINISH_LOGIN_PAGE",LoginBridgeHandler:: class.java, ScriptRequestBody:: class.java, LoginBridgeCallBack:: class.java)

        getMethod("FORCE_LOGOUT_ACCOUNT",LoginBridgeHandler:: class.java, ScriptRequestBody:: class.java, LoginBridgeCallBack:: class.java)
        getMethod("SHOW_TOAST",LoginBridgeHandler:: class.java, ScriptRequestBody:: class.java, LoginBridgeCallBack:: class.java)
        getMethod("HEY_AUTH_SUCCESS",LoginBridgeHandler:: class.java, ScriptRequestBody:: class.java, LoginBridgeCallBack:: class.java)
        getMethod("GET_COMMON_HEADER",LoginBridgeHandler:: class.java, ScriptRequestBody:: class.java, LoginBridgeCallBack:: class.java)
        getMethod("GET_SYSTEM_LANGUAGE",LoginBridgeHandler:: class.java, ScriptRequestBody:: class.java, LoginBridgeCallBack:: class.java)
        getMethod("CONTROL_LOAD_VIEW",LoginBridgeHandler:: class.java, ScriptRequestBody:: class.java, LoginBridgeCallBack:: class.java)
        getMethod("START_NORMAL_ACTIVITY",LoginBridgeHandler:: class.java, ScriptRequestBody:: class.java, LoginBridgeCallBack:: class.java)
        getMethod("GET_HEY_TOKEN",LoginBridgeHandler:: class.java, ScriptRequestBody:: class.java, LoginBridgeCallBack:: class.java)
        getMethod("GET_ALITA_DOMAIN",LoginBridgeHandler:: class.java, ScriptRequestBody:: class.java, LoginBridgeCallBack:: class.java)
    }

    /**
     * Expects params such as {"show":true}. A missing `show` key makes `getBoolean` throw
     * `JSONException` before the callback runs, so the loading state is left unchanged.
     */
    fun CONTROL_LOAD_VIEW(request: ScriptRequestBody?, callBack: LoginBridgeCallBack?): String {
        val jsonParam = JSONObject(request?.params)
        callBack?.controlLoading(jsonParam.getBoolean("show"))
        return ScriptResponseBody("", params = "").toJson()
    }

    fun FINISH_LOGIN_PAGE(request: ScriptRequestBody?, callBack: LoginBridgeCallBack?): String {
        callBack?.finishLoginPage()
        return ScriptResponseBody("", params ="").toJson()
    }

    fun FORCE_LOGOUT_ACCOUNT(request: ScriptRequestBody?, callBack: LoginBridgeCallBack?): String {
        callBack?.loginout()
        return ScriptResponseBody("", params = "").toJson()
    }

    /**
     * Replies with params of the form {"domain":value}. If the repository returns null,
     * `JSONObject.put` drops the key and params becomes {}.
     */
    fun GET_ALITA_DOMAIN(request: ScriptRequestBody?, callBack: LoginBridgeCallBack?): String {
        val domain = AppRepository.getInstance().getAlitaDomain()
        return ScriptResponseBody("", params = JsonUtils.buildJsonString("domain", domain)).toJson()
    }

    /**
     * Reads the package name and the app name from the same configured context and returns both
     * keys in one JSON object.
     */
    fun GET_COMMON_HEADER(request: ScriptRequestBody?, callBack: LoginBridgeCallBack?): String {
        val map = JsonUtils.buildJsonString("packageName", OPAccountConfigProxy.context().packageName, "appName", OPUtils.getCurrentAppName(OPAccountConfigProxy.context()))
        return ScriptResponseBody("", params =  map).toJson()
    }

    /**
     * This is the reverse direction of `HEY_AUTH_SUCCESS`: the repository's token is sent to the
     * page under the key `token`, and a null token yields {}.
     */
    fun GET_HEY_TOKEN(request: ScriptRequestBody?, callBack: LoginBridgeCallBack?): String {
        // 这里给webview返回一个heytoken
        val token = AppRepository.getInstance().getHepToken()
        return ScriptResponseBody("", params = JsonUtils.buildJsonString("token", token)).toJson()
    }

    /**
     * Request and callback are unused; the reply carries only the `lang` key.
     */
    fun GET_SYSTEM_LANGUAGE(request: ScriptRequestBody?, callBack: LoginBridgeCallBack?): String {
        val map = JsonUtils.buildJsonString("lang", OPUtils.getLanguage())
        return ScriptResponseBody("", params = map).toJson()
    }

    /**
     * Requires a `token` key in params, which is handed to `onHeyAuthSuccess`. Nothing is stored
     * here.
     */
    fun HEY_AUTH_SUCCESS(request: ScriptRequestBody?, callBack: LoginBridgeCallBack?): String {
        val jsonObject = JSONObject(request?.params)
        callBack?.onHeyAuthSuccess(jsonObject.getString("token"))
        return ScriptResponseBody("",params = "").toJson()
    }

    fun LOGIN_CANCEL(request: ScriptRequestBody?, callBack: LoginBridgeCallBack?): String {
        callBack?.onLoginCancel()
        return ScriptResponseBody("", params = "").toJson()
    }

    /**
     * Both `token` and `info` are required. If either is missing, `getString` throws before
     * `onLoginSuccess` runs, so a partial login is never reported.
     */
    fun LOGIN_SUCCESS(request: ScriptRequestBody?, callBack: LoginBridgeCallBack?): String {
        val jsonObject = JSONObject(request?.params)
        callBack?.onLoginSuccess(jsonObject.getString("token"),jsonObject.getString("info"))
        return ScriptResponseBody("","").toJson()
    }


    /**
     * `getString` also turns a non-string value, such as a number, into its string form before it
     * is shown.
     */
    fun SHOW_TOAST(request: ScriptRequestBody?, callBack: LoginBridgeCallBack?): String {
        val jsonObject = JSONObject(request?.params)
        callBack?.showToast(jsonObject.getString("toast"))
        return ScriptResponseBody("", "").toJson()
    }

    /**
     * The `url` value is forwarded to `startNormalActivity` unchanged.
     */
    fun START_NORMAL_ACTIVITY(request: ScriptRequestBody?, callBack: LoginBridgeCallBack?): String {
        var jsonObject = JSONObject(request?.params)
        callBack?.startNormalActivity(jsonObject.getString("url"))
        return ScriptResponseBody("", "").toJson()
    }

}
