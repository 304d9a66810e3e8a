/*
 * Shows a full-size country picker dialog that cannot be cancelled. When the user confirms, the
 * picker's selected option is sent to AppServiceHelper.applyCountryStoreSetting, and a loading
 * layout stays visible while that call runs. When the call reports back, the loading state is
 * cleared, the dialog is dismissed and onFinished runs. initView must run before any confirm
 * click, because it loads the country list and attaches the button listener.
 */
package com.ixlalor.store.account.dialog

import android.view.View
import com.heytap.store.base.core.util.runOnUiThread
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.databinding.DialogCountryPickerBinding
import io.core.ui.dialog.StoreBaseDialog

/**
 * 国家选择对话框，用于展示国家选择器并确认用户的选择。
 *
 * @property onFinished 选择完成后的回调。
 * @property layoutIdLazy 懒加载的布局ID。
 * @property themeResLazy 懒加载的对话框宽度。
 * @property animationResLazy 懒加载的对话框高度。
 */
class CountryPickerDialog(context: android.content.Context, private val onFinished: () -> Unit) :
    StoreBaseDialog<DialogCountryPickerBinding>(context, 0) {

    /**
     * Width and height both resolve to -1 (MATCH_PARENT).
     */
    private val layoutIdLazy = lazy { com.ixlalor.store.account.R.layout.dialog_country_picker }
    private val themeResLazy = lazy { -1 }
    private val animationResLazy = lazy { -1 }

    /**
     * 提交选择的国家信息。
     */
    private fun submitSelection() {
            // With no selected option the click does nothing: no loading view and no callback. If
            // region, store or country is null, the !! assertions throw before the setting call is
            // made.
            binding.countryPicker.selectedOption?.let { option ->
                binding.loadingLayout.visibility = View.VISIBLE
                binding.progressBar.indeterminateMode = true
                AppServiceHelper.applyCountryStoreSetting(
                    context,
                    false,
                    option.region!!,
                    option.store!!,
                    option.country!!
                ) {
                    // Inside runOnUiThread the steps run in a fixed order: hide the loading
                    // layout, stop the indeterminate progress, dismiss, and then call onFinished.
                    runOnUiThread {
                        binding.loadingLayout.visibility = View.GONE
                        binding.progressBar.indeterminateMode = false
                        dismiss()
                        onFinished.invoke()
                    }
                }
            }
    }

    override fun getLayoutId(): Int = layoutIdLazy.value

    /**
     * The height comes from animationResLazy, which resolves to -1 just as the width does.
     */
    override fun getHeight(): Int = animationResLazy.value

    /**
     * The width comes from themeResLazy.
     */
    override fun getWidth(): Int = themeResLazy.value

    override fun initView() {
        super.initView()
        // With both cancel paths turned off, the back key and outside taps do nothing. Within this
        // class, the dialog is dismissed only after a confirmed selection has been applied.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The list is filled here, with its height capped so it scrolls inside the dialog.
        binding.countryPicker.loadCountries(false)
        binding.btnConfirm.setOnClickListener {
            submitSelection()
        }
    }
}
