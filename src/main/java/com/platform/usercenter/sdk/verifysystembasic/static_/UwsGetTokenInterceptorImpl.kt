/*
 * Answers the web bridge's token request by asking AccountAgent for the signed-in account and
 * wrapping it in a CommonResponse delivered through LiveData. getUserEntity returns the LiveData
 * at once, still empty, and the callback fills it later, so callers must observe it rather than
 * read its value. Only onReqFinish produces a result; the loading and start callbacks do nothing.
 */
package com.platform.usercenter.sdk.verifysystembasic.static_

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.heytap.usercenter.accountsdk.AccountAgent
import com.heytap.usercenter.accountsdk.http.AccountNameTask
import com.heytap.usercenter.accountsdk.model.SignInAccount
import com.heytap.webpro.common.CommonResponse
import com.heytap.webpro.jsbridge.interceptor.impl.GetTokenInterceptor

import org.json.JSONException
import org.json.JSONObject

class UwsGetTokenInterceptorImpl : GetTokenInterceptor() {
    override fun getUserEntity(context: Context?): LiveData<CommonResponse<Any>> {
        val loadData : MutableLiveData<CommonResponse<Any>> = MutableLiveData()
        AccountAgent.getSignInAccount(context, "", object :
            AccountNameTask.onReqAccountCallback<SignInAccount> {
            override fun onReqLoading() {
            }

            override fun onReqStart() {
            }

            override fun onReqFinish(entity: SignInAccount?) {
                // run executes only when both entity and its userInfo are non-null; otherwise the
                // elvis branch yields a failure, so an account with no userInfo also reports
                // "entity is null".
                var commonResponse = entity?.userInfo?.run {
                    val json = JSONObject()
                    try {
                        json.put("isLogin", entity.isLogin)
                        json.put("ssoid", entity.userInfo?.ssoid)
                        // authToken and secondaryToken both carry the same entity.token value.
                        json.put("authToken", entity.token)
                        json.put("secondaryToken", entity.token)
                        json.put("accountName", entity.userInfo.accountName)
                        json.put("country", entity.userInfo.country)
                        json.put("deviceId", entity.deviceId)
                        CommonResponse.success(json)
                    } catch (e: JSONException) {
                        CommonResponse.failWithMessage(e.message)
                    }
                } ?: CommonResponse.failWithMessage("entity is null")
                // postValue can be called from any thread, unlike setValue; the cast widens the
                // success or failure response to the declared CommonResponse<Any>.
                @Suppress("UNCHECKED_CAST")
                loadData.postValue(commonResponse as CommonResponse<Any>)            }
        })
        return loadData
    }
}
