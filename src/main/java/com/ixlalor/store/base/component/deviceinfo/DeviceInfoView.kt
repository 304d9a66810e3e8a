/*
 * Custom ConstraintLayout that inflates its device-info layout into itself with data binding and
 * passes itself to the binding so layout expressions can reach it. It later receives the
 * DeviceInfoViewEntity to display through bindData.
 */
package com.ixlalor.store.base.component.deviceinfo

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemDeviceInfoViewBinding

class DeviceInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mBinding: ItemDeviceInfoViewBinding

    init {
        mBinding = DataBindingUtil.inflate<ItemDeviceInfoViewBinding>(
            LayoutInflater.from(context), R.layout.item_device_info_view, this,
            true
        )

        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        this.layoutParams = layoutParams

        mBinding.setDeviceInfoView(this)
    }


    fun runCallback(callback: (() -> Unit)?) {
        // A null callback is ignored; otherwise it is invoked once.
        callback?.run { invoke() }
    }


    fun bindData(viewEntity: DeviceInfoViewEntity, cancelText: String?) {
        this.mBinding.setDeviceInfoEntity(viewEntity)
        // A null or empty cancelText hides the action button with INVISIBLE, which keeps its space
        // in the layout.
        if (TextUtils.isEmpty(cancelText)) {
            this.mBinding.actionButton.visibility = View.INVISIBLE
        }

    }
}
