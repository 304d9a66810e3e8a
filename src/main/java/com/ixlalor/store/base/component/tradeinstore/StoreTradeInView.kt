/*
 * Inflates a trade-in store layout into this view and hands a TradeInViewEntity both to the
 * layout's binding variable and to its nested trade-in view.
 */
package com.ixlalor.store.base.component.tradeinstore

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.TradeInStoreLayoutBinding
import com.ixlalor.store.base.component.tradein.TradeInViewEntity

class StoreTradeInView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: TradeInStoreLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.trade_in_store_layout,
        this,
        true
    )



    /**
     * Exposes the binding so callers can reach the layout's child views directly.
     */
    fun getDataBinding(): TradeInStoreLayoutBinding {
        return binding
    }

    fun setData(entity: TradeInViewEntity) {
        binding.bindTradeInEntity = entity
        // The nested view is nullable in the binding and is fed only when present.
        binding.tradeInView?.setData(entity)
    }

}
