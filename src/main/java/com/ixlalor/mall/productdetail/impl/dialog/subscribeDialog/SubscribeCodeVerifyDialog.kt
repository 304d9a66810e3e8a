/*
 * Bottom dialog that collects a phone number and a six-character verification code, then
 * subscribes the user to updates for one product. Text watchers on both inputs validate each edit
 * and store the results in phoneValid and codeValid, which updateSubmitEnabled uses to gate the
 * continue button. The send button requests a code through the fragment's productViewModel and
 * starts a one-minute resend countdown. The continue button submits the code and the encrypted
 * phone, and a successful reply replaces this dialog with SubscribeSucceedDialog.
 */
package com.ixlalor.mall.productdetail.impl.dialog.subscribeDialog

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.heytap.store.base.core.R
import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.platform.tools.KeyboardUtils
import com.ixlalor.mall.productdetail.impl.databinding.DialogSubscribeWithVerifyCodeBinding
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.mall.util.AesHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.dispatcher.Dispatcher
import io.core.ui.dialog.StoreBaseDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import java.util.regex.Pattern

class SubscribeCodeVerifyDialog(
    private val fragment: ProductDetailFragment,
    private val productName: String,
    private val skuCode: String
) : StoreBaseDialog<DialogSubscribeWithVerifyCodeBinding>(
    fragment.requireActivity(),
    R.style.Dialog_Bottom
) {

    override fun getLayoutId(): Int =
        com.ixlalor.mall.productdetail.impl.R.layout.dialog_subscribe_with_verify_code

    /**
     * Both lazy values resolve to MATCH_PARENT, so getWidth and getHeight make the dialog fill the
     * window in each direction.
     */
    private val defaultHeight by lazy { computeDefaultHeight() }
    private val fallbackHeight by lazy { computeFallbackHeight() }

    /**
     * Each flag is recomputed on every edit of its input and feeds updateSubmitEnabled; phoneValid
     * also gates requestVerifyCode.
     */
    private var phoneValid = false
    private var codeValid = false
    /**
     * Kept so a running countdown can be cancelled before a restart and on dismiss.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Accepts only strings of exactly ten characters that are all ASCII digits; matches() must
     * cover the whole input, so "12345abcde" fails while "0123456789" passes.
     */
    private fun isValidPhone(v: String): Boolean {
        if (v.length != 10) return false
        val pattern = Pattern.compile("[0-9]*")
        return pattern.matcher(v).matches()
    }

    private fun startCountDown() {
        // Cancelling first keeps two timers from writing to tvSend at once when a code is
        // requested again.
        countDownTimer?.cancel()
        // Runs for 60 s with a tick each second; integer division shows whole seconds, so 45500 ms
        // left formats as 45.
        countDownTimer = object : CountDownTimer(60_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSend.isEnabled = false
                val resendIn = AppServiceHelper.getLocalString()?.resendIn ?: ""
                binding.tvSend.text = String.format(resendIn, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                binding.tvSend.isEnabled = true
                binding.tvSend.text = AppServiceHelper.getLocalString()?.getCode ?: ""
            }
        }.start()
    }

    override fun getHeight(): Int = fallbackHeight

    override fun getWidth(): Int = defaultHeight

    /**
     * Cancelling the timer stops its callbacks from touching the binding after the dialog is gone,
     * and the keyboard listener registered in initView is released here.
     */
    override fun dismiss() {
        super.dismiss()
        countDownTimer?.cancel()
        KeyboardUtils.unregisterSoftInputChangedListener(fragment.requireActivity().window)
    }

    /**
     * Every label comes from AppServiceHelper.getLocalString() and falls back to an empty string
     * when that returns null; the continue button starts disabled until both inputs validate.
     */
    override fun initView() {
        registerKeyboardListener()
        binding.tvTitle.text = AppServiceHelper.getLocalString()?.subscribeText ?: ""
        binding.tvSubtitle.text =
            String.format(AppServiceHelper.getLocalString()?.getUpdatesAboutProducts ?: "", productName)
        binding.phoneInput.hint = AppServiceHelper.getLocalString()?.enterPhoneNumber ?: ""
        binding.tvError.text = AppServiceHelper.getLocalString()?.invalidPhone
        binding.codeInput.hint = AppServiceHelper.getLocalString()?.enterVerifyCode ?: ""
        binding.tvHint.text = AppServiceHelper.getLocalString()?.invalidCode
        binding.tvSend.text = AppServiceHelper.getLocalString()?.getCode ?: ""
        binding.tvTip.text = AppServiceHelper.getLocalString()?.continueText ?: ""
        binding.tvTip.isEnabled = false

        binding.contentRoot.setOnClickListener {
            dismiss()
        }
        binding.tvClose.setOnClickListener {
            dismiss()
        }
        binding.tvTip.setOnClickListener {
            subscribeProduct()
        }
        binding.tvSend.setOnClickListener {
            requestVerifyCode()
        }
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                p0?.let { onPhoneNumberChanged(p0.toString()) }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                p0?.let { onVerifyCodeChanged(p0.toString()) }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    private fun onPhoneNumberChanged(str: String) {
        // An empty field counts as not yet typed: it gets the neutral background and no error, but
        // the submit button is still re-checked and locks.
        if (str.isEmpty()) {
            phoneValid = false
            binding.phoneInputLy.background =
                AppCompatResources.getDrawable(context, com.ixlalor.mall.productdetail.impl.R.drawable.bg_email_input_hint)
            binding.tvError.visibility = View.GONE
            updateSubmitEnabled()
            return
        }
        if (!isValidPhone(str)) {
            phoneValid = false
            binding.phoneInputLy.background =
                AppCompatResources.getDrawable(context, com.ixlalor.mall.productdetail.impl.R.drawable.bg_email_input_error)
            binding.tvError.visibility = View.VISIBLE
        } else {
            phoneValid = true
            binding.phoneInputLy.background =
                AppCompatResources.getDrawable(context, com.ixlalor.mall.productdetail.impl.R.drawable.bg_email_input)
            binding.tvError.visibility = View.GONE
        }
        updateSubmitEnabled()
    }

    private fun subscribeProduct() {
        // Disabled while the request is in flight to block repeat submissions; doFinally enables
        // it again after success, a server error or a failure.
        binding.tvTip.isEnabled = false
        // Arguments are the typed code, a fixed "+91" prefix, the encrypted phone or an empty
        // string if encryption returns null, 2 when the dispatcher's appType is 0 and otherwise 1,
        // and the SKU code and product name joined by a space.
        val disposable = fragment.productViewModel.subscribeWithCaptcha(
            binding.codeInput.text.toString(),
            "+91",
            getEncryptedPhone() ?: "",
            if (Dispatcher.getDispatcher().appType == 0) 2 else 1,
            "$skuCode $productName",
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                handleSubscribeResult(it)
            }
            .doFinally {
                binding.tvTip.isEnabled = true
            }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("subscribeProductInfo"))
        // Adding to the fragment's disposables ties the request to the fragment's lifetime rather
        // than the dialog's.
        disposable.addTo(fragment.disposables)
    }

    private fun handleSubscribeResult(it: HttpMallResponse<*>) {
        // A ret of 1 counts as success; any other value leaves the dialog open and shows the
        // server's errMsg under the code field.
        if (it.ret == 1) {
            dismiss()
            SubscribeSucceedDialog(fragment).show()
        } else {
            binding.tvHint.visibility = View.VISIBLE
            binding.tvHint.text = it.errMsg
        }
    }

    private fun getEncryptedPhone(): String? {
        return AesHelper.encrypt(binding.phoneInput.text.toString())
    }

    /**
     * Does nothing until the phone passes isValidPhone.
     */
    private fun requestVerifyCode() {
        if (!phoneValid) {
            return
        }
        binding.tvSend.isEnabled = false
        val disposable = fragment.productViewModel.requestMobileCaptcha("smsSubscribe", getEncryptedPhone() ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The countdown starts only when a response arrives; on error only the re-enable
                // in doFinally runs.
                startCountDown()
            }
            .doFinally {
                // The countdown's ticks disable tvSend again each second, so this mainly restores
                // the button when no countdown was started.
                binding.tvSend.isEnabled = true
            }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("requestCode"))
        disposable.addTo(fragment.disposables)
    }

    private fun onVerifyCodeChanged(str: String) {
        if (str.isEmpty()) {
            codeValid = false
            binding.codeVerifyInputLy.background =
                AppCompatResources.getDrawable(context, com.ixlalor.mall.productdetail.impl.R.drawable.bg_email_input_hint)
            binding.tvHint.visibility = View.GONE
            updateSubmitEnabled()
            return
        }
        // Only the length is checked, so any six characters count as a valid code, while five or
        // seven show the hint.
        if (str.length == 6) {
            codeValid = true
            binding.tvHint.visibility = View.GONE
            binding.codeVerifyInputLy.background =
                AppCompatResources.getDrawable(context, com.ixlalor.mall.productdetail.impl.R.drawable.bg_email_input)
        } else {
            codeValid = false
            // The text is reset because handleSubscribeResult may have replaced it with a server
            // message.
            binding.tvHint.text = AppServiceHelper.getLocalString()?.invalidCode
            binding.tvHint.visibility = View.VISIBLE
            binding.codeVerifyInputLy.background =
                AppCompatResources.getDrawable(context, com.ixlalor.mall.productdetail.impl.R.drawable.bg_email_input_error)
        }
        updateSubmitEnabled()
    }

    private fun updateSubmitEnabled() {
        // Both flags must be true; for example, a valid phone with a five-character code keeps
        // continue disabled.
        binding.tvTip.isEnabled = phoneValid && codeValid
    }

    /**
     * Registered against the activity; dismiss unregisters it from the activity's window.
     */
    private fun registerKeyboardListener() {
        KeyboardUtils.registerSoftInputChangedListener(
            fragment.requireActivity(),
            object : KeyboardUtils.OnSoftInputChangedListener {
                override fun onSoftInputChanged(height: Int) {
                    // The keyboard height becomes the bottom margin of contentRoot, so the panel sits just
                    // above the soft keyboard.
                    val layoutParams = binding.contentRoot.layoutParams as FrameLayout.LayoutParams
                    layoutParams.bottomMargin = height
                    binding.contentRoot.layoutParams = layoutParams
                }
            }
        )
    }

    override fun onStop() {
        // Hiding the soft keyboard here keeps it from staying open over the activity once the
        // dialog stops.
        super.onStop()
        KeyboardUtils.hideSoftInput(fragment.requireActivity())
    }

    private fun computeDefaultHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun computeFallbackHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
