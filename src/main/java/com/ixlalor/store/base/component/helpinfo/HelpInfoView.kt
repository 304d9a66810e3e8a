/*
 * Help-info panel built on ConstraintLayout that inflates item_help_info_view, fills its parent's
 * width and wraps its height. The view passes itself into the binding. setData pushes a
 * HelpInfoViewEntity into the binding. runCallback invokes a nullable lambda and does nothing when
 * it is null.
 */
package com.ixlalor.store.base.component.helpinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemHelpInfoViewBinding

class HelpInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val dataBinding: ItemHelpInfoViewBinding

    init {

        val inflater = LayoutInflater.from(context)
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.item_help_info_view, this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Hands this view to the binding so its expressions can call methods such as runCallback.
        dataBinding.setView(this)
    }

    fun setData(entity: HelpInfoViewEntity) {

        dataBinding.setEntity(entity)
    }

    fun runCallback(callback: (() -> Unit)?){

        callback?.invoke()
    }
}
