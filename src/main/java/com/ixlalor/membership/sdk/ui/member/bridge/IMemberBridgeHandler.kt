/*
 * Lists the "JSBridge" methods that the page calls by name. Each receives the page's
 * ScriptRequestBody and the MemberBridgeCallBack used for native actions. Nine methods return a
 * String straight back to the page. The other eleven return nothing and can act only through the
 * callback, for example by replying with callBackScript.
 */
package com.ixlalor.membership.sdk.ui.member.bridge

import com.ixlalor.membership.sdk.base.bridge.ScriptRequestBody
import com.ixlalor.membership.sdk.ui.member.MemberContract

/** The "JSBridge" methods the member centre page calls by name (MemberBridgeHandler serves them). */
interface IMemberBridgeHandler {
    fun reqLogin(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack)

    fun forceLogoutAccount(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack)

    /**
     * getDeviceGUID, getSerialNumber and isPad accept a null request and callback. Every other
     * method requires both to be non-null.
     */
    fun getDeviceGUID(request: ScriptRequestBody?, callBack: MemberContract.Model.MemberBridgeCallBack?): String

    fun getImei(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack): String

    fun getSerialNumber(request: ScriptRequestBody?, callBack: MemberContract.Model.MemberBridgeCallBack?): String

    /**
     * The String returned here is what the page receives, while the callback's enableGetImei
     * returns a Boolean.
     */
    fun enableGetImei(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack): String

    fun isOneplusOS(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack): String

    fun isPad(request: ScriptRequestBody?, callBack: MemberContract.Model.MemberBridgeCallBack?): String

    fun getRomRegion(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack): String

    /**
     * No return value, so any answer to the page must go through the callback.
     */
    fun showProgressbar(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack)

    fun startAccountSettingsActivity(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack)

    fun startSettingsActivity(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack)

    fun startExpectActivity(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack)

    fun startPrivacyActivity(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack)

    /**
     * Unlike the other start methods, this one returns a String to the page.
     */
    fun startCommonActivity(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack): String

    fun checkAppExist(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack): String

    fun showShareDialog(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack)

    fun downloadFile(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack)

    /**
     * Blob downloads have a separate entry from downloadFile, so the two must be handled apart.
     */
    fun blobDownLoadFile(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack)

    fun saveImageToAlbum(request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack)
}
