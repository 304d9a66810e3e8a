package com.platform.usercenter.sdk.verifysystembasic.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import javax.inject.Inject

/**
 * Mutable session state with no validation. Fields stay null until callers assign them.
 */
class SessionViewModel @Inject constructor() : ViewModel() {
    @get:JvmName("sessionTokenValue") @set:JvmName("sessionTokenValue")
    var sessionToken: String? = null
    @get:JvmName("businessParamConfigValue") @set:JvmName("businessParamConfigValue")
    var businessParamConfig: VerifyBusinessParamConfig? = null
    @get:JvmName("resultLiveDataValue")
    val resultLiveData = MediatorLiveData<Any>()

    fun getSessionToken(): String? = sessionToken
    fun setSessionToken(token: String?) { sessionToken = token }
    fun getBusinessParamConfig(): VerifyBusinessParamConfig? = businessParamConfig
    fun getResultLiveData(): MediatorLiveData<Any> = resultLiveData
}
