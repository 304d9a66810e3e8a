/*
 * Builds the header JSON that the web bridge attaches to H5 pages. getH5HeaderInfo merges the V1
 * and V2 helper header maps, then sets deviceId from the constructor and the TalkBack state. It
 * copies every entry into one JSONObject kept on the instance and returns it.
 */
package com.platform.usercenter.sdk.verifysystembasic.static_

import android.content.Context

import com.heytap.webpro.jsbridge.interceptor.impl.HeaderInterceptor
import com.platform.usercenter.BaseApp
import com.platform.usercenter.network.header.UCDefaultBizHeader
import com.platform.usercenter.network.header.UCHeaderHelperV1
import com.platform.usercenter.network.header.UCHeaderHelperV2
import com.platform.usercenter.sdk.verifysystembasic.utils.TelephonyManagerUtils
import com.platform.usercenter.tools.log.UCLogUtil

import org.json.JSONObject

class UwsHeaderInterceptorImpl(private val deviceId: String) :
    HeaderInterceptor(){
    /**
     * Shared across calls: every call returns this same object, and keys from earlier calls stay
     * unless a later call writes the same key.
     */
    private val headerJson = JSONObject()
    private fun putAllIntoJson(map: Map<String?, Any?>, jsonObject: JSONObject) {
        if (map.isEmpty()) {
            return
        }
        try {
            for ((key, value) in map) {
                jsonObject.put(key, value)
            }
        } catch (e: java.lang.Exception) {
            UCLogUtil.e(e)
        }
    }
    override fun getH5HeaderInfo(context: Context?, productId: String?): JSONObject {
        val header = UCDefaultBizHeader()
        val mapHeaderVersion1 = UCHeaderHelperV1.buildHeader(context, header)
        val mapHeaderVersion2 = UCHeaderHelperV2.buildHeader(context, header)
        // V2 entries replace V1 entries with the same key; deviceId and X-Sys-TalkBackState are
        // written afterwards, so they override both maps.
        mapHeaderVersion1.putAll(mapHeaderVersion2)
        // 一些特殊的header,如deviceId
        mapHeaderVersion1["deviceId"] = deviceId
        //用于判断用户是否开启了TalkBack
        mapHeaderVersion1["X-Sys-TalkBackState"] = TelephonyManagerUtils.isTalkBackEnabled(BaseApp.mContext).toString()
        putAllIntoJson(mapHeaderVersion1, headerJson)
        return headerJson
    }
}
