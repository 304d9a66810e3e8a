/*
 * Compound pin-code input whose layout is data-bound to this view, so the observable fields drive
 * the input text, text colour, background stroke and warning. Editing switches between a grey
 * "empty" style and a black "filled" style, enables or disables Check, and clears any warning. A
 * Check tap or a keyboard Done/Enter runs onCheckClicked, which calls the host's callback and
 * tracks an event. The host brackets its request with showLoadingIndicator and showCheckButton and
 * reports the result through setWarningViewVisible.
 */
package com.ixlalor.mall.view.address

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.android.material.textfield.TextInputEditText
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.sdk.R
import com.ixlalor.mall.sdk.databinding.ViewInputPincodeBinding
import com.ixlalor.servicehelper.AppServiceHelper

class PinCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = DataBindingUtil.inflate<ViewInputPincodeBinding>(
        LayoutInflater.from(context),
        R.layout.view_input_pincode, this, true
    )

    private val inputView: TextInputEditText
        get() = binding.etInput

    private val checkButton: AppCompatTextView
        get() = binding.tvCheck

    /**
     * Stays null until setCallBack; onCheckClicked still sends its tracking event without it.
     */
    private var onCheckCallback: (() -> Unit)? = null
    var productName: String = ""

    //输入框的值
    var pinCodeStr: ObservableField<String> = ObservableField("")
    var textColor: ObservableInt = ObservableInt(ResourcesUtils.getColor(R.color.color_4D000000))
    var bgColor: ObservableField<Drawable> =
        ObservableField(ResourcesUtils.getDrawable(R.drawable.bg_address_pincode_grey_stroke))
    var showWarning: ObservableBoolean = ObservableBoolean(false)

    init {
        // Setting the binding variable lets the layout's expressions read the observable fields
        // and call onCheckClicked.
        binding.pinCodeView = this

        //宽度填满父布局，高度自适应内容
        this.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        setupListeners()
    }

    private fun setupListeners() {
        inputView.setOnEditorActionListener { _, actionId, event ->
            when {
                // Both an IME Done action and a hardware Enter key, reported as IME_ACTION_UNSPECIFIED,
                // run the check. Returning true consumes the action.
                actionId == EditorInfo.IME_ACTION_DONE ||
                        (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event?.keyCode == KeyEvent.KEYCODE_ENTER) -> {
                    // Enter key is pressed. A hardware Enter reports both its down and its up, so
                    // the up is consumed without running the check a second time.
                    if (event?.action != KeyEvent.ACTION_UP) onCheckClicked()
                    true
                }
                else -> false
            }
        }
        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty text disables Check, restores the grey style and hides the clear icon; any
                // other text enables them in black.
                if (s.isEmpty()) {
                    checkButton.isEnabled = false
                    textColor.set(ResourcesUtils.getColor(R.color.color_4D000000))
                    bgColor.set(ResourcesUtils.getDrawable(R.drawable.bg_address_pincode_grey_stroke))
                    binding.ivInputClose.visibility = INVISIBLE
                } else {
                    checkButton.isEnabled = true
                    textColor.set(ResourcesUtils.getColor(com.ixlalor.store.base.component.R.color.color_D9000000))
                    bgColor.set(ResourcesUtils.getDrawable(R.drawable.bg_address_pincode_black_stroke))
                    binding.ivInputClose.visibility = VISIBLE
                }

                // Every edit hides the warning, so typing one digit after a failed check removes
                // it.
                showWarning.set(false)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.ivInputClose.setOnClickListener {
            clearInput()
        }
    }

    /**
     * setText("") fires onTextChanged with empty text, so clearing also applies the empty styling
     * and disables Check.
     */
    private fun clearInput() {
        inputView.setText("")
    }

    /**
     * ConfirmAddressDialog checks this value for blankness before it sends a query.
     */
    fun getPinCode(): String {
        return pinCodeStr.get().toString()
    }

    /**
     * Reverses showLoadingIndicator by swapping the progress bar back for the check button.
     */
    fun showCheckButton() {
        checkButton.visibility = VISIBLE
        binding.circularProgressBar.visibility = GONE
    }

    fun setCallBack(callBack: (() -> Unit)?) {
        onCheckCallback = callBack
    }

    /**
     * The callback runs first; function_type records the login state at the moment of the tap.
     */
    fun onCheckClicked() {
        onCheckCallback?.invoke()

        val userState = if (UserServiceHelper.isLogin()) "Login" else "unLogin"

        val params = mapOf(
            "current_screen" to "Product detail page",
            "module" to "ETA",
            "nav_name" to "Pincode Popup",
            "product_name" to productName,//商品名称
            "action" to "button click",
            "button_name" to "Check",
            "function_type" to userState
        )
        AppServiceHelper.trackEvent("product_info_interaction", params)
    }

    /**
     * Hides Check while a request is in flight, so it can't be tapped again until showCheckButton.
     */
    fun showLoadingIndicator() {
        checkButton.visibility = GONE
        binding.circularProgressBar.visibility = VISIBLE
    }

    fun setWarningViewVisible(show: Boolean) {
        showWarning.set(show)
        // Hiding the warning always sets the black stroke, even when the input is empty, where
        // onTextChanged would have used grey.
        if (show) {
            bgColor.set(ResourcesUtils.getDrawable(R.drawable.bg_address_pincode_red_stroke))
        } else {
            bgColor.set(ResourcesUtils.getDrawable(R.drawable.bg_address_pincode_black_stroke))
        }
    }
}
