/*
 * Inflates the pre-sale layout into itself through data binding when constructed. setData then
 * fills each text view from a PreSaleEntity and from the localized strings that AppServiceHelper
 * supplies. Until setData runs, the views show whatever the layout and its binding produce. The
 * terms text opens a web page for the entity's URL.
 */
package com.ixlalor.mall.productdetail.impl.component.presale

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.PresaleViewBinding
import com.ixlalor.mall.util.DateToolUtil
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper

class PreSaleView : ConstraintLayout {

    /**
     * Set in the constructor; every use goes through a safe call, so a null binding just skips the
     * view updates.
     */
    private var binding: PresaleViewBinding? = null

    /**
     * Last entity given to setData, starting from default values.
     */
    private var presaleEntity = PreSaleEntity()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The shorter constructors delegate here with null attrs and style 0, so every creation path
     * inflates the layout exactly once.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.presale_view, this, true)
    }

    /**
     * Uses the view's context to open the terms URL; a null URL opens nothing.
     */
    private fun openTermsPage(entity: PreSaleEntity, productView: PreSaleView, view: View) {
        entity.termsAndConditionUrl?.let { WebServiceHelper.startWeb(productView.context, it) }
    }

    fun setData(boxEntity: PreSaleEntity) {
        presaleEntity = boxEntity
        binding?.preSaleEntity = boxEntity
        binding?.presaleTextFive?.text = AppServiceHelper.getLocalString()?.preOrder
        //deposit
        //gift
        val stringBuilder = StringBuilder(
            String.format(
                AppServiceHelper.getLocalString()?.payDepositPlaceHolder ?: "",
                presaleEntity.deposit
            )
        )
        // Gift suffix: a count of 1 appends the singular text and a count above 1 the plural. Zero
        // or a negative count adds nothing, so giftCount 3 gives the deposit text plus
        // getFreeGifts.
        if (boxEntity.giftCount == 1) {
            stringBuilder.append(AppServiceHelper.getLocalString()?.getFreeGift ?: "")
        } else if (boxEntity.giftCount > 1) {
            stringBuilder.append(AppServiceHelper.getLocalString()?.getFreeGifts ?: "")
        }
        // If the localized strings are missing, the format string is empty and the line holds only
        // the gift text.
        binding?.presaleTextTwo?.text = stringBuilder.toString()
        //rest of payment
        binding?.presaleTextOne?.text = String.format(
            AppServiceHelper.getLocalString()?.payRest ?: "",
            DateToolUtil.formatDisplayDateTime(presaleEntity.payStartTime),
            DateToolUtil.formatDisplayDateTime(presaleEntity.payEndTime)
        )
        //full price revealed
        if (boxEntity.isBlindSale == 1) {
            // Only isBlindSale equal to 1 shows this line; null or any other value takes the else
            // branch.
            binding?.presaleTextThree?.visibility = View.VISIBLE
            binding?.presaleTextThree?.text =
                AppServiceHelper.getLocalString()?.fullPriceRevealed ?: ""
        } else {
            // GONE rather than INVISIBLE, so the hidden line takes no space.
            binding?.presaleTextThree?.visibility = View.GONE
        }
        binding?.presaleTextFour?.text = AppServiceHelper.getLocalString()?.prePayingTerms
        // The listener captures boxEntity, so each setData call replaces it with one for the new
        // entity.
        binding?.presaleTextFour?.setOnClickListener { openTermsPage(boxEntity, this, it) }
    }
}
