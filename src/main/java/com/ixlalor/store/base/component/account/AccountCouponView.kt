/*
 * Inflates a data-bound coupon block at full width and content height, then binds the view and an
 * entity to its layout. It takes the same AccountCouponCoinEntity as the coin row, so one entity
 * can feed both views.
 */
package com.ixlalor.store.base.component.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.AccountCouponViewBinding

class AccountCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val expanded = ObservableBoolean(false)
    val dataBinding: AccountCouponViewBinding

    init {
        dataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.account_coupon_view, this, true)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dataBinding.setView(this)
    }

    /**
     * Layout expressions call this with an entity callback; a null callback is skipped.
     */
    fun runCallback(callback: (() -> Unit)?) {
        if (callback != null) {
            callback()
        }
    }

    fun setData(entity: AccountCouponCoinEntity) {
        dataBinding.setEntity(entity)
    }
}
