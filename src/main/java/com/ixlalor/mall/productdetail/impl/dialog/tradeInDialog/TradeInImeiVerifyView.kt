/*
 * Inflates a data-bound trade-in layout into this ConstraintLayout, localizes its labels, checks
 * the IMEI the user types, and shows the trade-in prices and notes. `bind` supplies the entity, an
 * optional quote, the currency and a validity callback. From these it picks an immediate-reduction
 * flag, taken from the quote when there is one and otherwise from the entity. That flag drives the
 * total title, the HTML note and whether the receive-device line is shown. The text watcher keeps
 * `finish` current and reports validity to the callback. `getImei` returns the encrypted input and
 * `getQuote` returns the last quote bound.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.api.response.Quote
import com.ixlalor.mall.productdetail.impl.databinding.TradeInImeiVerifyLayoutBinding
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.mall.util.AesHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.R as ComponentR
import com.ixlalor.store.global.ConfigManagerDataHelper
import com.ixlalor.store.global.TradeInDescResponse

class TradeInImeiVerifyView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Set only by `bindQuotePrices`, so a later `bind` with a null quote keeps the earlier quote.
     */
    private var lastQuote: Quote? = null

    private val binding: TradeInImeiVerifyLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.trade_in_imei_verify_layout,
            this, true
        )

    /**
     * True only after the latest text change left at least 15 characters; it is reset to false on
     * every change.
     */
    var finish = false
        private set

    private var entity: TradeInImeiVerifyEntity = TradeInImeiVerifyEntity()

    /**
     * Stays null until `bind` runs, so edits made before that notify nobody.
     */
    private var callback: ((finish: Boolean) -> Unit)? = null

    private var currencyCode: String? = ""

    private val inputView: EditText
        get() = binding.inputEt

    init {
        layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bindTexts()
    }

    private fun bindTexts() {
        // In Europe the price breakdown is hidden; `bind` later sets `totalTitleTv` again.
        if (AppServiceHelper.isEurope()) {
            binding.priceDetailLayout.isVisible = false
            binding.totalTitleTv.text = AppServiceHelper.getLocalString()?.tradeInAmount
        } else {
            binding.priceDetailLayout.isVisible = true
        }
        binding.receiveDeviceTv.text = AppServiceHelper.getLocalString()?.receiveYourDevice
        binding.selectedDeviceTitleTv.text = AppServiceHelper.getLocalString()?.selectedDeviceTitle

        binding.devicePriceTitleTv.text =
            (if (AppServiceHelper.isNa()) AppServiceHelper.getLocalString()?.marketingPrice
            else AppServiceHelper.getLocalString()?.oldDeviceValue)
        binding.bonusTitleTv.text = AppServiceHelper.getLocalString()?.tradeInBonus
        binding.imeiTitleTv.text = AppServiceHelper.getLocalString()?.enterIMEI

        binding.imeiTipTv.text = AppServiceHelper.getLocalString()?.getImeiTip
        binding.inputLayout.hint = AppServiceHelper.getLocalString()?.inputImeiHint

        val blankErrorText = AppServiceHelper.getLocalString()?.tradeInBlankErrorText ?: ""
        val numberErrorText = AppServiceHelper.getLocalString()?.tradeInNumberCountErrorText ?: ""

        // Clearing also fires the text watcher, which sets the same blank error and reports false.
        binding.inputLayout.setEndIconOnClickListener {
            binding.inputEt.setText("")
            setErrorText(blankErrorText)
        }

        // A focused field with text gets the dark border and the clear icon. Otherwise the border
        // is red while an error shows and grey if not.
        binding.inputEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && inputView.text.isNotBlank()) {
                binding.inputEt.background =
                    ResourcesHelper.getAppDrawable(ComponentR.drawable.btn_000000_radius_2_bg)
                binding.inputLayout.endIconDrawable =
                    ResourcesHelper.getAppDrawable(R.drawable.arrow_close_invite_code)
            } else {
                binding.inputEt.background =
                    if (binding.errorTv.visibility == View.VISIBLE) ResourcesHelper.getAppDrawable(ComponentR.drawable.btn_cc000d_radius_2_bg)
                    else ResourcesHelper.getAppDrawable(ComponentR.drawable.btn_eaeaea_radius_2_bg)
                binding.inputLayout.endIconDrawable = null
            }
        }

        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            // Example: 14 characters show `numberErrorText` and report false, while 15 or more
            // clear the error and report true. This code sets no upper length and no digits-only
            // check.
            override fun afterTextChanged(edText: Editable?) {
                binding.inputLayout.endIconDrawable =
                    if (inputView.text.isNotEmpty()) ResourcesHelper.getAppDrawable(
                        R.drawable.arrow_close_invite_code
                    ) else null
                // Reset before the checks so that each early return leaves `finish` false.
                this@TradeInImeiVerifyView.finish = false

                if (inputView.text.isEmpty()) {
                    setErrorText(blankErrorText)
                    callback?.invoke(false)
                    return
                } else if (inputView.text.length in 1..14) {
                    setErrorText(numberErrorText)
                    callback?.invoke(false)
                    return
                }

                finish = true
                setErrorText("")
                callback?.invoke(true)
            }
        })
        // Needed so that the ClickableSpans set in the note text get taps.
        binding.noteTv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Any non-blank message shows the error line with a red border. A blank message hides it and
     * restores the grey border.
     */
    fun setErrorText(msg: String) {
        if (msg.isNotBlank()) {
            binding.errorTv.visibility = View.VISIBLE
            binding.inputEt.background = ResourcesHelper.getAppDrawable(ComponentR.drawable.btn_cc000d_radius_2_bg)
        } else {
            binding.errorTv.visibility = View.GONE
            binding.inputEt.background =
                ResourcesHelper.getAppDrawable(ComponentR.drawable.btn_eaeaea_radius_2_bg)
        }
        binding.errorTv.text = msg
    }

    /**
     * Empty input returns "" without encrypting, and a null result from encryption also becomes
     * "".
     */
    fun getImei(): String {
        val imei = binding.inputEt.text.toString()
        return if (imei.isNotEmpty()) AesHelper.encrypt(imei) ?: ""
        else ""
    }

    fun getQuote(): Quote? = lastQuote

    fun bind(
        currencyCode: String?,
        data: TradeInImeiVerifyEntity,
        quote: Quote?,
        callback: (Boolean.() -> Unit)?
    ) {
        this.currencyCode = currencyCode
        this.callback = callback
        entity = data
        binding.entity = data
        binding.executePendingBindings()

        // A null flag counts as 0, and only 1 means immediate reduction.
        val immediateReduction = if (quote == null) data.immediateReduction ?: 0 else quote.isImmediateReduction ?: 0

        binding.totalTitleTv.text =
            if (immediateReduction == 1) AppServiceHelper.getLocalString()?.selectedImmediateReductionText
            else AppServiceHelper.getLocalString()?.selectedNotImmediateReductionText

        setNoteText(immediateReduction)
        updateReductionVisibility(immediateReduction, quote)
        // Without a quote the price fields keep whatever they showed before.
        if (quote != null) {
            bindQuotePrices(quote)
        }
    }

    private fun updateReductionVisibility(isImmediateReduction: Int, quote: Quote?) {
        // Europe shows the line when the reduction is not immediate; NA also needs a quote; other
        // regions always hide it.
        binding.receiveDeviceTv.isVisible = if (AppServiceHelper.isEurope()) {
            isImmediateReduction != 1
        } else if (AppServiceHelper.isNa()) {
            quote != null && isImmediateReduction != 1
        } else {
            false
        }
    }

    private fun setNoteText(isImmediateReduction: Int?) {
        binding.noteTv.text =
            htmlToSpannable(buildNoteText(isImmediateReduction))
    }

    /**
     * A `discountValue` that is missing, unparseable or zero selects the store's guide text.
     * Otherwise immediate reduction uses `discountDesc` entries and the rest use `commonDesc`. An
     * empty result falls back to `tradeInNoteText`.
     */
    private fun buildNoteText(isImmediateReduction: Int?): String {
        var noteText: String = ""
        val discountDesc = ConfigManagerDataHelper.getDiscountDesc()
        noteText = if ((entity.discountValue?.toFloatOrNull() ?: 0F) == 0F) {
            buildDescriptionText(
                ConfigManagerDataHelper.getTradeInAnythingGuidDesc(
                    AppServiceHelper.getStoreViewCode() ?: ""
                )
            )
        } else if (isImmediateReduction == 1) buildNotesText(discountDesc)
        else buildDescriptionText(discountDesc)
        if (noteText.isEmpty()) {
            noteText = AppServiceHelper.getLocalString()?.tradeInNoteText ?: ""
        }
        return noteText
    }

    private fun buildDescriptionText(desList: TradeInDescResponse?): String {
        var text: String = ""
        desList?.commonDesc?.forEach {
            if (it.isNotEmpty()) {
                val newText = it.replace("\n", "<br>")
                // Each entry is used as a format pattern filled with the store view code, and its
                // newlines become `<br>` for the HTML parse.
                text += " ${String.format(newText, AppServiceHelper.getStoreViewCode())} <br/>"
            }
        }
        return text
    }

    private fun buildNotesText(desList: TradeInDescResponse?): String {
        var text = ""
        desList?.discountDesc?.forEach {
            if (it.isNotEmpty()) {
                val newText = it.replace("\n", "<br>")
                // Unlike descriptions, discount notes are not passed through `String.format`.
                text += " $newText <br>"
            }
        }
        return text
    }

    private fun htmlToSpannable(data: String): CharSequence {
        val sp = Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY)
        val spannable = SpannableStringBuilder(sp)
        // Every href in the note is replaced by an in-app clickable span.
        spannable.getSpans(0, sp.length, URLSpan::class.java).forEach {
            setLinkClickable(spannable, it)
        }

        return spannable
    }

    /**
     * 获取href中的超链接并为原UrlSpan上色展示，使用覆盖式重新生成Span为clickableSpan绑定点击事件
     */
    private fun setLinkClickable(builder: SpannableStringBuilder, span: URLSpan) {
        // Position and flags are read before `removeSpan`, because they cannot be read from a span
        // that has been removed.
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        val flag = builder.getSpanFlags(span)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val uri = Uri.parse("https://${AppServiceHelper.getCurrentStoreDomain()}").buildUpon()
                .appendPath(AppServiceHelper.getStoreViewCode())
                .appendPath(span.url)
                .build()
                WebServiceHelper.startWeb(context, uri.toString())
            }

            override fun updateDrawState(ds: TextPaint) {
                // Links are drawn blue and without an underline.
                ds.color = ResourcesHelper.getAppColor(R.color.color_007BFF)
                ds.isUnderlineText = false
            }
        }
        builder.removeSpan(span)
        builder.setSpan(clickableSpan, start, end, flag)
    }


    /**
     * Example: `quoteAmt` 100, `skuBonus` 10 and `modelBonus` 5 give a total of 115.0 and a bonus
     * of 15.0; missing values count as 0. The device price shows the raw `quoteAmt` string, or ""
     * when it is null.
     */
    private fun bindQuotePrices(quote: Quote) {
        lastQuote = quote

        val skuBonus = quote.skuBonus?.toDouble() ?: 0.00
        val modelBonus = quote.modelBonus?.toDouble() ?: 0.00
        val bonus = skuBonus + modelBonus

        val amount = quote.quoteAmt?.toDouble() ?: 0.00
        val total = amount + bonus

        binding.totalPriceTv.text = PriceUtil.formatPrice(
            price = total.toString(),
            currency = currencyCode
        )

        binding.devicePriceTv.text = PriceUtil.formatPrice(
            price = quote.quoteAmt ?: "",
            currency = currencyCode
        )
        binding.bonusPriceTv.text = PriceUtil.formatPrice(
            price = bonus.toString(),
            currency = currencyCode
        )
    }

}
