/*
 * Shows a full-screen bottom dialog where a shopper enters a phone number to be told about a SKU,
 * with an optional marketing-consent checkbox. initView wires the controls. Each text change runs
 * onPhoneChanged, which restyles the field and enables submit only for a ten-digit number. Submit
 * encrypts the number and sends it with the SKU code and the consent flag through the fragment's
 * view model, then closes on ret 1 or shows the server message otherwise. A keyboard listener
 * registered in initView raises the content above the keyboard and is unregistered in onStop.
 */
package com.ixlalor.mall.productdetail.impl.dialog.notifydialog

import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.heytap.store.base.core.R
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.platform.tools.KeyboardUtils
import com.heytap.store.platform.tools.ToastUtils
import com.ixlalor.mall.productdetail.impl.databinding.DialogNotifyMePhoneBinding
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.mall.util.AesHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.global.ConfigManagerDataHelper
import io.core.ui.dialog.StoreBaseDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern

/**
 * The host fragment supplies the activity for the window, the keyboard listener and the view
 * model; skuCode is sent with the request, while mainProductName only labels analytics events.
 */
class NotifyMeDialogNew(
    private val productFragment: ProductDetailFragment,
    private val mainProductName: String,
    private val skuCode: String
) : StoreBaseDialog<DialogNotifyMePhoneBinding>(
    productFragment.requireActivity(),
    R.style.Dialog_Bottom
) {


    override fun getLayoutId(): Int = com.ixlalor.mall.productdetail.impl.R.layout.dialog_notify_me_phone

    /**
     * Both size getters resolve to MATCH_PARENT, so the dialog fills the window and only
     * contentLayout's bottom margin moves with the keyboard.
     */
    override fun getHeight(): Int = dialogHeight

    override fun dismiss() {
        super.dismiss()
        // Runs after every dismissal path, whether backdrop tap, close button or successful
        // submit, so the keyboard never stays open over the product page.
        KeyboardUtils.hideSoftInput(productFragment.requireActivity().window)
    }

    override fun getWidth(): Int = dialogWidth

    override fun initView() {
        // Submit starts disabled because the field starts empty; only onPhoneChanged turns it on.
        binding.submitButton.isEnabled = false
        setupKeyboardListener()

        binding.contentLayout.setOnClickListener {
            dismiss()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // The event is logged as soon as the request starts, so it also fires when the call later
        // fails.
        binding.submitButton.setOnClickListener {
            submitNotifyRequest()
            trackPopupEvent(
                mainProductName,
                "Submit"
            )
        }
        // The new checked state is ignored, so checking and unchecking log the same "Check Box"
        // action.
        binding.agreeCheckBox.setOnCheckedChangeListener { _, _ ->
            trackPopupEvent(
                mainProductName,
                "Check Box"
            )
        }
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Validation runs on every edit, so the error text and button state always match the
            // current text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    onPhoneChanged(it.toString())
                }
            }
        })

        binding.phoneInput.inputType = InputType.TYPE_CLASS_PHONE

        // Without LinkMovementMethod the ClickableSpan set in buildPrivacyText would not receive
        // taps.
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()

        binding.privacyText.text = buildPrivacyText()

        bindTexts()
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.unregisterSoftInputChangedListener(productFragment.requireActivity())
    }

    private fun bindTexts() {

        // Each label falls back to an empty string when no localized strings are available.
        binding.titleText.text = AppServiceHelper.getLocalString()?.notifyMe ?: ""
        binding.descText.text = AppServiceHelper.getLocalString()?.notifyMeDesc ?: ""
        binding.phoneInput.hint = AppServiceHelper.getLocalString()?.phoneNumber ?: ""
        binding.submitButton.text = AppServiceHelper.getLocalString()?.submitText ?: ""

    }

    private fun buildPrivacyText(): CharSequence {
        // orEmpty keeps the text building when the subscribe config or its link is missing.
        val html = "By clicking on the box, I agree to receive marketing messages from OnePlus and the use of my information as described in OnePlus's <a href=\"${ConfigManagerDataHelper.getSubscribeConfig()?.notifyMeInLink.orEmpty()}\">Privacy Policy Terms and Conditions</a>"

        val text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        val spannable = SpannableStringBuilder(text)

        // Html.fromHtml turns the anchor into a URLSpan; each one is swapped so taps go through
        // the in-app web helper instead of the span's default view intent.
        val urlSpans = spannable.getSpans(0, text.length, URLSpan::class.java)

        for (span in urlSpans) {
            makeSpanClickable(spannable, span)
        }

        return spannable
    }

    // Replaces a plain URL span with one that opens the link in-app and is drawn without underline.
    private fun makeSpanClickable(builder: SpannableStringBuilder, span: URLSpan) {
        // Position and flags are read before removal so the replacement covers the same characters
        // with the same span behaviour.
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        val flags = builder.getSpanFlags(span)

        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // span.url comes from the removed span, which the closure still holds, so it keeps
                // the original href.
                WebServiceHelper.startWeb(context, span.url)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.getColor(com.heytap.store.base.widget.R.color.color_0985FF)
                ds.isUnderlineText = false
            }
        }

        builder.removeSpan(span)
        builder.setSpan(clickable, start, end, flags)
    }

    private fun setupKeyboardListener() {

        KeyboardUtils.registerSoftInputChangedListener(
            productFragment.requireActivity(),
            object : KeyboardUtils.OnSoftInputChangedListener {

                override fun onSoftInputChanged(height: Int) {
                    // The cast assumes contentLayout sits in a FrameLayout; the reported keyboard
                    // height becomes its bottom margin, and a height of 0 drops it back down.
                    binding.contentLayout.layoutParams =
                        (binding.contentLayout.layoutParams as FrameLayout.LayoutParams).apply {
                            bottomMargin = height
                        }

                }

            })

    }

    /**
     * Three states: empty shows the neutral background with no error, invalid shows the error
     * background and localized message, valid restores the neutral look; submit is enabled only in
     * the last.
     */
    private fun onPhoneChanged(phone: String) {

        if (phone.isEmpty()) {

            binding.phoneInputContainer.background =
                AppCompatResources.getDrawable(context, com.ixlalor.mall.productdetail.impl.R.drawable.bg_email_input_hint)

            binding.submitButton.isEnabled = false

            binding.errorText.setVisibility(View.GONE)
            return
        }

        if (!isValidPhoneNumber(phone)) {

            binding.phoneInputContainer.background =
                AppCompatResources.getDrawable(context, com.ixlalor.mall.productdetail.impl.R.drawable.bg_email_input_error)

            binding.submitButton.isEnabled = false

            binding.errorText.setVisibility(View.VISIBLE)
            binding.errorText.text = AppServiceHelper.getLocalString()?.enterValidPhoneNumber ?: ""

        } else {

            binding.phoneInputContainer.background =
                AppCompatResources.getDrawable(context, com.ixlalor.mall.productdetail.impl.R.drawable.bg_email_input_hint)

            binding.submitButton.isEnabled = true

            binding.errorText.setVisibility(View.GONE)
        }

    }

    private fun isValidPhoneNumber(phone: String): Boolean {
        // Exactly ten characters, all digits: "0123456789" passes, "012-345-678" fails on length,
        // "012345678a" fails the pattern.
        if (phone.length != 10) return false

        // Because length is checked first, the star in the pattern cannot let an empty string
        // through.
        val pattern = Pattern.compile("[0-9]*")

        val matcher = pattern.matcher(phone)

        return matcher.matches()
    }

    private val dialogWidth by lazy { defaultWidth() }
    private val dialogHeight by lazy { defaultHeight() }
    private fun defaultWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    private fun defaultHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    private fun submitNotifyRequest() {

        // The raw text is AES-encrypted before sending; if encrypt returns null, orEmpty below
        // passes an empty string instead of failing.
        val phone = AesHelper.encrypt(binding.phoneInput.text.toString())

        // The checkbox is read only at submit time and does not gate the request, so consent stays
        // optional.
        val notifyMarketing = binding.agreeCheckBox.isChecked

        // The call runs on the io scheduler and results return on the main thread, where the views
        // are updated.
        productFragment.productViewModel
            .subscribeSkuPhone(
                notifyMarketing,
                phone.orEmpty(),
                skuCode
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { model ->

                if (model.ret == 1) {
                    // Only ret 1 counts as success: the dialog closes and a localized success
                    // toast shows.
                    dismiss()
                    ToastUtils.show(AppServiceHelper.getLocalString()?.notifyMeSuccessDesc ?: "")
                } else {
                    // Any other ret keeps the dialog open; the message shares errorText with
                    // validation, so the next edit replaces or hides it.
                    showErrorMessage(model)
                }

            }
            .subscribe(
                Functions.emptyConsumer(),
                RxAction.errorPrint("notifyMe")
            )
    }

    private fun showErrorMessage(response: HttpMallResponse<*>) {
        binding.errorText.setVisibility(View.VISIBLE)
        binding.errorText.text = response.errMsg
    }

    private fun trackPopupEvent(
        productName: String,
        action: String
    ) {
        // The label joins a fixed page name and the product, e.g. "Product Details Page + Phone X"
        // for mainProductName "Phone X".
        AnalyticsHelper.onEvent(
            "Notify_Me_Popup", mapOf(
                "eventLabel" to "Product Details Page + $productName",
                "eventAction" to action
            )
        )
    }

}
