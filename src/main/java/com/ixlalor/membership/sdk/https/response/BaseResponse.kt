/*
 * Generic response envelope. isSuccess accepts only ret equal to "1", so a null ret counts as
 * failure.
 */
package com.ixlalor.membership.sdk.https.response

import android.text.TextUtils
import androidx.annotation.Keep

@Keep
data class BaseResponse<T>(
  var ret: String?,
  var errCode: String?,
  var errMsg: String?,
  var data: T?
) {
  companion object {
    fun <T> isSuccess(response: BaseResponse<T>): Boolean {
      return TextUtils.equals(response.ret, "1")
    }
  }
}
