/*
 * Custom app bar that inflates its data-bound layout directly into itself, gives the binding a
 * reference to this view, and shows an AppBarEntity passed to setData; runCallback invokes a
 * nullable click lambda and does nothing when it is null.
 */
package com.ixlalor.store.base.component.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.AppBarLayoutBinding

class ActivityAppBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once in init, before any setData call can use it.
     */
    private var binding: AppBarLayoutBinding

    init {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.app_bar_layout, this, true)
        binding.setAppBar(this)
    }

    /**
     * 按钮控件点击回调
     * @param function Function0<Unit>
     */
    fun runCallback(function: (() -> Unit)?) {
        function?.invoke()
    }

    fun setData(data: AppBarEntity) {
        binding.setEntity(data)
    }
}
