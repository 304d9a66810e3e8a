/*
 * Shows one software-update block: the layout is inflated into this view through data binding, the
 * view itself is handed to the binding, and setData later supplies the entity the layout draws.
 */
package com.ixlalor.store.base.component.saftwareupdate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemSoftwareUpdateViewBinding

/**
 *     Description : 软件升级
 */
internal class SoftwareUpdateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init, so it is ready there; true attaches the inflated layout as this view's
     * child.
     */
    private val binding: ItemSoftwareUpdateViewBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_software_update_view,
            this,
            true
        )

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        binding.setView(this)
    }

    fun runCallback(callback: (() -> Unit)?) {
        // A null callback does nothing.
        callback?.invoke()
    }

    fun setData(data: SoftwareUpdateViewEntity) {
        binding.setEntity(data)
    }

}
