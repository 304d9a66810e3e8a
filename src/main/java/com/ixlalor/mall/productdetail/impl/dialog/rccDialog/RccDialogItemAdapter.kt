/*
 * Shows the options of a product-detail dialog as a list and reports each check or uncheck of a
 * row as a price change. updateData keeps the given binding and copies the item references from
 * its entity list, so the rows and the binding share the same entity objects. A click flips the
 * row's selected state and writes isItemChecked back through that binding. It then clears every
 * other row and rebinds the whole list, so clicking leaves at most one row checked. Each row shows
 * a percentage tag computed from the origin and current prices, and a price line with the origin
 * price struck through.
 */
package com.ixlalor.mall.productdetail.impl.dialog.rccDialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.widget.R
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailRccBinding
import com.ixlalor.mall.productdetail.impl.databinding.ItemRccDialogProductBinding
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.servicehelper.AppServiceHelper

class RccDialogItemAdapter : RecyclerView.Adapter<RccDialogItemAdapter.RccDialogViewHolder>() {

    /**
     * Set by updateData; while it is null, clicks still move selectedPosition but change no item's
     * isItemChecked.
     */
    private var productDetailRccBinding: ItemProductDetailRccBinding? = null
    private val items = mutableListOf<RccDialogItemEntity>()
    private var priceChangeListener: PriceChangeListener? = null
    /**
     * -1 means nothing is selected, the same value as RecyclerView.NO_POSITION, which hasSelection
     * compares against.
     */
    private var selectedPosition: Int = -1
    /**
     * Taken from the parent in onCreateViewHolder; reading it before the first view holder exists
     * throws.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RccDialogViewHolder {
        context = parent.context
        val binding: ItemRccDialogProductBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            com.ixlalor.mall.productdetail.impl.R.layout.item_rcc_dialog_product,
            parent,
            false
        )
        return RccDialogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RccDialogViewHolder, position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        val item = items[position]
        holder.binding.oldPriceText.text = item.title
        bindDiscountTag(item, holder.binding.tvDiscountTag)
        holder.binding.titleText.text = item.description
        holder.binding.titleText.isVisible = item.description.isNotBlank()
        bindPrice(item, holder.binding.tvRccDiscount)
        holder.binding.tvRccDiscount.isSelected = item.isItemChecked
        // Binding restores selectedPosition from data, so a preselected item counts once its row
        // is shown; unchecked rows never reset it here.
        if (item.isItemChecked) selectedPosition = position

        holder.binding.tvRccDiscount.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            // position is the one captured at bind time.
            productDetailRccBinding?.entity?.rccDialogEntity?.rccDialogItemEntityList?.get(position)?.isItemChecked =
                view.isSelected
            updateSelection(view, position)
            // When the binding is set, item is the same object as in its list, so this reads the
            // state just written by the click.
            if (item.isItemChecked) {
                priceChangeListener?.onPriceChange(item.currencySymbol, item.nowPrice, true)
            } else {
                // Unchecking reports "0" and false instead of the item's price.
                priceChangeListener?.onPriceChange(item.currencySymbol, "0", false)
            }
        }
    }

    private fun bindDiscountTag(item: RccDialogItemEntity, subtitleText: AppCompatTextView) {
        if (item.originPrice.isBlank()) {
            subtitleText.isGone = true
            return
        }
        // Example: origin "100" and now "80" give 20 off, 20 percent, and the tag shows; a now
        // price that doesn't parse falls back to origin, giving 0 and hiding the tag.
        val originValue = item.originPrice.toDouble()
        if (originValue <= 0) {
            subtitleText.isGone = true
            return
        }
        val currentValue = item.originPrice.toDouble() - (item.nowPrice.toDoubleOrNull() ?: originValue)
        // toInt truncates: origin 3 and now 2 give 33.33, shown as 33.
        val discount = ((currentValue * 100) / originValue).toInt()
        // 0 (no discount), negatives (now above origin) and 100 (free) all hide the tag.
        if (discount in 1..99) {
            subtitleText.text = formatDiscountLabel(discount)
            subtitleText.isVisible = true
        } else {
            subtitleText.isGone = true
        }
    }

    private fun bindPrice(item: RccDialogItemEntity, priceText: AppCompatTextView) {
        with(PriceUtil) {
            val currencySymbol = item.currencySymbol
            val priceAmount = formatPrice(item.nowPrice, currencySymbol)
            val originPriceAmount = formatPrice(item.originPrice, currencySymbol)
            priceText.text = buildPriceText(
                priceText = priceAmount,
                originPriceText = originPriceAmount,
                months = item.months
            )
        }
    }

    private fun buildPriceText(
        priceText: String,
        originPriceText: String?,
        months: String
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // A blank current price gives an empty line, so neither origin nor months text appears.
        if (priceText.isBlank()) return builder
        builder.append(priceText)
        // The origin price follows the current price with no separator and appears only when it
        // differs.
        if (originPriceText != null && priceText != originPriceText) {
            builder.append(originPriceText)
            // Both spans cover exactly the origin part, starting right after the current price.
            builder.setSpan(
                StrikethroughSpan(),
                priceText.length,
                priceText.length + originPriceText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                ForegroundColorSpan(ResourcesUtils.getColor(R.color.color_4D000000)),
                priceText.length,
                priceText.length + originPriceText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (months.isNotBlank()) {
            // A months value of "12" is appended as "/ 12".
            builder.append("/ $months")
        }
        return builder
    }

    private fun formatDiscountLabel(discount: Int): String {
        // Without local strings the label is empty, giving e.g. "20% ".
        val label = AppServiceHelper.getLocalString()?.OFF.orEmpty()
        return "$discount% $label"
    }

    private fun updateSelection(selectedView: View, position: Int) {
        selectedPosition = if (selectedView.isSelected) position else -1
        // Only the clicked index keeps isItemChecked, and only if it is now selected.
        productDetailRccBinding?.entity?.rccDialogEntity?.rccDialogItemEntityList?.forEachIndexed { index, item ->
            item.isItemChecked = position == index && selectedView.isSelected
        }

        // A full rebind refreshes every row's selected state and reattaches the click listeners.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    inner class RccDialogViewHolder(val binding: ItemRccDialogProductBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun updateData(productDetailRccBinding: ItemProductDetailRccBinding) {
        this.productDetailRccBinding = productDetailRccBinding
        items.clear()
        /**
         * References are copied, so writes through the binding's list are seen through items.
         */
        items.addAll(productDetailRccBinding.entity?.rccDialogEntity?.rccDialogItemEntityList.orEmpty())
        notifyDataSetChanged()
    }

    /**
     * -1 or an out-of-range index gives null.
     */
    fun getSelectedItem(): RccDialogItemEntity? = items.getOrNull(selectedPosition)

    fun getSelectedPosition(): Int = selectedPosition

    fun setPriceChangeListener(priceChangeListener: PriceChangeListener?) {
        this.priceChangeListener = priceChangeListener
    }

    /**
     * Also requires isItemChecked, so a leftover position counts only while that item is still
     * checked.
     */
    fun hasSelection(): Boolean =
        selectedPosition != RecyclerView.NO_POSITION &&
            items.getOrNull(selectedPosition)?.isItemChecked == true
}
