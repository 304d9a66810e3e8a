/*
 * Shows a full-width points mall card: the binding inflates its layout straight into this
 * FrameLayout, init hands the view itself to the layout, and setData binds an
 * AccountPointsMallEntity.
 */
package com.ixlalor.store.base.component.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.AccountPointsMallViewBinding

/**
 * 积分商城卡片：图片、标题、副标题和按钮，点击执行实体的clickCallback
 */
class AccountPointsMallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val dataBinding: AccountPointsMallViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.account_points_mall_view,
        this,
        true
    )

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        dataBinding.setView(this)
    }

    /**
     * A null callback is skipped, so an entity without one leaves the click doing nothing.
     */
    fun runCallback(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    fun setData(entity: AccountPointsMallEntity) {
        dataBinding.setEntity(entity)
        // Applies the new entity now rather than on the next frame.
        dataBinding.executePendingBindings()
    }
}
