/*
 * Shows the self-help block the same way. Init inflates the layout into this view, sets full width
 * and content height, and gives the binding this view; setData then passes the entity to be drawn.
 */
package com.ixlalor.store.base.component.selfhelp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.service.R
import com.ixlalor.store.service.databinding.ItemSelfHelpViewBinding

/**
 *     Description : 帮我自助
 */
class SelfHelpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * lateinit, so the assignment in init must stay before any use of binding.
     */
    private lateinit var binding: ItemSelfHelpViewBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_self_help_view,
            this,
            true
        )
        // These are kept when the view is added in code without params; XML parents replace them.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        binding.setSelfHelpView(this)
    }

    fun runCallback(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    fun setData( data: SelfHelpViewEntity){
        binding.setEntity(data)
    }

}
