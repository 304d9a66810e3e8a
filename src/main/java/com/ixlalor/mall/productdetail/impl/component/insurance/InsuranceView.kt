/*
 * Shows a product's insurance options as a collapsible list and keeps the set of chosen insurance
 * SKU codes in step with the rest of the page. setData installs an entity, publishes its
 * already-checked codes on the add-to-cart event, shows the collapse button only for more than one
 * option, and resets the expand state. After that, each toggle from the adapter updates
 * selectedInsurances, may call the entity's callback, and republishes the whole set. The collapse
 * button and showInsuranceList both drive the animation helper with per-item checked flags, and
 * allSelected records which state was last applied.
 */
package com.ixlalor.mall.productdetail.impl.component.insurance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.mall.productdetail.helper.AnimationHelper
import com.ixlalor.mall.productdetail.helper.BenefitDataHelper
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.component.collapsebtn.CollapseBtnEntity
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailInsuranceBinding
import com.ixlalor.mall.productdetail.impl.viewmodel.CheckOutViewModel
import com.ixlalor.servicehelper.AppServiceHelper

class InsuranceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ItemProductDetailInsuranceBinding? = null
    /**
     * Set true after expanding and false after collapsing; refreshSelectState sets it true only
     * when every option is checked.
     */
    private var allSelected = false
    private val adapter = InsuranceAdapter()
    private val animationHelper = AnimationHelper()
    /**
     * Checked SKU codes in the order they were picked, with a null code stored as "". Each publish
     * converts the list to a set, so a repeated code is sent once.
     */
    private val selectedInsurances = mutableListOf<String>()
    /**
     * Receives the collapse button's flag after the expand or collapse animation has been started.
     */
    var onClickCallBack: ((Boolean) -> Unit)? = null

    private var entity = InsuranceEntity()

    init {
        // Inflates with attach set to true, so the layout's views become children of this view.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.item_product_detail_insurance, this, true
        )

        initView()
    }

    private fun initRecyclerView() {
        val layoutManager = LinearWrapperLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.insuranceList?.layoutManager = layoutManager
        binding?.insuranceList?.adapter = adapter
    }

    private fun initView() {
        binding?.collapseButton?.setData(CollapseBtnEntity().also {
            it.stateShowingMore = true
            // When the button's stateShowingMore is true the list expands, and when it is false
            // the list collapses.
            it.clickCallback = {
                updateAllSelected(it.stateShowingMore)
            }
        })

        // Every toggle updates the selection, but only options whose price parses to zero or less
        // also send the insurance status event.
        adapter.selectCallback = {
            updateSelectedInsurance(it.skuCode ?: "", it.isChecked)

            if (isFreePrice(it.presentPrice)) {
                RxBus.get()
                    .sendEvent(
                        "rx_event_insurance_status_change",
                        BenefitDataHelper.InsuranceStatus(
                            it.skuCode ?: "",
                            it.isChecked,
                            BenefitDataHelper.InsuranceSourceType.INSURANCE
                        )
                    )
            }
        }

        // Asks the entity's callback to show the dialog only when the tapped option is not yet
        // checked; a checked option does nothing here.
        adapter.addCallback = {
            if (!it.isChecked) {
                entity.insuranceCallBack?.let { cb ->
                    cb.onDialogShow(it.skuCode ?: "")
                }
            }
        }

        initRecyclerView()
        binding?.insuranceEntity = entity

        // Applies the entity binding at once instead of waiting for the next frame.
        binding?.executePendingBindings()
    }

    // 判断是否为0元
    private fun isFreePrice(price: String?): Boolean {
        // For example, "0" and "-5" give true and "9.9" gives false. Null gives false, and so does
        // non-numeric text such as "abc", after the parse failure is printed.
        return try {
            if (price == null) {
                return false
            } else {
                val priceValue = price.toFloat()
                return priceValue <= 0f
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun updateAllSelected(selected: Boolean) {
        allSelected = selected
        // Holds one checked flag per option, in list order, for the animation helper.
        val selectedList: MutableList<Boolean> = mutableListOf()
        entity.insuranceList.forEach {
            selectedList.add(it.isChecked)
        }
        if (allSelected) {
            animationHelper.animateExpand(binding?.container, binding?.insuranceList, selectedList)
        } else {
            animationHelper.animateCollapse(binding?.container, binding?.insuranceList, selectedList)
        }
        onClickCallBack?.invoke(selected)
    }

    private fun updateSelectedInsurance(skuCode: String, selected: Boolean) {
        if (selected) {
            selectedInsurances.add(skuCode)
            entity.insuranceCallBack?.let { cb ->
                cb.onInsuranceSelect(skuCode)
            }
        } else {
            selectedInsurances.remove(skuCode)
        }

        // Sends the full current selection, not just the changed code, after both a check and an
        // uncheck.
        RxBus.get()
            .sendEvent(
                "rx_event_add_to_cart_update",
                CheckOutViewModel.CheckOutData(insuranceSkuList = selectedInsurances.toMutableSet())
            )
    }

    fun showInsuranceList() {
        // The list is already expanded, or was marked so by refreshSelectState, so there is
        // nothing to do.
        if (allSelected) {
            return
        }

        // When called from setData, this runs before adapter.setList, so the size seen is that of
        // the list set earlier.
        if (adapter.data.size > 0) {
            val selectedList: MutableList<Boolean> = mutableListOf()
            entity.insuranceList.forEach {
                selectedList.add(it.isChecked)
            }
            animationHelper.expandImmediately(
                binding?.container,
                binding?.insuranceList,
                selectedList
            )
            allSelected = true
        }
    }

    fun setData(insuranceEntity: InsuranceEntity, showList: Boolean = true) {
        this.entity = insuranceEntity

        // Writes the localized label onto the caller's entity; it is left null when no local
        // strings are available.
        insuranceEntity.moreText = AppServiceHelper.getLocalString()?.showMore

        binding?.insuranceEntity = entity
        binding?.executePendingBindings()
        if (showList) {
            showInsuranceList()
        }

        adapter.setList(entity.insuranceList)

        // Codes checked in the incoming data replace any earlier choices in selectedInsurances.
        val insuranceSelected = entity.insuranceList.filter {
            it.isChecked
        }.map {
            it.skuCode ?: ""
        }.toMutableList()
        selectedInsurances.clear()
        selectedInsurances.addAll(insuranceSelected)

        RxBus.get()
            .sendEvent(
                "rx_event_add_to_cart_update",
                CheckOutViewModel.CheckOutData(insuranceSkuList = insuranceSelected.toMutableSet())
            )

        // The collapse button is shown only when there are two or more options.
        if (entity.insuranceList.size > 1) {
            binding?.collapseButton?.visibility = View.VISIBLE
        } else {
            binding?.collapseButton?.visibility = View.GONE
        }

        // Runs last, so the allSelected value it sets replaces the true that showInsuranceList may
        // have set.
        refreshSelectState()
    }

    private fun refreshSelectState() {
        var selectedCount = 0
        val selectState = mutableListOf<Boolean>()
        entity.insuranceList.forEach {
            selectState.add(it.isChecked)
            if (it.isChecked) {
                selectedCount++
            }
        }
        animationHelper.initItemsPosition(binding?.container, binding?.insuranceList, selectState)

        // For example, 3 options with 2 checked leave allSelected false and the button showing
        // more. With 3 of 3 checked, or with an empty list (0 == 0), allSelected becomes true and
        // the button switches.
        allSelected = false
        binding?.collapseButton?.setShowingMore(true)

        if (selectedCount == entity.insuranceList.size) {
            allSelected = true
            binding?.collapseButton?.setShowingMore(false)
            binding?.insuranceEntity = entity
        }
    }

    /**
     * Unchecks every option and publishes an empty set. The expand state, the collapse button and
     * the free-price status events are left as they are.
     */
    fun resetSelection() {
        entity.insuranceList.forEach {
            it.setChecked(false)
        }
        adapter.setList(entity.insuranceList)
        selectedInsurances.clear()
        RxBus.get()
            .sendEvent(
                "rx_event_add_to_cart_update",
                CheckOutViewModel.CheckOutData(insuranceSkuList = selectedInsurances.toMutableSet())
            )
    }

    companion object
}
