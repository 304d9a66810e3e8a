/*
 * Shows a header row and a paged banner of devices built from a DeviceListEntity. setData stores
 * the entity in the layout binding, builds a fresh banner adapter and hides the header when there
 * are no items. The arrow and subtitle click handlers read the stored entity at click time, so
 * they do nothing until setData has run.
 */
package com.ixlalor.store.base.component.deviceList

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.DeviceListLayoutBinding
import com.youth.banner.config.IndicatorConfig

class DeviceListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding = DataBindingUtil.inflate<DeviceListLayoutBinding>(LayoutInflater.from(context), R.layout.device_list_layout, this, true)

    init {
        orientation = VERTICAL
        binding.arrowImage.setOnClickListener {
            binding.listEntity?.action?.headMoreClick()
        }
        binding.subtitleText.setOnClickListener {
            binding.listEntity?.action?.headMoreClick()
        }
        // Only the arrow's accessibility label comes from the localized strings, and a null result
        // leaves the label null.
        val data = AppServiceHelper.getLocalString()
        binding.arrowImage.contentDescription = data?.nextPage
    }

    private fun setBannerData(data: DeviceListEntity) {
        val banner = binding.bannerView
        val params = banner.layoutParams
        // A set bannerHeight is used as pixels. Otherwise 132dp is converted, which gives 396px at
        // density 3.
        params.height = data.bannerHeight ?: SizeUtils.dp2px(132f)
        // A new adapter is made on each call, so setData can be called again with another list.
        banner.setAdapter(DeviceAdapter(data))
        // Auto scrolling is disabled; the loop time is set to the maximum as well
        banner.setLoopTime(Long.MAX_VALUE)
        banner.isAutoLoop(false)
        banner.setIndicator(binding.bannerIndicator, false)
        banner.setIndicatorMargins(IndicatorConfig.Margins(0, 0, 0, 0))
        banner.setIndicatorRadius(100)
    }

    fun setData(data: DeviceListEntity) {
        binding.listEntity = data
        setBannerData(data)
        // The banner is still set up for an empty list, and only the header is hidden.
        if (data.items.isNullOrEmpty()) {
            binding.headerLayout.visibility = View.GONE
        } else {
            binding.headerLayout.visibility = View.VISIBLE
        }
        binding.executePendingBindings()
    }
}
