/*
 * Inflates the newbie banner layout into this FrameLayout and wires a click on its root layout to
 * the current entity's action. setData replaces the entity and rebinds it, so clicks reach the
 * action that was set most recently.
 */
package com.ixlalor.store.base.component.newbie

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemNewbieBinding

class NewbieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: ItemNewbieBinding? = null
    var entity: NewbieEntity = NewbieEntity()

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_newbie, this, true)
        getClickTarget()?.setOnClickListener { view ->
            handleClick(this, view)
        }
    }

    private fun handleClick(layout: NewbieView, view: View) {
        // Reads entity when the click happens, so an action set later still applies; a null action
        // makes the click do nothing.
        layout.entity.action?.actionClick()
    }

    private fun getClickTarget(): View? {
        return binding?.rootLayout
    }

    fun setData(entity: NewbieEntity) {
        this.entity = entity
        binding?.setNewbieEntity(entity)
    }
}
