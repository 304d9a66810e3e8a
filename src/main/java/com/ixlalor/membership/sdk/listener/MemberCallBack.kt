/*
 * Callbacks for membership bind-status and level changes, kept by @Keep through shrinking.
 */
package com.ixlalor.membership.sdk.listener

import androidx.annotation.Keep

@Keep
interface MemberCallBack {
  fun onMemberBindStatusChanged(isBind: Boolean)

  fun onMemberLevelChanged()
}
