/*
 * A compound view that inflates the device warranty layout into itself and shows a
 * WarrantyResponse through data binding.
 */
package com.ixlalor.store.service.adapter.device

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.service.R
import com.ixlalor.store.service.data.repo.WarrantyResponse
import com.ixlalor.store.service.databinding.ItemDeviceWarrantyInfoBinding

class WarrantyInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout at construction.
     */
    private val binding: ItemDeviceWarrantyInfoBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_device_warranty_info, this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A null argument is ignored, which leaves whatever response was bound before still on screen.
     */
    fun setData(data: WarrantyResponse?) {
        data?.run {
            binding.warrantyResponse = this
        }
    }
}
