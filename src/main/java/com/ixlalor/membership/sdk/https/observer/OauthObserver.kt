package com.ixlalor.membership.sdk.https.observer

import android.text.TextUtils
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy
import com.ixlalor.membership.sdk.data.repository.account.AccountRepository

abstract class OauthObserver<T>() : BaseObserver<T>() {
  companion object {
    const val TOKEN_EXPIRE_CODE = "SERVICE_AUTH_TOKEN_INVALID"
  }

  /**
   * A token-expiry code opens the login screen first; onBusinessFailure then runs for every failure code,
   * including that one.
   */
  override fun onFailure(code: String, msg: String) {
    if (TextUtils.equals(code, TOKEN_EXPIRE_CODE)) {
      //reLogin
      val context = OPMemberConfigProxy.context()
      AccountRepository.getInstance().startLoginActivity(context, "", TOKEN_EXPIRE_CODE)
    }
    onBusinessFailure(code, msg);
  }

  abstract fun onBusinessFailure(code: String, msg: String)

}
