/*
 * Custom ConstraintLayout that shows one insurance option and its selection border. Every
 * constructor path ends in the three-argument one, which inflates the item layout with data
 * binding attached to this view. setData stores the entity, builds a struck-through formatted
 * origin price, and hides that price when it equals the present price. refreshViews then pushes
 * the entity into the binding and fills in the time limit, tax, price and border.
 */
package com.ixlalor.mall.productdetail.impl.component.insurance

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailInsuranceItemBinding
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.servicehelper.AppServiceHelper

class InsuranceItemView : ConstraintLayout {

    private var binding: ItemProductDetailInsuranceItemBinding? = null
    /**
     * Starts as a blank, unchecked item until setData replaces it; setData keeps the caller's
     * instance rather than a copy and writes derived fields into it.
     */
    var entity = InsuranceItemEntity()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.item_product_detail_insurance_item, this, true
        )
    }

    /**
     * Strikes through the whole text; SPAN_EXCLUSIVE_EXCLUSIVE keeps characters inserted at either
     * edge unstruck, and empty text gives a zero-length span.
     */
    private fun applyStrikethrough(text: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        spannable.setSpan(
            StrikethroughSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    private fun refreshViews() {
        binding?.entity = entity
        // Prefixes the limit with "/ ", e.g. "1 year" is shown as "/ 1 year".
        binding?.timeLimitText?.text = "/ ${entity.getTimeLimit()}"
        // Tax text is written only when includeTax is true; false or null leave the current text
        // as it is.
        if (entity.getIncludeTax() == true) {
            binding?.taxText?.text = AppServiceHelper.getLocalString()?.taxIncluded
        }
        // A null present price leaves the price text unchanged.
        entity.getPresentPrice()?.let {
            binding?.priceText?.text = PriceUtil.formatPrice(
                it,
                entity.getCurrencySymbol()
            )
        }
        updateBorder()
    }

    /**
     * Black border when checked, gray otherwise; the state is read from the entity on every
     * refresh.
     */
    private fun updateBorder() {
        if (entity.isChecked) {
            binding?.border?.setBackgroundResource(R.drawable.bg_insurance_border_black_radius_2)
        } else {
            binding?.border?.setBackgroundResource(R.drawable.bg_insurance_border_gray_radius_2)
        }
    }

    fun setData(insuranceItemEntity: InsuranceItemEntity) {
        this.entity = insuranceItemEntity

        this.entity.getOriginPrice()?.let {
            this.entity.setOriginPriceDisplay(
                applyStrikethrough(
                    PriceUtil.formatPrice(
                        it,
                        this.entity.getCurrencySymbol()
                    )
                )
            )

        }
        // Plain string comparison, e.g. an origin price "99" and a present price "99" hide the
        // origin price. This is the only place in the view that writes the flag, and it only ever
        // sets false.
        if (this.entity.getOriginPrice() == this.entity.getPresentPrice()) {
            this.entity.setOriginPriceVisible(false)
        }
        // Runs after the derived fields are written, so the binding gets the entity with them
        // already set.
        refreshViews()
    }
}
