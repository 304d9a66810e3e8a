/*
 * Exposes the verification network calls as LiveData of Resource and gathers device environment
 * info. Each request method builds the repository's LiveData and hands it to
 * ProtocolHelper.runIfNotRunning under a fixed key for that operation. gatherInfo returns a
 * ComputableLiveData whose compute step reads RiskProbe's env-check string and limits its size.
 */
package com.platform.usercenter.sdk.verifysystembasic.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.platform.usercenter.basic.core.mvvm.ComputableLiveData
import com.platform.usercenter.basic.core.mvvm.ProtocolHelper
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetBusinessUrlProtocol
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetCaptchaHtml
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyCompleteBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyConfigBean
import com.platform.usercenter.sdk.verifysystembasic.repository.IVerifySysBasicRepository
import javax.inject.Inject
import com.oplus.omes.orp.envcheck.RiskProbe
import com.platform.usercenter.BaseApp

class VerifySysBasicViewModel @Inject constructor(
    private var mRepository: IVerifySysBasicRepository,
    private var mProtocolHelper: ProtocolHelper
) : ViewModel() {

    fun fetchVerifyClientConfig(
        mspKey: String?,
        mspSecret: String?,
        appId: String?,
        businessId: String?,
        deviceId: String?,
        ssoId: String?, userToken: String?,
        processToken: String?,
        captchaCode: String?,
        checkEnvStr: String?,
        validateSdkVersion: String
    ): LiveData<Resource<VerifyConfigBean.Result>> {
        // The repository call runs before runIfNotRunning is entered, because Kotlin evaluates
        // arguments first. A new repository LiveData is therefore built on every call, whatever
        // runIfNotRunning does with the key.
        return mProtocolHelper.runIfNotRunning(
            "queryVerifyClientConfig",
            mRepository.queryVerifyClientConfig(
                mspKey,
                mspSecret,
                appId,
                businessId,
                deviceId,
                ssoId,
                userToken,
                processToken,
                captchaCode,
                checkEnvStr
            )
        )
    }

    fun completeVerifyInfo(
        mspKey: String?,
        mspSecret: String?,
        appId: String?,
        businessId: String?,
        deviceId: String?, userToken: String?,
        processToken: String?,
        captchaCode: String?,
        envStr: String?
    ): LiveData<Resource<VerifyCompleteBean.Result>> {
        // Same pattern under its own key; unlike the config query, this call sends no ssoId.
        return mProtocolHelper.runIfNotRunning(
            "completeVerifyInfo",
            mRepository.completeVerifyInfo(
                mspKey,
                mspSecret,
                appId,
                businessId,
                deviceId,
                userToken,
                processToken,
                captchaCode,
                envStr
            )
        )
    }

    fun queryChildAccountUrl(userToken: String, type: String): LiveData<Resource<GetBusinessUrlProtocol.GetUrlResult>> {
        return mProtocolHelper.runIfNotRunning(
            "queryChildAccountUrl",
            mRepository.queryChildAccountUrl(userToken, type)
        )
    }

    /**
     * The key here is "getCaptchaHtml", which matches the repository method rather than this
     * method's name.
     */
    fun queryCaptchaHtml(processToken: String): LiveData<Resource<GetCaptchaHtml.Result>> {
        return mProtocolHelper.runIfNotRunning(
            "getCaptchaHtml",
            mRepository.getCaptchaHtml(processToken)
        )
    }

    fun gatherInfo(): ComputableLiveData<String> {
        return object : ComputableLiveData<String>() {
            override fun compute(): String {
                val result = RiskProbe.getEnvCheckInfo(BaseApp.appContext)
                // Results larger than 1 MB are dropped
                val byteLimit = 1024 * 1024
                // Size is counted in UTF-8 bytes, not characters: 600,000 two-byte characters make
                // 1,200,000 bytes, which is over the 1,048,576 limit, so that result is dropped. A
                // null result counts as 0 bytes and also yields an empty string, so compute never
                // returns null.
                val currentByte = result?.toByteArray(Charsets.UTF_8)?.size ?: 0
                return if (currentByte > byteLimit || result == null) {
                    ""
                } else {
                    result
                }
            }
        }
    }
}
