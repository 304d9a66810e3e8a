/*
 * Shows a full-screen bottom dialog where a shopper enters an email to subscribe to notices for
 * the SKU skuCode. initView wires the views: every text change runs validateEmail, which sets the
 * input background, the error text and whether submit is enabled. The submit button sends the
 * email, skuCode and checkbox state through the fragment's productViewModel and closes the dialog
 * once the request ends. A soft-keyboard listener registered in initView keeps contentRoot above
 * the keyboard until dismiss unregisters it. Labels and the conditions text come from
 * AppServiceHelper's localized strings, and links in the conditions open in-app web pages.
 */
package com.ixlalor.mall.productdetail.impl.dialog.notifydialog

import android.text.Editable
import android.text.Html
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
import com.ixlalor.mall.productdetail.impl.databinding.DialogNotifyMeBinding
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import io.core.ui.dialog.StoreBaseDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern

/**
 * fragment supplies the activity for the dialog and keyboard calls, plus the productViewModel used
 * by submit; mainProductName only labels analytics events.
 */
class NotifyMeDialog(
    private val fragment: ProductDetailFragment,
    private val mainProductName: String,
    private val skuCode: String,
) : StoreBaseDialog<DialogNotifyMeBinding>(
    fragment.requireActivity(),
    R.style.Dialog_Bottom
) {
    /**
     * Both sizes are MATCH_PARENT, so getWidth and getHeight make the dialog fill the window.
     */
    private val dialogWidth by lazy { ViewGroup.LayoutParams.MATCH_PARENT }
    private val dialogHeight by lazy { ViewGroup.LayoutParams.MATCH_PARENT }
    private val layoutId = com.ixlalor.mall.productdetail.impl.R.layout.dialog_notify_me

    override fun getWidth(): Int = dialogWidth

    override fun getHeight(): Int = dialogHeight

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        // Starts disabled because validateEmail only runs after the first edit, and until then
        // there is no address to submit.
        binding.footerText.isEnabled = false
        setupKeyboardListener()

        binding.contentRoot.setOnClickListener {
            dismiss()
        }
        binding.tvClose.setOnClickListener {
            dismiss()
        }
        // trackEvent runs as soon as submit() returns, once the request is subscribed, not when
        // its response arrives.
        binding.footerText.setOnClickListener {
            submit()
            trackEvent(mainProductName, "Submit")
        }
        binding.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Runs on every keystroke; the background, the error view infoText and the submit state
                // all follow the result.
                text?.let { validateEmail(it.toString()) }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // LinkMovementMethod lets the ClickableSpans built by buildConditionsText receive taps.
        binding.detailText.movementMethod = LinkMovementMethod.getInstance()
        binding.detailText.text = buildConditionsText()

        binding.titleText.text = AppServiceHelper.getLocalString()?.notifyMe
        binding.descriptionText.text = AppServiceHelper.getLocalString()?.notifyMeSendEmailString
        binding.inputEditText.hint = AppServiceHelper.getLocalString()?.emailText
        binding.footerText.text = AppServiceHelper.getLocalString()?.submitText

        setupTexts()
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard when the dialog stops so it does not stay open over the
        // fragment's activity.
        KeyboardUtils.hideSoftInput(fragment.requireActivity())
    }

    /**
     * Sends an Arrival_notice event with currentScreen appended to a fixed label, so a product
     * named X gives "Product Details Page + X".
     */
    private fun trackEvent(currentScreen: String, buttonName: String) {
        AnalyticsHelper.onEvent(
            event = "Arrival_notice", params = mapOf(
                "current_screen" to "Product Details Page + $currentScreen",
                "button_name" to buttonName
            )
        )
    }

    /**
     * Each label falls back to an empty string when the localized string set or its entry is null.
     */
    private fun setupTexts() {
        binding.titleText.text = AppServiceHelper.getLocalString()?.notifyMe ?: ""
        binding.descriptionText.text = AppServiceHelper.getLocalString()?.notifyMeSendEmailString ?: ""
        binding.inputEditText.hint = AppServiceHelper.getLocalString()?.emailText ?: ""
        binding.footerText.text = AppServiceHelper.getLocalString()?.submitText ?: ""
    }

    // Swaps a plain URL span for a clickable one that opens the link in the app's web page
    private fun replaceUrlSpan(
        builder: SpannableStringBuilder,
        urlSpan: URLSpan,
    ) {
        val start: Int = builder.getSpanStart(urlSpan)
        val end: Int = builder.getSpanEnd(urlSpan)
        val spanFlags: Int = builder.getSpanFlags(urlSpan)
        // The new span covers the same range with the same flags but opens the URL through
        // WebServiceHelper, drawn in the 0985FF color resource with no underline.
        val inter = object : ClickableSpan() {
            override fun onClick(view: View) {
                WebServiceHelper.startWeb(context, urlSpan.getURL())
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.getColor(com.heytap.store.base.widget.R.color.color_0985FF)
                ds.isUnderlineText = false
            }
        }
        // The old span is removed so only the ClickableSpan handles taps on that range.
        builder.removeSpan(urlSpan)
        builder.setSpan(inter, start, end, spanFlags)
    }

    /**
     * Formats the localized conditions template with the store view code as its first argument,
     * parses the result as legacy HTML, then replaces every URLSpan with an in-app link. A missing
     * template formats to an empty string, giving empty text.
     */
    private fun buildConditionsText(): CharSequence {
        val conditions: String = String.format(
            AppServiceHelper.getLocalString()?.notifyMeConditionsString ?: "",
            AppServiceHelper.getStoreViewCode()
        )

        val temp = Html.fromHtml(
            conditions, Html.FROM_HTML_MODE_LEGACY
        )
        val builder: SpannableStringBuilder = SpannableStringBuilder(temp)
        // getSpans returns an array, so removing spans inside the loop does not disturb the
        // iteration.
        val spans = builder.getSpans(0, temp.length, URLSpan::class.java)
        for (span in spans) {
            replaceUrlSpan(builder, span)
        }
        return builder
    }

    private fun setupKeyboardListener() {
        KeyboardUtils.registerSoftInputChangedListener(fragment.requireActivity(),
            object : KeyboardUtils.OnSoftInputChangedListener {
                override fun onSoftInputChanged(height: Int) {
                    // The bottom margin tracks the keyboard height so contentRoot stays above the keyboard.
                    // A height of 0 removes the margin.
                    val mEmailLayout = binding.contentRoot.layoutParams as FrameLayout.LayoutParams
                    mEmailLayout.bottomMargin = height
                    binding.contentRoot.layoutParams = mEmailLayout
                }
            })
    }

    /**
     * The email is read at tap time, while the button is enabled only for text validateEmail
     * accepted. Work runs on the io scheduler and results return on the main thread so the toast
     * and dismiss run on the UI thread; doFinally closes the dialog after success or error, and
     * errors reach RxAction.errorPrint tagged notifyMe.
     */
    private fun submit() {
        val email = binding.inputEditText.text.toString()
        fragment.productViewModel.subscribeSkuEmail(email, skuCode, binding.checkbox.isChecked)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { handleNotifyMeResponse(it) }
            .doOnError {
            }
            .doFinally { dismiss() }
            .subscribe(
                Functions.emptyConsumer(), RxAction.errorPrint("notifyMe")
            )
    }

    /**
     * Only ret == 1 shows the success toast; any other ret closes the dialog without a message
     * through doFinally.
     */
    private fun handleNotifyMeResponse(response: HttpMallResponse<*>) {
        if (response.getRet() == 1) {
            ToastUtils.show(
                AppServiceHelper.getLocalString()?.notifyMeSuccessDesc ?: ""
            )
        }
    }

    private fun isValidEmail(email: String?): Boolean {
        if (email.isNullOrEmpty()) return false

        val regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }

    /**
     * Three states: empty text gets the hint background, hides infoText and disables submit; text
     * such as "ab" fails isValidEmail and gets the error background with infoText shown; a valid
     * address gets the normal background and enables submit.
     */
    private fun validateEmail(email: String) {
        when {
            email.isEmpty() -> {
                binding.inputEditText.background =
                    AppCompatResources.getDrawable(
                        context,
                        com.ixlalor.mall.productdetail.impl.R.drawable.bg_email_input_hint
                    )
                binding.footerText.isEnabled = false
                binding.infoText.visibility = View.GONE
            }

            !isValidEmail(email) -> {
                binding.inputEditText.background =
                    AppCompatResources.getDrawable(
                        context,
                        com.ixlalor.mall.productdetail.impl.R.drawable.bg_email_input_error
                    )
                binding.infoText.visibility = View.VISIBLE
                binding.footerText.isEnabled = false
            }

            else -> {
                binding.inputEditText.background =
                    AppCompatResources.getDrawable(
                        context,
                        com.ixlalor.mall.productdetail.impl.R.drawable.bg_email_input
                    )
                binding.infoText.visibility = View.GONE
                binding.footerText.isEnabled = true
            }
        }
    }

    /**
     * Unregisters the keyboard listener from the activity window after dismissing, pairing with
     * setupKeyboardListener in initView.
     */
    override fun dismiss() {
        super.dismiss()
        KeyboardUtils.unregisterSoftInputChangedListener(fragment.requireActivity().window)
    }
}
