package com.ixlalor.membership.sdk.listener

/**
 * 类描述 绑定秒杀跳转页面
 *
 * @Package com.ixlalor.membership.sdk.listener
 */
interface BindIDAcquireCallBack {
  /**
   * Reports the outcome of the bind page as an integer result code.
   */
  fun onResult(resultCode: Int)
}
