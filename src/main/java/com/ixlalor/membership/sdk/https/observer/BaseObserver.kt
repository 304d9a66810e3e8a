/*
 * Turns a Retrofit response wrapping a BaseResponse into one of three callbacks. A 2xx status
 * whose envelope passes isSuccess goes to onSuccess with its data. A 2xx status whose envelope
 * fails goes to onFailure with its error code and message. A non-2xx status goes to onNetError
 * with the error body text, or an empty string.
 */
package com.ixlalor.membership.sdk.https.observer

import com.ixlalor.membership.sdk.https.response.BaseResponse
import io.reactivex.observers.ResourceObserver
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response

abstract class BaseObserver<T> : ResourceObserver<Response<BaseResponse<T>>>() {
  override fun onError(e: Throwable) {
    when (e) {
      is HttpException -> {
        onNetError(e.code(), e.toString())
      }
      is IOException -> {
        // 600 for IO failures and 700 for any other throwable are codes set here, not HTTP
        // statuses.
        onNetError(600, "网络错误:" + e.toString())
      }
      else -> {
        onNetError(700, "未知错误:" + e.toString())
      }
    }
  }

  override fun onComplete() {
    //ignore
  }

  override fun onNext(value: Response<BaseResponse<T>>) {
    if (value.code() in 200..299) {
      val response = value.body()!!
      if (BaseResponse.isSuccess(response)) {
        onSuccess(response.data)
      } else {
        // A null errCode or errMsg is passed on as an empty string.
        onFailure(response.errCode ?: "", response.errMsg ?: "")
      }
    } else {
      onNetError(value.code(), value.errorBody()?.string() ?: "")
    }
  }

  abstract fun onSuccess(data: T?)

  abstract fun onFailure(code: String, msg: String)

  abstract fun onNetError(code: Int, msg: String)
}
