/*
 * Shows addresses as RecyclerView rows. The last row is only an add-address entry and every
 * earlier row is an address card. Tapping a card passes its item to the select callback, and
 * tapping the entry calls the add callback. A card is marked selected when its postCode equals the
 * current pin code from AppServiceHelper. addAddresses appends items and refreshes every row,
 * while clear empties the list without notifying.
 */
package com.ixlalor.mall.view.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.bean.AddressResponse
import com.ixlalor.mall.sdk.R
import com.ixlalor.mall.sdk.databinding.ItemSelectAddressBinding
import com.ixlalor.servicehelper.AppServiceHelper
import io.reactivex.disposables.CompositeDisposable

class AddressAdapter(
    private var selectAddressCallback: ((AddressResponse) -> Unit)?,
    private var addAddressCallback: (() -> Unit)?
) : RecyclerView.Adapter<AddressAdapter.AddressItemHolder>() {

    private val items = ArrayList<AddressResponse>()
    private var disposables = CompositeDisposable()

    data class AddressItemHolder(val binding: ItemSelectAddressBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter is not notified here, so the rows on screen only change after a later
     * addAddresses call runs notifyDataSetChanged.
     */
    fun clear() {
        items.clear()
    }

    fun addAddresses(elements: List<AddressResponse>) {
        items.addAll(elements)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AddressItemHolder {
        val binding = DataBindingUtil.inflate<ItemSelectAddressBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_select_address,
            viewGroup,
            false
        )
        return AddressItemHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: AddressItemHolder, position: Int) {
        // Reads the holder's current adapterPosition and returns early for NO_POSITION, when the
        // holder is not tied to any item.
        val adapterPosition = viewHolder.adapterPosition
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        val responseItem = items[adapterPosition]
        // Matching is by postCode alone, so several addresses sharing the current pin code are all
        // shown as selected.
        viewHolder.binding.addressLayout.isSelected =
            responseItem.postCode == AppServiceHelper.getCurrentPinCode()
        // Both layouts are hidden before one is shown again because holders are recycled and keep
        // visibility from their previous item.
        viewHolder.binding.addressLayout.visibility = View.GONE
        viewHolder.binding.addAddressLayout.visibility = View.GONE

        // 最后一项只显示新增地址入口
        if (adapterPosition == items.size - 1) {
            // With three items, index 2 shows only the add entry and indexes 0 and 1 show cards.
            // The last item's own data is bound below but never visible.
            viewHolder.binding.addAddressLayout.visibility = View.VISIBLE
        } else {
            viewHolder.binding.addressLayout.visibility = View.VISIBLE
        }
        // A null lastName becomes an empty string, so the name keeps a trailing space, as in "Ann
        // ".
        val fullName = responseItem.firstName + " " + (responseItem.lastName ?: "")
        viewHolder.binding.nameText.text = fullName
        viewHolder.binding.defaultLabel.visibility =
            if (responseItem.isDefaultAddress) View.VISIBLE else View.GONE
        viewHolder.binding.addressText.text = buildFullAddress(responseItem)
        viewHolder.binding.postCodeText.text = responseItem.postCode
        // Listeners are set again on each bind so that they capture the item at this position, not
        // one from an earlier binding.
        viewHolder.binding.addressLayout.setOnClickListener { notifyAddressSelected(responseItem) }
        viewHolder.binding.addAddressLayout.setOnClickListener { notifyAddRequested() }
    }

    /**
     * Starts with detail and then adds each non-null part in this order: street, area, city,
     * state, province, each after ", ". For example, detail "12 Main" with only cityName "Pune"
     * gives "12 Main, Pune". Empty strings are not null, so they still add a separator.
     */
    private fun buildFullAddress(address: AddressResponse): StringBuilder {
        val builder = StringBuilder()
        builder.append(address.detail)
        address.streetName?.apply { builder.append(", ").append(this) }
        address.areaName?.apply { builder.append(", ").append(this) }
        address.cityName?.apply { builder.append(", ").append(this) }
        address.stateName?.apply { builder.append(", ").append(this) }
        address.provinceName?.apply { builder.append(", ").append(this) }
        return builder
    }

    private fun notifyAddressSelected(item: AddressResponse) {
        selectAddressCallback?.invoke(item)
    }

    private fun notifyAddRequested() {
        addAddressCallback?.invoke()
    }

    /**
     * The count includes the last item, which is shown as the add-address entry.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
