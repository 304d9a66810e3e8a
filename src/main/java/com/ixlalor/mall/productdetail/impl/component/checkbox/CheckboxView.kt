/*
 * Shows a CheckboxEntity as a checkbox row whose text is the description plus a highlighted action
 * phrase. setData writes the entity into the binding and the widgets, and container taps go to the
 * entity's CheckAction.
 */
package com.ixlalor.mall.productdetail.impl.component.checkbox

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.binaryfork.spanny.Spanny
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemCheckboxBinding

class CheckboxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var entity = CheckboxEntity()

    private val binding =
        DataBindingUtil.inflate<ItemCheckboxBinding>(
            LayoutInflater.from(context), R.layout.item_checkbox, this, true
        )

    private fun buildDescription(description: CharSequence, action: String): Spanny {
        val actionColor = ForegroundColorSpan(context.getColor(R.color.color_007BFF))
        val content = Spanny()
            .append(description)
            .append(" $action", actionColor)

        return content
    }

    /**
     * Hands the callback the checkbox, not the tapped container; any change to the checked state
     * is left to the callback.
     */
    private fun handleClick(entity: CheckboxEntity, view: View) {
        entity.checkAction?.onClicked(binding.checkbox)
    }

    fun setData(entity: CheckboxEntity) {
        this.entity = entity

        binding.item = entity

        // forceChecked overrides enabled and checked, locking the box checked.
        if (entity.forceChecked) {
            binding.checkbox.isEnabled = false
            binding.checkbox.isChecked = true
        } else {
            binding.checkbox.isEnabled = entity.enabled
            binding.checkbox.isChecked = entity.checked
        }

        binding.checkbox.text = buildDescription(entity.desc, entity.actionText)
        entity.desColor?.run { binding.checkbox.setTextColor(this) }

        // A disabled container, as for a locked row, receives no clicks.
        binding.container.isEnabled = binding.checkbox.isEnabled

        binding.container.setOnClickListener { handleClick(entity, it) }

        if (!entity.uriText.isNullOrEmpty()) {
            binding.checkbox.movementMethod = LinkMovementMethod.getInstance()
        }

        // Applies pending binding updates now, not on the next frame.
        binding.executePendingBindings()
    }


}
