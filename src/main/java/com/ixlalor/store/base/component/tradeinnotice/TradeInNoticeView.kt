/*
 * Shows a notice line whose description has one part colored and whose underlined text runs a
 * callback when tapped. The layout is inflated and attached to this view once, in init. setData
 * stores the entity and then binds it, which sets both the click listener and the colored text.
 */
package com.ixlalor.store.base.component.tradeinnotice

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemTradeInTypeNoticeBinding

class TradeInNoticeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    var entity: TradeInNoticeEntity = TradeInNoticeEntity()

    private var binding: ItemTradeInTypeNoticeBinding? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_trade_in_type_notice,
            this,
            true
        )
    }

    private fun getUnderlineView() = binding?.underlineText

    private fun getContentTextView() = binding?.noticeText

    private fun bindEntity(entity: TradeInNoticeEntity) {
        // Each bind replaces the listener, so a tap runs the callback of the entity bound most
        // recently.
        getUnderlineView()?.setOnClickListener {
            onActionClick(entity, it)
        }

        // 在描述文本中高亮 valueText 部分
        val spannableString = SpannableString(entity.des)
        // indexOf finds only the first match; e.g. des "Save 50 now" with valueText "50" colors
        // the span from 5 to 7.
        val startIndex = entity.des.indexOf(entity.valueText)
        if (startIndex > -1) {
            spannableString.setSpan(
                ForegroundColorSpan(context.getColor(R.color.color_f50514)),
                startIndex,
                startIndex + entity.valueText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }

        getContentTextView()?.text = spannableString
    }

    private fun onActionClick(entity: TradeInNoticeEntity, view: View) {
        entity.actionCallBack?.invoke()
    }

    /**
     * Assigning entity directly leaves the views as they were; only this path rebinds them.
     */
    fun setData(entity: TradeInNoticeEntity) {
        this.entity = entity
        bindEntity(entity)
    }
}
