/*
 * Provides a FrameLayout that inflates a data-bound login layout into itself, passes itself and a
 * StoreLoginBean to the binding, and runs click callbacks on request.
 */
package com.ixlalor.store.base.component.storelogin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemStoreLoginBinding

class StoreLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes this view's child during construction.
     */
    private val mBinding: ItemStoreLoginBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_store_login, this, true)


    init {
        mBinding.setView(this)
    }

    /**
     * A null callback is ignored.
     */
    fun invokeClickCallback(callback : (() -> Unit)?){
        callback?.invoke()
    }

    fun setData(bean : StoreLoginBean){
        mBinding.setBean(bean)
    }
}
