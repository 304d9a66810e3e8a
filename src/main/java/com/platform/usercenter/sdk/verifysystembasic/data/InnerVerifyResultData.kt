/*
 * Parcelable verify result passed inside the verify flow: a code and message, plus optional data
 * holding the ticket or the cancel flag.
 */
package com.platform.usercenter.sdk.verifysystembasic.data

import android.os.Parcelable
import com.platform.usercenter.basic.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * 内部使用的验证返回结果
 * ticket 验证结果票据
 * cancel 是否主动取消
 */
@Keep
@Parcelize
data class InnerVerifyResultData(
        var code: String? = null,
        var msg: String? = null,
        var data: Data? = null
): Parcelable {
    /**
     * Cancel defaults to false, so a bare Data() means no ticket and not cancelled.
     */
    @Keep
    @Parcelize
    data class Data(
            var ticket: String? = null,
            var cancel: Boolean = false
    ): Parcelable
}
