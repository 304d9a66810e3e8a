package com.ixlalor.accountsdk.https.request

import com.google.gson.JsonObject
import com.ixlalor.accountsdk.config.OPAccountConfigProxy
import java.util.Locale

/**
 * Fields of an account gateway ("alita") router call: the method and client in the form, the
 * common device fields in biz_content.
 */
object AlitaRequest {

    @JvmStatic
    fun addAlitaParams(method: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["method"] = method
        map["client_id"] = OPAccountConfigProxy.clientId()
        map["format"] = "json"
        map["charset"] = "UTF-8"
        map["version"] = "1.0"
        map["timestamp"] = System.currentTimeMillis().toString()
        return map
    }

    @JvmStatic
    fun addCommonParams(): JsonObject {
        val json = JsonObject()
        val context = OPAccountConfigProxy.context()
        json.addProperty("packageName", context.packageName)
        json.addProperty("language", Locale.getDefault().toLanguageTag())
        json.addProperty("overSea", OPAccountConfigProxy.isOverSea())
        return json
    }
}
