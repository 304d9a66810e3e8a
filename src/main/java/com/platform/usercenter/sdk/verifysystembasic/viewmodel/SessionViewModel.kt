/*
 * Holds a session token, the business parameter config and a result LiveData for whoever shares
 * this ViewModel; it has no logic of its own.
 */
package com.platform.usercenter.sdk.verifysystembasic.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import javax.inject.Inject

class SessionViewModel @Inject constructor() : ViewModel() {
    var sessionToken: String? = null
    var businessParamConfig: VerifyBusinessParamConfig? = null
    val resultLiveData = MediatorLiveData<Any>()
}
