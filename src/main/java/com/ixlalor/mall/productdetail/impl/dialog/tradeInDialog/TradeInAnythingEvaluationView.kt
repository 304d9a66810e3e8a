/*
 * Shows a trade-in evaluation summary by inflating trade_in_anything_layout into itself and
 * passing a TradeInAnythingEntity to the generated binding. The binding is created during
 * construction, so setData can be called right away. Which fields appear is decided by the
 * layout's expressions.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.TradeInAnythingLayoutBinding

class TradeInAnythingEvaluationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: TradeInAnythingLayoutBinding =
        DataBindingUtil.inflate<TradeInAnythingLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.trade_in_anything_layout, this, true
        )
    /**
     * These preset params give the view full width and content height when a parent adds it
     * without params of its own.
     */
    init {
        this@TradeInAnythingEvaluationView.layoutParams= ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setData(entity: TradeInAnythingEntity) {
        // Call this again after changing the entity, because a plain data class sends no change
        // notices and the binding will not pick up later edits by itself.
        binding.setEntity(entity)
    }

}
