package com.platform.usercenter.sdk.verifysystembasic.observer.strategy

/**
 * One kind of verification work (verify or complete), run again with the captcha code when the
 * server asked for a captcha.
 */
interface IStrategyType {
    fun doVerifySysWork(captchaCode: String?, defaultToDeviceProtectedStorage: Boolean)
}
