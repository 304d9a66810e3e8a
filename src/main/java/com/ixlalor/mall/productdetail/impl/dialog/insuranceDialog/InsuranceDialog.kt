/*
 * Shows a bottom sheet that fills the screen for an insurance offer and fills its views from an
 * InsuranceDialogEntity. initView wires the buttons and then calls bind. bind also writes derived
 * fields back into the entity: the localized button text, the struck-through origin price and the
 * origin-price visibility. It then hands the entity to data binding. Confirming invokes the
 * registered callback with true, dismisses the dialog and records an analytics event. Close and
 * cancel only dismiss.
 */
package com.ixlalor.mall.productdetail.impl.dialog.insuranceDialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.heytap.store.base.core.R
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.api.response.ProductTermVO
import com.ixlalor.mall.productdetail.impl.databinding.DialogInsuranceLayoutBinding
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import io.core.ui.dialog.StoreBaseDialog

class InsuranceDialog(
    context: Context,
    private var entity: InsuranceDialogEntity
) : StoreBaseDialog<DialogInsuranceLayoutBinding>(context, R.style.Dialog_Bottom) {

    override fun getLayoutId(): Int = com.ixlalor.mall.productdetail.impl.R.layout.dialog_insurance_layout

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView() {
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.BOTTOM)
        binding.btnClose.setOnClickListener { dismiss() }
        // Order matters here: the callback runs before dismiss, and the button text for the event
        // is read after dismissing.
        binding.btnConfirm.setOnClickListener {
            confirmCallback?.invoke(true)
            dismiss()
            val buttonName = binding.btnConfirm.text.toString()
            trackConfirmEvent(buttonName)
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        // The first bind happens here, using the entity passed to the constructor.
        bind(entity)
    }

    /**
     * Null unless setConfirmCallback was called. Confirming with no callback still dismisses and
     * tracks the event.
     */
    private var confirmCallback: ((Boolean) -> Unit)? = null

    fun setConfirmCallback(callback: ((Boolean) -> Unit)?) {
        confirmCallback = callback
    }

    private fun buildStrikethroughText(originPrice: String): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(originPrice)
        // The span covers the whole string, from 0 to its length, so the full formatted price is
        // crossed out.
        spannableString.setSpan(
            StrikethroughSpan(),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    // Makes the two link labels inside the term description clickable
    private fun buildTermsText(termVO: ProductTermVO): CharSequence {
        // A null description gives empty text, so neither label is found and no span is added.
        val fullText = termVO.desc ?: ""
        val spannableString = SpannableStringBuilder(fullText)

        // indexOf returns only the first match. For example, desc "Read Terms here" with uriText
        // "Terms" gives index 5 and a span from 5 to 10.
        val firstIndex = termVO.uriText?.let { fullText.indexOf(it) }
        val secondIndex = termVO.secondUriText?.let { fullText.indexOf(it) }

        val firstSpan = getTermsClickableSpan(context, termVO.uri ?: "")
        val secondSpan = getTermsClickableSpan(context, termVO.secondUri ?: "")

        // A null label or a label not in the text (-1) leaves that part plain, and its span object
        // goes unused.
        if (firstIndex != null && firstIndex != -1) {
            spannableString.setSpan(
                firstSpan,
                firstIndex,
                firstIndex + (termVO.uriText?.length ?: 0),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (secondIndex != null && secondIndex != -1) {
            spannableString.setSpan(
                secondSpan,
                secondIndex,
                secondIndex + (termVO.secondUriText?.length ?: 0),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }

    private fun getTermsClickableSpan(context: Context, url: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(view: View) {
                LogUtils.log("getTermsClickableSpan url=$url")
                WebServiceHelper.startWeb(context, url)
            }

            /**
             * Colours the link with the app's terms colour and removes the default underline.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResourcesHelper.getAppColor(com.heytap.store.base.widget.R.color.color_general_setting_terms)
                ds.isUnderlineText = false
            }
        }
    }

    fun bind(insuranceDialogEntity: InsuranceDialogEntity) {
        // The caller's object is stored, and it is mutated below.
        this.entity = insuranceDialogEntity

        insuranceDialogEntity.buttonText = AppServiceHelper.getLocalString()?.agreeAndAdd ?: ""

        binding.tvTimeLimit.text = "/ ${entity.timeLimit}"
        entity.originPrice?.let {
            val originPriceText = PriceUtil.formatPrice(it, entity.currencySymbol)
            entity.originPriceDisplay = buildStrikethroughText(originPriceText)
        }

        // The flag is only ever cleared here, never set back to true. Two null prices also count
        // as equal and hide the origin price.
        if (entity.originPrice == entity.presentPrice) {
            entity.originPriceVisible = false
        }

        entity.insuranceTerms?.let { terms ->
            if (terms.isNotEmpty()) {
                // Without LinkMovementMethod, the ClickableSpans in the text would not receive
                // taps. Only the first term is shown.
                binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
                binding.tvTerms.text = buildTermsText(terms[0])
            }
        }

        entity.presentPrice?.let {
            binding.tvPresentPrice.text = PriceUtil.formatPrice(it, entity.currencySymbol)
        }

        binding.setEntity(entity)

        // Applies the bound values now instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    private fun trackConfirmEvent(buttonName: String) {
        AnalyticsHelper.onEvent(
            "Confirm_servify",
            mapOf(
                "current_screen" to ResourcesUtils.getString(com.ixlalor.mall.productdetail.impl.R.string.str_product_details_page) +
                    " + " + entity.productMainName,
                "button_name" to buttonName
            )
        )
    }
}
