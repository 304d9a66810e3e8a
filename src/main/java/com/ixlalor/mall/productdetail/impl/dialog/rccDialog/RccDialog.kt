/*
 * Bottom dialog that lists options from the host item's entity and lets the user confirm one.
 * RccDialogItemAdapter reports price changes through PriceChangeListener. That callback and the
 * checkbox both write into the shared entity, then call refreshState. The confirm text is active
 * only when an item is selected and the checkbox is checked. On confirm, the chosen item's title,
 * price and months are copied into the host item's views, and RccAddListener.onConfirm gets the
 * adapter position. The terms paragraph gets clickable spans for its two terms, and refreshData
 * reloads both the header and the list from the entity.
 */
package com.ixlalor.mall.productdetail.impl.dialog.rccDialog

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.store.base.core.R
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.mall.productdetail.impl.databinding.DialogRccLayoutBinding
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailRccBinding
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.servicehelper.AppServiceHelper
import io.core.ui.dialog.StoreBaseDialog

/**
 * rcc 支持加购弹框
 */
class RccDialog(
    productDetailRccBinding: ItemProductDetailRccBinding,
    rccAddListener: RccAddListener
) : StoreBaseDialog<DialogRccLayoutBinding>(
    productDetailRccBinding.view!!.context,
    R.style.Dialog_Bottom
) {
    /**
     * Host item binding. Its entity is the shared state that this dialog reads and mutates, so
     * values survive between openings.
     */
    private val productRccBinding = productDetailRccBinding
    private var addListener: RccAddListener
    override fun getLayoutId(): Int = com.ixlalor.mall.productdetail.impl.R.layout.dialog_rcc_layout
    /**
     * Width and height both resolve to MATCH_PARENT, which is also the fallback height when no
     * window is available.
     */
    private val widthLazy = lazy { ViewGroup.LayoutParams.MATCH_PARENT }
    private val heightLazy = lazy { ViewGroup.LayoutParams.MATCH_PARENT }
    /**
     * Set in init so the field is never uninitialised. initView replaces it with an instance that
     * is loaded with data and has the price listener attached.
     */
    private var adapter: RccDialogItemAdapter
    /**
     * Used by the base dialog and as the fallback in computeMaxHeight.
     */
    override fun getHeight(): Int {
        return heightLazy.value
    }

    override fun getWidth(): Int {
        return widthLazy.value
    }

    init {
        this.addListener = rccAddListener
        adapter = RccDialogItemAdapter()
    }

    /**
     * Restores the header from the entity. With symbol "$" and price "99" the subtitle reads "$
     * 99". An empty price hides the subtitle. The saved checkbox state also sets the confirm
     * state.
     */
    override fun initData() {
        val nowPrice = productRccBinding.entity?.nowPrice ?: ""
        if (nowPrice.isEmpty()) {
            binding.subtitleText.visibility = View.GONE
        } else {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = joinWithSpace(productRccBinding.entity?.currencySymbol ?: "", nowPrice)
        }
        binding.checkBox.isChecked = productRccBinding.entity?.rccDialogEntity?.isChecked ?: false
        binding.titleText.isSelected = productRccBinding.entity?.rccDialogEntity?.isChecked ?: false
        updateTextColor(binding.titleText.isSelected)
    }


    override fun initView() {
        window?.setGravity(Gravity.BOTTOM)
        binding.titleText.text = AppServiceHelper.getLocalString()?.confirm
        binding.entity = productRccBinding.entity?.rccDialogEntity
        // Limits the scrollable area to the height from computeMaxHeight.
        binding.checkboxLayout.layoutParams.height = computeMaxHeight()
        binding.rccList.layoutManager = LinearLayoutManager(
            binding.rccList.context, LinearLayoutManager.VERTICAL, false
        )
        adapter = RccDialogItemAdapter().apply {
            updateData(productRccBinding)
            setPriceChangeListener(object : PriceChangeListener {
                override fun onPriceChange(
                    currencySymbol: String,
                    nowPrice: String,
                    itemSelected: Boolean
                ) {
                    // Writes the choice back into the entity so that initData, refreshData and
                    // refreshState see the same price and selection.
                    productRccBinding.entity?.currencySymbol = currencySymbol
                    productRccBinding.entity?.nowPrice = nowPrice
                    binding.subtitleText.text = PriceUtil.formatPrice(nowPrice, currencySymbol)
                    binding.subtitleText.visibility = View.VISIBLE
                    productRccBinding.entity?.rccDialogEntity?.isItemSelected = itemSelected
                    refreshState()
                }
            })
        }
        binding.rccList.adapter = adapter
        // A blank result hides the whole terms block. Otherwise LinkMovementMethod is needed so
        // the spans respond to taps.
        val content = buildTermsText(productRccBinding.entity?.rccDialogEntity)
        when {
            content.isBlank() -> binding.dialogLayout.visibility = View.GONE
            else -> {
                binding.dialogLayout.visibility = View.VISIBLE
                binding.cancelText.text = content
                binding.cancelText.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * The confirm text is selected only when an item is selected and the checkbox is checked.
     * Either of these alone leaves it unselected.
     */
    private fun refreshState() {
        val isItemSelected = productRccBinding.entity?.rccDialogEntity?.isItemSelected ?: false
        if (isItemSelected) {
            binding.titleText.isSelected = binding.checkBox.isChecked
        } else {
            binding.titleText.isSelected = false
        }
        updateTextColor(binding.titleText.isSelected)
    }

    /**
     * 在条款内容中把两个条款标记为链接
     */
    private fun buildTermsText(entity: RccDialogEntity?): CharSequence {
        val term = entity?.termsAndConditions
        val secondTerm = entity?.secondTermsAndConditions
        val contentText = entity?.termsAndConditionsContent
        if (contentText.isNullOrBlank()) {
            return ""
        }
        val spannable = SpannableStringBuilder(contentText)
        // indexOf finds only the first occurrence, so only that occurrence of the term becomes a
        // link.
        if (contentText.contains(term ?: "")) {
            val termsIndex = contentText.indexOf(term ?: "")
            spannable.setSpan(
                URLSpanNoUnderline(entity?.termsAndConditionsUrl),
                termsIndex,
                termsIndex + (term?.length ?: 0),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // Same as the first term, with the second URL.
        if (contentText.contains(secondTerm ?: "")) {
            val secondTermIndex = contentText.indexOf(secondTerm ?: "")
            spannable.setSpan(
                URLSpanNoUnderline(entity?.SecondTermsAndConditionsUrl),
                secondTermIndex,
                secondTermIndex + (secondTerm?.length ?: 0),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    override fun initListener() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.emptyView.setOnClickListener {
            dismiss()
        }
        // Saves the checkbox state to the entity before recomputing, so refreshState and a later
        // initData read the new value.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            productRccBinding.entity?.rccDialogEntity?.isChecked = isChecked
            refreshState()
        }
        // The title text acts as the confirm button. Taps are ignored while refreshState has it
        // unselected.
        binding.titleText.setOnClickListener {
            if (!binding.titleText.isSelected) {
                return@setOnClickListener
            }
            // Only with a selection are the host views rewritten, with the remove label, a
            // disabled add layout, and the item's title, price and unit. Without a selection the
            // tap only dismisses.
            if (adapter.hasSelection()) {
                val selectedItem = adapter.getSelectedItem()!!
                productRccBinding.titleView.text = AppServiceHelper.getLocalString()?.remove
                productRccBinding.addLayout.isEnabled = false
                productRccBinding.subtitleView.text = selectedItem.title
                productRccBinding.priceView.text =
                    PriceUtil.formatPrice(selectedItem.nowPrice, selectedItem.currencySymbol)
                productRccBinding.originalPriceView.text = formatUnit(selectedItem.months)
                // Notifies the host after its views are updated, passing the adapter's selected
                // position.
                addListener.onConfirm(adapter.getSelectedPosition())
            }
            dismiss()
        }
    }

    /**
     * For example, "12" gives "/ 12", and a blank value gives an empty string, so no stray slash
     * is shown.
     */
    private fun formatUnit(months: String): String = when (months.isBlank()) {
        true -> ""
        false -> "/ $months"
    }

    private fun joinWithSpace(prefix: String, nowPrice: String): String {
        return "$prefix $nowPrice"
    }

    /**
     * 屏幕高度减去 106dp；取不到窗口时使用默认高度
     */
    private fun computeMaxHeight(): Int = window?.windowManager?.defaultDisplay?.height?.let {
        // With a display height of 2400 px, the result is 2400 minus dp2px(106). Without a window,
        // getHeight gives MATCH_PARENT.
        it - SizeUtils.dp2px(106f)
    } ?: getHeight()

    /**
     * Uses the light colour when confirm is active and the dim colour when it is not.
     */
    private fun updateTextColor(isSelected: Boolean) {
        if (isSelected) {
            binding.titleText.setTextColor(
                ResourcesUtils.getColor(
                    com.ixlalor.mall.productdetail.impl.R.color.color_F2FFFFFF
                )
            )
        } else {
            binding.titleText.setTextColor(
                ResourcesUtils.getColor(
                    com.heytap.store.base.widget.R.color.color_4D000000
                )
            )
        }
    }

    /**
     * Re-runs initData for the header and checkbox, then pushes the current entity into the
     * adapter.
     */
    fun refreshData() {
        initData()
        adapter.updateData(productRccBinding)
    }
}
