/*
 * Binds each DeviceItem of a DeviceListEntity into a banner page, showing or hiding parts of the
 * row from the item's fields. It also forwards clicks and binds to the entity's DevicesAction. A
 * null item list is treated as empty.
 */
package com.ixlalor.store.base.component.deviceList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.DeviceItemBinding
import com.youth.banner.adapter.BannerAdapter

/**
 * The item list is taken once when the adapter is built, while action is read again on every bind
 * and click, so a new action takes effect without a new adapter.
 */
class DeviceAdapter(private val listEntity: DeviceListEntity) : BannerAdapter<DeviceItem, DeviceAdapter.DeviceViewHolder>(listEntity.items ?: emptyList()) {
    override fun onBindView(holder: DeviceViewHolder, bean: DeviceItem?, pos: Int, size: Int) {
        // A null bean binds nothing and leaves the holder's previous content in place.
        bean?.let { data ->
            holder.binding.let {
                it.setDeviceItem(data)
                // Each empty text field hides the view that shows it.
                if (data.imgUrl.isEmpty()) {
                    it.iconImage.visibility = View.GONE
                } else {
                    it.iconImage.visibility = View.VISIBLE
                }
                if (data.deviceName.isEmpty()) {
                    it.subtitleText.visibility = View.GONE
                } else {
                    it.subtitleText.visibility = View.VISIBLE
                }
                if (data.isCurDevice) {
                    it.brandText.visibility = View.VISIBLE
                } else {
                    it.brandText.visibility = View.GONE
                }
                if (data.deviceDes.isEmpty()) {
                    it.nameText.visibility = View.GONE
                } else {
                    it.nameText.visibility = View.VISIBLE
                }
                // isBind makes exactly one of priceText and tagText visible, and both call the
                // same itemClick, so the receiver can tell them apart only through item.isBind.
                if (data.isBind) {
                    it.priceText.visibility = View.GONE
                    it.tagText.visibility = View.VISIBLE
                } else {
                    it.priceText.visibility = View.VISIBLE
                    it.tagText.visibility = View.GONE
                }
                // Listeners are set again on every bind so that the captured data and pos belong
                // to the item now shown, not to a recycled one.
                it.tagText.setOnClickListener {
                    listEntity.action?.itemClick(data, pos)
                }
                it.priceText.setOnClickListener {
                    listEntity.action?.itemClick(data, pos)
                }
                // Applies the deviceItem binding at once so the row is complete before onItemBind
                // runs.
                it.executePendingBindings()
                listEntity.action?.onItemBind(data, pos)
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: DeviceItemBinding = DataBindingUtil.inflate(inflater, R.layout.device_item, parent, false)
        return DeviceViewHolder(binding)
    }

    inner class DeviceViewHolder(val binding: DeviceItemBinding) : RecyclerView.ViewHolder(binding.root)
}
