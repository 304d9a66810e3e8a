/*
 * Hooks that a host implements to handle URLs, back and full-screen actions, path tracking, forced
 * dark mode, light-mode colors for three bars, and a dialog.
 */
package com.ixlalor.membership.sdk.listener

interface OnBusinessCallback {
  /**
   * 业务方处理的url
   */
  fun businessProcessing(url: String?)

  fun startBack()

  fun bindPathTrack(pathName: String)

  fun startFullScreen(flag: Boolean)

  fun setWebViewForceDark(isForce: Boolean)

  fun setToolBarLightMode(isLightMode: Boolean, color: Int)

  fun setStatusBarLightMode(isLightMode: Boolean, color: Int)

  fun setNavigationBarLightMode(isLightMode: Boolean, color: Int)

  fun showDialog()
}
