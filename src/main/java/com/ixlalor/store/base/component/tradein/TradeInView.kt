/*
 * A vertical LinearLayout that inflates the auto-price trade-in layout into itself through data
 * binding and gives that layout two observable, styled price lines. Callers pass a
 * TradeInViewEntity to setData. It hands the entity to the binding, then builds the device value
 * and exchange bonus lines. Each line is only set when its value is present, so otherwise the
 * earlier text stays.
 */
package com.ixlalor.store.base.component.tradein

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.binaryfork.spanny.Spanny
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemTradeInTypeAutoPriceBinding

class TradeInView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    val devicePrice = ObservableField<Spanny>()
    val exchangePrice = ObservableField<Spanny>()
    /**
     * Inflated with attachToParent true, so the layout's views become children of this view. It
     * must be declared before the init block, which uses it.
     */
    val dataBinding: ItemTradeInTypeAutoPriceBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_trade_in_type_auto_price, this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        // Passes this view to the binding, so layout expressions can read its fields and call its
        // methods.
        dataBinding.setView(this)
    }

    private fun createPriceSpan(priceName: String, priceValue: String): Spanny {
        // Only the value gets the colour span. For example, the label "Value" and the value "100"
        // give "Value 100", with "100" coloured.
        return Spanny(priceName).append(" ").append(priceValue, ForegroundColorSpan(ResourcesUtils.getColor(R.color.color_df3d3d)))

    }

    private fun setPriceText(entity: TradeInViewEntity?) {
        var devicePriceStr = entity?.devicePrice ?: ""
        // In Europe the euro amount is added in brackets, so "200" and "180" give "200(180)". The
        // non-empty check also lets entity be used without a null check.
        if (AppServiceHelper.isEurope() && !entity?.eurAmount.isNullOrEmpty()) {
            devicePriceStr += "(${entity.eurAmount})"
        }
        // With a null entity, or an empty price and no euro amount, devicePrice keeps its previous
        // value.
        if (devicePriceStr.isNotEmpty()) {
            devicePrice.set(createPriceSpan(ResourcesUtils.getString(com.ixlalor.store.R.string.str_service_device_value), devicePriceStr))
        }
        val topProductBonus = entity?.topProductBonus
        // A null, zero or negative bonus leaves exchangePrice unchanged. A bonus of 50.0 is passed
        // on as the text "50.0".
        if (topProductBonus != null && topProductBonus > 0.0) {
            exchangePrice.set(createPriceSpan(ResourcesUtils.getString(com.ixlalor.store.R.string.str_service_exchange_bonus),
                    AppServiceHelper.formatPriceAndCurrencySymbol(topProductBonus.toString(), entity?.currency ?: "")
            ))
        }
    }

    /**
     * A null function is ignored.
     */
    fun invokeCallback(function: (() -> Unit)?) {
        function?.invoke()
    }

    fun setData(entity: TradeInViewEntity?) {
        dataBinding.setEntity(entity)
        setPriceText(entity)
    }
}
