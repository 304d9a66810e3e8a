package com.ixlalor.membership.sdk.ui.member.bridge

import com.ixlalor.membership.sdk.base.bridge.ScriptRequestBody
import com.ixlalor.membership.sdk.ui.member.MemberContract

/** The "JSBridge" methods the member centre page calls by name (device and app queries). */
interface IMemberBridgeHandler {
    fun getDeviceGUID(request: ScriptRequestBody?, callBack: MemberContract.Model.MemberBridgeCallBack?): String

    fun getImei(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack): String

    fun getSerialNumber(request: ScriptRequestBody?, callBack: MemberContract.Model.MemberBridgeCallBack?): String

    fun enableGetImei(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack): String

    fun isOneplusOS(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack): String

    fun isPad(request: ScriptRequestBody?, callBack: MemberContract.Model.MemberBridgeCallBack?): String

    fun getRomRegion(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack): String

    fun startCommonActivity(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack): String

    fun checkAppExist(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack): String
}
