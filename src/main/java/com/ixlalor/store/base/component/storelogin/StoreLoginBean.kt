package com.ixlalor.store.base.component.storelogin

/**
 * Login box attribute
 */
data class StoreLoginBean(
    var mainTitle: String? = null,
    var textColor: String? = null,
    var btnTextColor: String? = null,
    var btnText: String? = null,
    var btnBgColor: Int? = null,
    var bgUrl: String? = null,
    var clickCallBack: (()->Unit?)? = null
)
