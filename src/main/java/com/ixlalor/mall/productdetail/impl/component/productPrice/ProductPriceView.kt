/*
 * Shows a product's current price and a struck-through original price from a ProductPriceEntity.
 * When india is set, it also shows an "M.R.P." line with the inclusive-taxes label. Construction
 * reads colors and sizes from the ProductPrice styleable, inflates the layout, and then applies
 * those values to the price texts. setData writes the display fields into the passed entity, binds
 * it and picks which texts are visible.
 */
package com.ixlalor.mall.productdetail.impl.component.productPrice

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailPriceBinding
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.R

class ProductPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * These defaults are overwritten in init from XML attributes. Each one falls back to a similar
     * resource when its attribute is absent.
     */
    private var nowPriceColor = ResourcesHelper.getAppColor(R.color.color_F2000000)
    private var originPriceColor = ResourcesHelper.getAppColor(com.heytap.store.base.widget.R.color.color_4D000000)
    private var nowPriceSize = ResourcesHelper.getAppDimensionPixelSize(R.dimen.font_20).toFloat()
    private var originPriceSize = ResourcesHelper.getAppDimensionPixelSize(R.dimen.font_14).toFloat()
    var entity: ProductPriceEntity = ProductPriceEntity()
    var india: ObservableBoolean = ObservableBoolean(AppServiceHelper.isInIndia())

    private var binding: ItemProductDetailPriceBinding? = null

    init {
        val type = context.obtainStyledAttributes(attrs, com.ixlalor.mall.productdetail.impl.R.styleable.ProductPrice)
        nowPriceColor = type.getColor(
            com.ixlalor.mall.productdetail.impl.R.styleable.ProductPrice_nowPriceColor,
            ResourcesHelper.getAppColor(com.ixlalor.mall.productdetail.impl.R.color.color_F2000000)
        )
        nowPriceSize = type.getDimension(
            com.ixlalor.mall.productdetail.impl.R.styleable.ProductPrice_nowPriceSize,
            ResourcesHelper.getAppDimensionPixelSize(R.dimen.font_20).toFloat()
        )
        originPriceColor = type.getColor(
            com.ixlalor.mall.productdetail.impl.R.styleable.ProductPrice_originPriceColor,
            ResourcesHelper.getAppColor(com.heytap.store.base.widget.R.color.color_4D000000)
        )
        originPriceSize = type.getDimension(
            com.ixlalor.mall.productdetail.impl.R.styleable.ProductPrice_originPriceSize,
            ResourcesHelper.getAppDimensionPixelSize(R.dimen.font_14).toFloat()
        )
        // The typed array must be recycled only after all four values have been read from it.
        type.recycle()
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_price,
                this,
                true
            )
        // This runs after inflation because it writes colors and pixel sizes into the inflated
        // texts. If binding is null, every call is skipped.
        applyStyles()
    }

    /**
     * Without india, equal prices return an empty builder through a non-local return from apply,
     * so no duplicate price is shown. For example, now "99" and origin "129" give "129" struck
     * over indices 0 to 3. With india, the "M.R.P." prefix shifts the strike past it, and a
     * newline plus the inclusive-taxes label follows. No strike is applied when the prices match.
     */
    private fun buildOriginPriceText(nowText: String, originText: String): SpannableStringBuilder {
        val mrpText = if (india.get()) "M.R.P." else ""
        return SpannableStringBuilder(mrpText).apply {
            append(originText)
            if (nowText != originText) {
                setSpan(
                    StrikethroughSpan(),
                    mrpText.length,
                    mrpText.length + originText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (!india.get()) return SpannableStringBuilder("")
            if (india.get()) {
                append("\n")
                append(AppServiceHelper.getLocalString()?.inclusiveTaxes ?: "")
            }
        }
    }

    private fun applyStyles() {
        binding?.priceView = this
        binding?.priceText?.setTextColor(nowPriceColor)
        binding?.priceText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, nowPriceSize)
        binding?.strikePriceText?.setTextColor(originPriceColor)
        binding?.strikePriceText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, originPriceSize)
    }

    fun setData(entity: ProductPriceEntity) {
        this.entity = entity
        // The current price is shown as given, with no formatting.
        entity.nowPriceDisplay =
            entity.nowPrice
        entity.originPriceDisplay =
            buildOriginPriceText(entity.nowPrice ?: "", entity.originPrice ?: "")
        // This only ever clears visibility. A fresh entity starts with it set to true.
        if (entity.originPrice.isNullOrEmpty()) entity.originPriceVisible = false
        // There is no executePendingBindings call here, so the layout picks up the entity on the
        // binding's next scheduled pass.
        binding?.priceEntity = entity
        // Simplified detail hides all three price texts and shows the unrevealed-price label
        // instead.
        if (entity.isSimplifyDetail) {
            binding?.priceText?.visibility = View.GONE
            binding?.strikePriceText?.visibility = View.GONE
            binding?.memberPriceText?.visibility = View.GONE
            binding?.labelText?.visibility = View.VISIBLE
            binding?.labelText?.text = AppServiceHelper.getLocalString()?.priceUnrevealed
        } else {
            // Outside simplified mode, india shows the member price text and hides the strike
            // text; without india it is the reverse.
            binding?.strikePriceText?.visibility = if (india.get()) View.GONE else View.VISIBLE
            binding?.memberPriceText?.visibility = if (india.get()) View.VISIBLE else View.GONE
            binding?.priceText?.visibility = View.VISIBLE
            binding?.labelText?.visibility = View.GONE
        }
    }
}
