/*
 * Header row built on ConstraintLayout that inflates header_layout through data binding, puts a
 * fixed-size right arrow after moreView, and forwards clicks to a HeaderAction. setData stores the
 * entity in the binding, attaches the single shared click listener and flushes bindings at once.
 * The click handler reads the entity back from the binding, so a click before setData, or with no
 * action set, does nothing.
 */
package com.ixlalor.store.base.component.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.HeaderLayoutBinding

class HeaderView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    def: Int = 0
) : ConstraintLayout(context, attr, def) {

    private val binding: HeaderLayoutBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.header_layout, this, true)

    var action: HeaderAction? = null
    private val clickListener = View.OnClickListener { handleMoreClick(this, it) }

    init {
        val w = SizeUtils.dp2px(5.93f)
        val h = SizeUtils.dp2px(10.61f)
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_right_arrow)?.mutate()
        // Bounds must be set here because setCompoundDrawables uses the drawable's existing bounds
        // rather than its intrinsic size.
        drawable?.setBounds(0, 0, w, h)
        binding.moreView.setCompoundDrawables(null, null, drawable, null)
    }

    private fun handleMoreClick(view: HeaderView, child: View) {
        binding.entity?.let { entity ->
            action?.moreClick(entity)
        }
    }

    fun setData(data: HeaderEntity) {
        binding.entity = data
        binding.setClickListener(clickListener)
        binding.executePendingBindings()
    }

}
