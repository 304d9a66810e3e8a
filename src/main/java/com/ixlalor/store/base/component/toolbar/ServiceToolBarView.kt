/*
 * Toolbar for the service page that inflates its data-bound layout into this FrameLayout and gives
 * the binding a reference to this view. It binds a ServiceToolBarEntity passed to setData after
 * padding the root layout for large screens; runCallback invokes a nullable click lambda and
 * ignores null.
 */
package com.ixlalor.store.base.component.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ServiceToolBarBinding
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil

/**
 * 服务页面 ToolBar
 */
class ServiceToolBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ServiceToolBarBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.service_tool_bar,
            this,
            true
        )
        binding.setToolBarView(this)
    }

    /**
     * 按钮控件点击回调
     * @param function Function0<Unit>
     */
    fun runCallback(function: (() -> Unit)?) {
        function?.invoke()
    }

    /**
     * 设置数据
     * @param data ServiceToolBarEntity
     */
    fun setData(data: ServiceToolBarEntity) {
        // Runs on every setData call, so this padding step repeats before each new entity is
        // bound.
        PadScreenAdaptationUtil.applyEdgePadding(binding.rootLayout)
        binding.setToolBarEntity(data)
    }

}
