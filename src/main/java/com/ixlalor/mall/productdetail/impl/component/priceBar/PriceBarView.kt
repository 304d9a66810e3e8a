/*
 * Renders a product's price line and an "M.R.P." line from a PriceBarEntity as styled spans for
 * the data-bound layout. setData, updatePrices and updateNowPrice each write the current entity's
 * fields, rebuild both spans with buildPriceText and buildMrpText, and then rebind. The price line
 * can end with an installment note from getPriceDes, which fills the entity's textConfig template
 * using calculateInstallment. Those helpers read from the entity, so its fields must be set before
 * the spans are rebuilt.
 */
package com.ixlalor.mall.productdetail.impl.component.priceBar

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.heytap.store.base.widget.R
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.InstallmentHelper
import com.ixlalor.mall.productdetail.impl.databinding.PriceBarLayoutBinding
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.dispatcher.Dispatcher
import kotlin.math.pow

class PriceBarView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, def: Int = 0) : FrameLayout(context, attr, def) {
    companion object

    /**
     * This is read once from AppServiceHelper when the view is built. The layout can reach it
     * because init hands this view to the binding.
     */
    var india: ObservableBoolean = ObservableBoolean(AppServiceHelper.isInIndia())

    private val binding: PriceBarLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            com.ixlalor.mall.productdetail.impl.R.layout.price_bar_layout,
            this,
            true
        )
    /**
     * This starts as an empty entity. setData replaces the reference with the caller's object, and
     * later updates change that object in place.
     */
    private var data: PriceBarEntity = PriceBarEntity()

    init {
        binding.priceBarView = this
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The strike offsets assume the six-character "M.R.P." prefix, so the 6 here must track that
     * literal. When both prices format the same, the strike is skipped. A space and then the
     * inclusive-taxes label, or an empty string, always follow.
     */
    private fun buildMrpText(nowText: String, originText: String): SpannableStringBuilder {
        return SpannableStringBuilder("M.R.P.").apply {
            append(originText)
            if (nowText != originText) {
                setSpan(StrikethroughSpan(), 6, 6 + originText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            append(" ${AppServiceHelper.getLocalString()?.inclusiveTaxes ?: ""}")
        }
    }

    /**
     * A blank current price returns an empty builder, with no description either. With now "90",
     * origin "100" and a non-zero appType, the text is "90 100 " followed by the description. The
     * strike and the grey color cover indices 3 to 6, which is just the origin. In every other
     * case only the current price, a space and the description remain.
     */
    private fun buildPriceText(nowText: String, originText: String?, priceDes: String): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            if (nowText.isBlank()) return@apply
            append(nowText)
            if (originText != null) {
                if (nowText != originText) {
                    if (Dispatcher.getDispatcher().appType != 0) {
                        append(" ")
                        append(originText)
                        setSpan(
                            StrikethroughSpan(),
                            nowText.length + 1,
                            originText.length + nowText.length + 1,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            ForegroundColorSpan(ResourcesUtils.getColor(R.color.color_4D000000)),
                            nowText.length + 1,
                            originText.length + nowText.length + 1,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            append(" ")
            append(priceDes)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun updatePrices(
        nowPrice: String,
        originPrice: String,
        interestRate: String?,
        installmentMonths: Int?
    ) {
        // The fields are written first because getPriceDes and calculateInstallment read them from
        // data. A null rate becomes blank and null months become 0, and either one makes the
        // installment note empty.
        data.nowPrice = nowPrice
        data.originPrice = originPrice
        data.interestRate = interestRate ?: ""
        data.installmentMonths = installmentMonths ?: 0

        data.priceFormatDesc = buildPriceText(
            PriceUtil.formatPrice(nowPrice, data.currencySymbol),
            PriceUtil.formatPrice(originPrice, data.currencySymbol),
            getPriceDes()
        )
        data.maximumPrice = buildMrpText(
            PriceUtil.formatPrice(nowPrice, data.currencySymbol),
            PriceUtil.formatPrice(originPrice, data.currencySymbol)
        )
        // executePendingBindings pushes the new spans to the views now instead of on the next
        // frame.
        binding.priceBarEntity = data
        binding.executePendingBindings()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun updateNowPrice(nowPrice: String) {
        // Only the current price changes here. originPrice, the rate and the months keep their
        // stored values, so the installment note is recomputed from the new price.
        data.nowPrice = nowPrice
        // Both priceFormatDesc and maximumPrice are rebuilt from the new price.
        data.maximumPrice = buildMrpText(
            PriceUtil.formatPrice(data.nowPrice, data.currencySymbol),
            PriceUtil.formatPrice(data.originPrice, data.currencySymbol)
        )
        data.priceFormatDesc = buildPriceText(
            PriceUtil.formatPrice(data.nowPrice, data.currencySymbol),
            PriceUtil.formatPrice(data.originPrice, data.currencySymbol),
            getPriceDes()
        )
        binding.priceBarEntity = data
        binding.executePendingBindings()
    }

    fun setData(data: PriceBarEntity) {
        // The caller's entity becomes shared state, and the spans built below are written into it.
        this.data = data
        if (data.nowPrice.isNotEmpty() && data.originPrice.isNotEmpty()) {
            data.priceFormatDesc = buildPriceText(
                PriceUtil.formatPrice(data.nowPrice, data.currencySymbol),
                PriceUtil.formatPrice(data.originPrice, data.currencySymbol),
                getPriceDes()
            )
            data.maximumPrice = buildMrpText(
                PriceUtil.formatPrice(data.nowPrice, data.currencySymbol),
                PriceUtil.formatPrice(data.originPrice, data.currencySymbol)
            )
        }
        binding.priceBarEntity = data
        binding.executePendingBindings()
        if (data.isSimplifyDetail) {
            binding.priceValue.visibility = View.GONE
            binding.priceTitle.visibility = View.GONE
            binding.priceNote.visibility = View.VISIBLE
            binding.priceNote.text = AppServiceHelper.getLocalString()?.priceUnrevealed
        }
    }

    private fun getPriceDes(): String {
        val format = data.textConfig
        // Any missing input yields an empty note rather than a half-filled template. That covers
        // zero months, a blank rate, a blank template and a non-positive payment.
        if (data.installmentMonths <= 0 || data.interestRate.isBlank() || format.isBlank() || calculateInstallment(data.type) <= 0.0) return ""

        return format.replace(
            "[monthly_payment]",
            PriceUtil.formatPrice(calculateInstallment(data.type).toString(), data.currencySymbol)
        ).replace("[month]", data.installmentMonths.toString())
    }

    // Monthly payment: annuity formula for "pmt", even split for "zerointerest"
    private fun calculateInstallment(s: String): Double {
        // If a NumberFormatException is raised in this block, such as from a non-numeric nowPrice,
        // the payment is 0.0, and getPriceDes then shows no note.
        return try {
            val c = InstallmentHelper.calcMonthlyRate(data.interestRate)
            val parseDouble = data.nowPrice.toDouble()
            val times = data.installmentMonths
            if (times <= 0) return 0.0
            // Type matching ignores case, and unknown types give 0.0. For example, zerointerest
            // with a price of 1200 over 12 months gives 100 before rounding. pmt with c 0.01, a
            // price of 1000 and 12 months gives about 88.85.
            when (s.lowercase()) {
                "pmt" -> PriceUtil.roundPrice(-c * parseDouble * (1 + c).pow(times) / (1 - (1 + c).pow(times)))
                "zerointerest" -> PriceUtil.roundPrice(parseDouble / times)
                else -> 0.0
            }
        } catch (e: NumberFormatException) {
            0.0
        }
    }
}
