/*
 * Answers business requests from the page's script bridge by passing each one to an optional
 * OnBusinessCallback and returning a JSON body with code "200". The same success response is
 * returned whether or not a callback is present, and image saving is wrapped in doAsync, so the
 * response is built without waiting for the save.
 */
package com.ixlalor.membership.sdk.ui.member.bridge.business

import com.ixlalor.membership.sdk.base.bridge.BaseBridgeHandler
import com.ixlalor.membership.sdk.base.bridge.ScriptRequestBody
import com.ixlalor.membership.sdk.base.bridge.ScriptResponseBody
import com.ixlalor.membership.sdk.doAsync
import com.ixlalor.membership.sdk.listener.OnBusinessCallback
import com.ixlalor.membership.sdk.utils.DataAnalysisUtils
import com.ixlalor.membership.sdk.utils.SaveImageUtils

open class BusinessBridgeHandler : BaseBridgeHandler()
    ,IBusinessBridgeHandler{

    override fun onOpenFullScreen(
        request: ScriptRequestBody?,
        callBack: OnBusinessCallback?
    ): String {
        // The "isFullScreen" value from the request params is converted with toBoolean, so only a
        // case-insensitive "true" requests full screen and any other value or a missing one asks
        // for false.
        callBack?.startFullScreen(DataAnalysisUtils.dataAnalysis(request?.params,"isFullScreen").toBoolean())
        return ScriptResponseBody(code = "200").toJson()
    }

    override fun onBackFullScreen(
        request: ScriptRequestBody?,
        callBack: OnBusinessCallback?
    ): String {
        callBack?.startBack()
        return ScriptResponseBody(code = "200").toJson()
    }

    override fun startNewWebview(
        request: ScriptRequestBody?,
        callBack: OnBusinessCallback?
    ): String {
        callBack?.businessProcessing(request?.params)
        return ScriptResponseBody(code = "200").toJson()
    }

    override fun onSaveImgeSuccess(
        request: ScriptRequestBody?,
        callBack: OnBusinessCallback?
    ): String {
        // A null request passes null params through to savePicture.
        doAsync {
            SaveImageUtils.savePicture(request?.params)
        }
        return ScriptResponseBody(code = "200").toJson()
    }
}
