/*
 * A view binds a FullImageEntity into an inflated full-image layout and forwards the layout's two
 * button clicks to the entity's action. setData replaces the entity and calls refreshViews again.
 * That method rebinds both the entity and this view to the layout and recolors the buttons from
 * the entity.
 */
package com.ixlalor.store.base.component.fullimage

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.button.MaterialButton
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemFullImageBinding

class FullImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr){

    private var binding: ItemFullImageBinding? = null

    var entity: FullImageEntity = FullImageEntity()

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_full_image,
            this,
            true
        )
        // This first refresh binds the default empty entity, so the layout is filled before
        // setData is ever called.
        refreshViews()
    }

    private fun refreshViews() {
        binding?.setFullImageEntity(entity)
        binding?.setFullImageView(this)
        getButtonView()?.run {
            // closeButton gets buttonColor as its stroke, and confirmButton below gets textColor
            // as its text color; both use the same ripple color.
            strokeColor = ColorStateList.valueOf(entity.buttonColor)
            rippleColor = ColorStateList.valueOf(context.getColor(com.heytap.store.base.widget.R.color.color_topic_ripple_bg))
        }
        getTopicView()?.run {
            setTextColor(entity.textColor)
            rippleColor = ColorStateList.valueOf(context.getColor(com.heytap.store.base.widget.R.color.color_topic_ripple_bg))
        }
    }

    private fun getButtonView(): MaterialButton? {
        return binding?.closeButton
    }

    private fun getTopicView(): MaterialButton? {
        return binding?.confirmButton
    }

    /**
     * If the action is null, this method and onSecondaryClick do nothing.
     */
    fun onPrimaryClick(){
        entity.action?.onPrimaryClick()
    }

    fun onSecondaryClick(){
        entity.action?.onSecondaryClick()
    }

    fun setData(entity: FullImageEntity) {
        this.entity = entity
        refreshViews()
    }

}
