/*
 * Builds the bank offers block by hand. setData fills the title, inflates one data-bound row per
 * offer into offersList and wires each row's link to the entity's action with that row's index.
 */
package com.ixlalor.mall.productdetail.impl.component.bankoffers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemBankOffersBinding
import com.ixlalor.mall.productdetail.impl.databinding.WidgetBankOffersBinding

/**
 * Bank offers block of product detail: a title and one row per offer; tapping a row's link calls
 * the entity's action with the row's position.
 */
class BankOffersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the widget layout becomes this view's child during construction.
     */
    private val binding: WidgetBankOffersBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.widget_bank_offers, this, true
    )

    init {
        orientation = VERTICAL
    }

    fun setData(entity: BankOffersEntity) {
        binding.offersTitle.text = entity.title
        // The list is cleared first so a second setData replaces the rows instead of appending to
        // them. A null itemList leaves only the title.
        binding.offersList.removeAllViews()
        entity.itemList?.forEachIndexed { index, item ->
            val row: ItemBankOffersBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_bank_offers, binding.offersList, false
            )
            row.setOffer(item)
            // index is captured per row, so a tap on the third row reports 2; a null action makes
            // the tap do nothing.
            row.offerLink.setOnClickListener { entity.action?.onItemClick(index) }
            // Pending bindings are applied before the row is added, so it shows the offer straight
            // away.
            row.executePendingBindings()
            binding.offersList.addView(row.root)
        }
    }
}
