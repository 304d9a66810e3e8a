/*
 * Lists yes/no questions as rows with two buttons and reports each tap through one callback. Each
 * row's data binding is attached once when its holder is created and fetched again on every bind.
 * convert sets the texts, highlights a button from the question's flags, and wires clicks that
 * build a QuestionResponses for the tapped answer. A tap changes nothing locally; the highlight
 * moves only when the caller updates the item and rebinds.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog

import android.text.Html

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.api.response.QuestionResponses
import com.ixlalor.mall.productdetail.impl.databinding.QuestionItemLayoutBinding
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.global.Question

class QuestionAdapter :
    BaseQuickAdapter<Question, BaseViewHolder>(R.layout.question_item_layout) {
    /**
     * Null until setCallback runs; taps before that are ignored.
     */
    private var callback: ((isYes: Boolean, position: Int, question: QuestionResponses) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: Question) {
        // Finds the binding attached in onItemViewHolderCreated; without one, every binding?. call
        // below does nothing.
        val binding = DataBindingUtil.getBinding<QuestionItemLayoutBinding>(holder.itemView)

        binding?.buttonSecondary?.text = AppServiceHelper.getLocalString()?.yes
        binding?.buttonPrimary?.text = AppServiceHelper.getLocalString()?.no
        // The question body is rendered as HTML in legacy mode.
        binding?.titleText?.text = Html.fromHtml(item.body,Html.FROM_HTML_MODE_LEGACY)

        // isClearCheck overrides state and leaves both buttons unselected; otherwise state true
        // highlights yes, and false or null highlights no.
        if (item.isClearCheck){
            setButtonBackground(binding?.buttonSecondary, isSelected = false)
            setButtonBackground(binding?.buttonPrimary, isSelected =  false)
        }else{
            if (item.state == true) {
                // Button 1 is selected
                setButtonBackground(binding?.buttonSecondary, isSelected = true)
                setButtonBackground(binding?.buttonPrimary, isSelected =  false)
            } else {
                // Button 2 is selected
                setButtonBackground(binding?.buttonSecondary, isSelected = false)
                setButtonBackground(binding?.buttonPrimary, isSelected =  true)
            }
        }

        binding?.buttonSecondary?.setOnClickListener {
            // Yes sends the uid of the first response and no sends the second; a missing list or
            // entry sends an empty uid. The position is read when the tap happens.
            callback?.invoke(true,holder.adapterPosition,QuestionResponses(item.uid,item.responses?.getOrNull(0)?.uid ?: "",true))
        }
        binding?.buttonPrimary?.setOnClickListener {
            callback?.invoke(false,holder.adapterPosition,QuestionResponses(item.uid,item.responses?.getOrNull(1)?.uid ?: "",false))
        }
        binding?.question = item
    }

    fun setCallback(callback: (isYes: Boolean, position: Int, responses: QuestionResponses) -> Unit) {
        this.callback = callback
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Has to run before convert, which can only fetch a binding attached here.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
    private fun setButtonBackground(button: AppCompatButton?, isSelected: Boolean) {
        if (isSelected) {
            button?.setBackgroundResource(R.drawable.radio_button_selected)
        } else {
            button?.setBackgroundResource(R.drawable.radio_button_unselected)
        }
    }
}
