/*
 * Shows a dialog built from a data-bound layout, with no title bar, a transparent window
 * background and the status bar hidden.
 */
package com.ixlalor.store.base.component.coupondialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.CouponDialogContentLayoutBinding

class CouponDialogView protected constructor(context: Context) : Dialog(context) {

  private lateinit var binding: CouponDialogContentLayoutBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // This must come before setContentView, or Android throws when the feature is requested.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    // The layout is inflated without a parent, and setContentView attaches it. binding can only be
    // used after onCreate.
    binding = DataBindingUtil.inflate(layoutInflater, R.layout.coupon_dialog_content_layout, null, false)
    setContentView(binding.root)

    val decorView = window?.decorView
    // Removes the default dialog frame so that only the layout's own drawing shows.
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_FULLSCREEN
    decorView?.systemUiVisibility = flag
    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
  }
}
