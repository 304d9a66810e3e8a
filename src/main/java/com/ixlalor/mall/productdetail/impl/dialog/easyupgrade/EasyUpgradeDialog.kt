/*
 * A bottom-sheet dialog that promotes the easy-upgrade offer. initView fills the static texts from
 * the global EasyUpgradeConfig. It also builds the terms line, whose tagged phrase becomes a
 * tappable link. bindEntity then writes the product-specific values, and callers can run it again
 * to refresh the dialog. onUpgradeClick runs the caller's callback and dismisses without tracking.
 * close(true) logs a "Close" analytics event before dismissing.
 */
package com.ixlalor.mall.productdetail.impl.dialog.easyupgrade

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import com.heytap.store.base.core.R
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.ixlalor.mall.productdetail.impl.component.easyupgrade.EasyUpgradeEntity
import com.ixlalor.mall.productdetail.impl.databinding.DialogEasyUpgradeBinding
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter
import com.ixlalor.store.global.ConfigManagerDataHelper
import com.ixlalor.store.global.EasyUpgradeConfig
import io.core.ui.dialog.StoreBaseDialog

class EasyUpgradeDialog(
    context: Context,
    private var entity: EasyUpgradeEntity?,
    private var callback: (() -> Unit)?
) : StoreBaseDialog<DialogEasyUpgradeBinding>(context, R.style.Dialog_Bottom) {

    override fun getLayoutId(): Int = com.ixlalor.mall.productdetail.impl.R.layout.dialog_easy_upgrade

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView() {
        binding.easyUpgradeDialog = this
        val config = ConfigManagerDataHelper.getEasyUpgradeConfig()
        // If no config is available, these safe calls pass null and the text views show nothing.
        binding.title.text = config?.easyUpgradeDialogTitle
        binding.description.text = config?.easyUpgradeDialogDesc

        // Without LinkMovementMethod, the TextView would not send taps to the ClickableSpan set up
        // in getDialogDesc.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        binding.termsText.text =
            getDialogDesc(
                config,
                config?.easyUpgradeTermsDesc.orEmpty(),
                config?.dialogTermsTag.orEmpty(),
                config?.termsLink
            )

        binding.pay.text = config?.pay
        binding.avoid.text = config?.avoid
        binding.installmentPayment.text = config?.installmentPayment
        binding.exchange.text = config?.exchange
        binding.bonus.text = config?.bonus
        binding.exchangeProgram.text = config?.exchangeProgram
        binding.onlyWorksWith.text = config?.onlyWorksWith
        binding.creditCard.text = config?.creditCard
        binding.agreeAndJoin.text = config?.agreeAndJoin

        bindEntity(entity)
    }

    /**
     * Only the first occurrence of linkText is styled. Example: desc "Read the Terms here" with
     * linkText "Terms" gives index 9, so the span covers characters 9 to 14. An empty desc returns
     * an empty builder. A missing or absent tag returns the plain text.
     */
    private fun getDialogDesc(
        config: EasyUpgradeConfig?,
        desc: String,
        linkText: String,
        url: String?
    ): SpannableStringBuilder {
        if (desc.isEmpty()) {
            return SpannableStringBuilder()
        }
        if (linkText.isEmpty()) {
            return SpannableStringBuilder(desc)
        }
        val spannable = SpannableStringBuilder(desc)
        val index = desc.indexOf(linkText)
        if (index < 0) {
            return spannable
        }
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // The link is a format string filled with the joined domain parts
                var domain = ""
                config?.domain?.forEach {
                    domain += it
                }
                url?.let {
                    WebServiceHelper.startWeb(context, String.format(it, domain))
                }
            }

            // Here the link draws in the same color as the ForegroundColorSpan, and it is
            // underlined as well.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResourcesHelper.getAppColor(com.ixlalor.mall.productdetail.impl.R.color.color_007BFF)
                ds.isUnderlineText = true
            }
        }
        spannable.apply {
            setSpan(
                ForegroundColorSpan(context.getColor(com.ixlalor.mall.productdetail.impl.R.color.color_007BFF)),
                index,
                index + linkText.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            setSpan(
                clickableSpan,
                index,
                index + linkText.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return spannable
    }

    fun onUpgradeClick() {
        // The callback runs before the dismiss, and close(false) skips the Close event, so taking
        // the offer is never logged as a close.
        callback?.invoke()
        close(false)
    }

    fun close(track: Boolean) {
        if (track) {
            trackClose()
        }
        dismiss()
    }

    private fun trackClose() {
        AnalyticsHelper.onEvent(
            "easy_upgrade_click",
            mapOf(
                "current_screen" to "Store_Product detail page",
                "module" to "Easy Upgrade",
                "product_name" to entity?.productName.orEmpty(),
                "button_name" to "Close",
                "nav_name" to "APP"
            )
        )
    }

    fun bindEntity(entity: EasyUpgradeEntity?) {
        // The entity is stored so that a later trackClose reports the newest product name.
        this.entity = entity
        val config = ConfigManagerDataHelper.getEasyUpgradeConfig()

        entity?.offerPercentage?.let {
            // offerPercentage is treated as a fraction and truncated. For example, 0.25 shows
            // "25%".
            binding.offerPercentage.text = String.format("%d%%", (it.toFloat() * 100).toInt())
        }

        // The month template comes from the config, so without a config this text becomes empty.
        binding.withInMonths.text =
            String.format(config?.withInMonths.orEmpty(), entity?.maximumEmiMonths)

        entity?.offerPercentage?.let {
            // This subtracts the same truncated value, so the two percentages always add up to
            // 100: 0.25 shows "75%" here. When offerPercentage is null, both texts keep whatever
            // they showed before.
            binding.discountPercent.text = String.format("%d%%", 100 - (it.toFloat() * 100).toInt())
        }

        config?.bankUrl?.let {
            // A blank or missing bank URL leaves the current image untouched.
            if (it.isNotBlank()) {
                with(ImageBindingAdapter) { binding.ivOnlyWorks.loadImageWithSize(
                    it,
                    null,
                    null,
                    null
                ) }
            }
        }

    }
}
