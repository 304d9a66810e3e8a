/*
 * Shows a full-window loading dialog whose message is copied into its text view once, in initView.
 * The message must be set before that runs, and a back press cannot cancel the dialog.
 */
package com.ixlalor.mall.view

import android.content.Context
import android.view.WindowManager
import com.ixlalor.mall.sdk.R
import com.ixlalor.mall.sdk.databinding.DialogGeneralLoadingBinding
import io.core.ui.dialog.StoreBaseDialog

class GeneralLoadingDialog(context: Context) :
    StoreBaseDialog<DialogGeneralLoadingBinding>(
        context, com.heytap.store.base.core.R.style.Dialog_Loading
    ) {

    override fun getLayoutId(): Int =
        R.layout.dialog_general_loading

    private val heightLazy = lazy {
        computeHeight()
    }
    override fun getHeight(): Int = heightLazy.value

    private val widthLazy = lazy {
        computeWidth()
    }
    override fun getWidth(): Int = widthLazy.value

    var message = ""

    /**
     * Set in the constructor, so every instance ignores back presses and outside taps; only
     * dismiss() closes it.
     */
    init {
        setCancelable(false)
    }

    private fun computeHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    private fun computeWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun initView() {
        binding.tvwMessage.text = message
    }
}
