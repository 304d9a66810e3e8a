/*
 * Shows a bottom dialog of add-on products. Tapping a row edits entity.pickedList in place, so the
 * dialog and whoever passed the entity share that list. Each pick change calls sendCartUpdate,
 * which relabels the footer and then posts the picks on RxBus. The footer's price text ends the
 * flow: it posts a dismiss event carrying the entity, closes the dialog, logs analytics and then
 * runs the optional callback. Labels and the cart event are first sent at the end of initView, so
 * items that start out picked are reflected as soon as the dialog opens.
 */
package com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.heytap.store.base.core.R
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.mall.productdetail.impl.databinding.DialogRandomPurchaseBinding
import com.ixlalor.mall.productdetail.impl.viewmodel.CheckOutViewModel
import com.ixlalor.servicehelper.AppServiceHelper
import io.core.ui.dialog.StoreBaseDialog

class RandomPurchaseDialog(
    context: Context,
    val entity: RandomPurchaseDialogEntity,
    private val mainProduct: String,
    private val callback: (() -> Unit)?
) :
    StoreBaseDialog<DialogRandomPurchaseBinding>(context, R.style.Dialog_Bottom) {

    private val layoutRes = com.ixlalor.mall.productdetail.impl.R.layout.dialog_random_purchase

    /**
     * Both sizes are -1, which is the value of ViewGroup.LayoutParams.MATCH_PARENT.
     */
    private val minHeight by lazy { -1 }
    private val maxHeight by lazy { -1 }

    /**
     * Labels are refreshed before the event is sent. The picks are sent as a mutable set of
     * RelatedProduct, and missing codes are sent as empty strings.
     */
    private fun sendCartUpdate() {
        updateLabels()
        RxBus.get().sendEvent(
            "rx_event_add_to_cart_update",
            CheckOutViewModel.CheckOutData(randomPurchaseSkuList = mutableSetOf<CheckOutViewModel.RelatedProduct>().apply {
                addAll(entity.pickedList.map {
                    CheckOutViewModel.RelatedProduct(
                        skuCode = it.skuCode ?: "",
                        productCode = it.productCode ?: "",
                        itemId = it.itemId ?: "",
                        type = it.productType
                    )
                }.toMutableList())
            })
        )
    }

    /**
     * Reads the footer label set by updateLabels. For "Add_ons" with picks, the button name gets a
     * suffix: a COMMON product adds its optLabel and any other type adds its productName, joined
     * by " + ". For example, "Add" with picks Red (COMMON) and Case gives "Add_Red + Case".
     */
    private fun trackClick() {
        var buttonName = binding.priceText.text.toString()
        // "Recommendations" fires only when the label text is exactly the localized continue
        // label. Any other label is tracked as "Add_ons".
        val eventName = if (buttonName == AppServiceHelper.getLocalString()?.continueStr) {
            "Recommendations"
        } else {
            // With no picks, the label is logged unchanged.
            if (entity.pickedList.isNotEmpty()) {
                val builder = StringBuilder("${buttonName}_")
                for (i in entity.pickedList.indices) {
                    val product = entity.pickedList[i]
                    builder.append(
                        if (i < entity.pickedList.size - 1) {
                            if (product.productType == ProductType.COMMON.value) {
                                "${product.optLabel ?: ""} + "
                            } else {
                                "${product.productName ?: ""} + "
                            }
                        } else {
                            if (product.productType == ProductType.COMMON.value) {
                                product.optLabel ?: ""
                            } else {
                                product.productName ?: ""
                            }
                        }
                    )
                }
                buttonName = builder.toString()
            }
            "Add_ons"
        }
        AnalyticsHelper.onEvent(
            eventName, mapOf(
                "current_screen" to "Product Details Page + $mainProduct",
                "button_name" to buttonName
            )
        )
    }

    /**
     * In BENEFIT mode the footer reads close when nothing is picked and add otherwise. In other
     * modes it reads skip-add-ons or continue. A missing localized string shows as empty text.
     */
    private fun updateLabels() {
        if (entity.sourceType == SourceType.BENEFIT) {
            if (entity.pickedList.isEmpty()) {
                binding.priceText.text = AppServiceHelper.getLocalString()?.closeStr ?: ""
            } else {
                binding.priceText.text = AppServiceHelper.getLocalString()?.addStr ?: ""
            }
        } else {
            if (entity.pickedList.isEmpty()) {
                binding.priceText.text = AppServiceHelper.getLocalString()?.skipAddOns ?: ""
            } else {
                binding.priceText.text = AppServiceHelper.getLocalString()?.continueStr ?: ""
            }
        }

        binding.buyButtonText.text = "${entity.pickedList.size}"
        // Zero and one both use the singular "item selected" text.
        if (entity.pickedList.size <= 1) {
            binding.subtitleText.text = AppServiceHelper.getLocalString()?.itemSelected ?: ""
        } else {
            binding.subtitleText.text = AppServiceHelper.getLocalString()?.itemsSelected ?: ""
        }
    }

    override fun getLayoutId(): Int = layoutRes

    override fun getHeight(): Int = maxHeight

    override fun getWidth(): Int = minHeight

    override fun initView() {
        binding.setEntity(entity)
        binding.executePendingBindings()
        // In BENEFIT mode the root view is moved down with a 106 dp top margin.
        if (entity.sourceType == SourceType.BENEFIT) {
            ((binding.flRoot.layoutParams ?: LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)) as LinearLayout.LayoutParams).topMargin =
                SizeUtils.dp2px(106f)
        }
        if (entity.sourceType == SourceType.BENEFIT) {
            binding.cancelText.text = AppServiceHelper.getLocalString()?.addOns ?: ""
            binding.titleText.text = ""
            binding.closeButton.visibility = View.VISIBLE
        } else {
            binding.cancelText.text = AppServiceHelper.getLocalString()?.productAddedToCart ?: ""
            binding.titleText.text = AppServiceHelper.getLocalString()?.recommendationsForYou ?: ""
            binding.closeButton.visibility = View.GONE
        }

        // Tapping the root only dismisses. It sends no RxBus event and does not run the callback.
        binding.rootLayout.setOnClickListener {
            dismiss()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.productList.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // 创建适配器并设置数据
            val productAdapter = ProductAdapter()
            val productList = entity.itemList

            // Sets each row's selected flag from whether pickedList contains an equal item, before
            // the rows reach the adapter.
            productList.forEach {
                it.selected = entity.pickedList.contains(it)
            }
            productAdapter.setList(productList)

            // 设置适配器
            adapter = productAdapter
        }

        // close
        binding.priceText.setOnClickListener {
            // Runs in this order: the dismiss event with the current entity, then dismiss, then
            // analytics, then the caller's callback last.
            RxBus.get().sendEvent("rx_event_random_purchase_dialog_dismiss", entity)
            dismiss()
            trackClick()
            callback?.invoke()
        }
        // Sends the cart event once at startup for any items that begin picked.
        sendCartUpdate()
    }

    override fun show() {
        super.show()
        // The pop event is posted only after super.show() has returned.
        RxBus.get().sendEvent("rx_event_random_purchase_dialog_pop", Any())
    }

    /**
     * An inner class, so toggles can reach the dialog's entity and sendCartUpdate.
     */
    inner class ProductAdapter :
        BaseProviderMultiAdapter<RandomProductEntity>() {

        init {
            addItemProvider(ProductProvider())
            addItemProvider(ProductTitleProvider())
        }

        /**
         * Each item's type value selects which of the two registered providers draws it.
         */
        override fun getItemType(data: List<RandomProductEntity>, position: Int): Int {
            return data[position].type.value
        }

        /**
         * Allows at most one pick per productCode. Tapping a picked item removes it. Tapping a new
         * item first unselects and removes any pick with the same productCode, then adds the new
         * item. For example, with A (P, sku1) picked, tapping B (P, sku2) leaves only B picked.
         */
        fun toggleProduct(item: RandomProductEntity, view: View) {
            val isContains = entity.pickedList.contains(item)

            if (isContains) {
                entity.pickedList.remove(item)
            } else {
                entity.pickedList.forEach { listItem ->
                    if (listItem.productCode == item.productCode) {
                        listItem.selected = false
                        // 更新适配器中的项
                        val adapterPosition = getItemPosition(listItem)
                        if (adapterPosition >= 0) {
                            // Only rows that are currently laid out get their ll_root unselected
                            // here. Other rows rely on the selected flag set above when they are
                            // bound again.
                            recyclerView.findViewHolderForLayoutPosition(adapterPosition)?.let { holder ->
                                // 更新选中状态
                                holder.itemView.findViewById<LinearLayoutCompat>(com.ixlalor.mall.productdetail.impl.R.id.ll_root)?.let {
                                    it.isSelected = false
                                }

                            }

                        }
                    }
                }
                entity.pickedList.removeIf {
                    it.productCode == item.productCode
                }
                entity.pickedList.add(item)
            }

            // Flips the tapped view's state and copies it to the item. This assumes the view
            // already matched the item's state before the tap.
            view.isSelected = !view.isSelected

            // 更新数据源中的选中状态
            item.selected = view.isSelected

            // 更新购物车
            sendCartUpdate()
        }
    }

}
