/*
 * Renders the delivery module of a product detail list and keeps it in step with bus events. Each
 * bind stores the item's product response, the checkout SKU code and the view, then refreshes the
 * order state. It then fetches delivery info when the page has a default address, caches the
 * result and turns it into a DeliveryEntity that is pushed to the view. Subscriptions made at
 * construction (address, main SKU, flash sale, trade-in quote) read and write that same state.
 * Until convert has run, deliveryView and productResponse are null and those updates do nothing.
 * Every subscription observes on the main thread and is added to the fragment's disposables.
 */
package com.ixlalor.mall.productdetail.itemprovider

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.tools.TimeUtils
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.adapter.ProductDetailAdapter
import com.ixlalor.mall.productdetail.impl.api.response.ProductDeliveryResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.api.response.ProductResponse
import com.ixlalor.mall.productdetail.impl.api.response.RetailStoreInfoResponseVO
import com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryEntity
import com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryView
import com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore
import com.ixlalor.mall.productdetail.impl.component.flashsale.FlashSaleEntity
import com.ixlalor.mall.productdetail.impl.component.sku.Sku
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.mall.productdetail.impl.viewmodel.CheckOutViewModel
import com.ixlalor.servicehelper.AppServiceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class DeliveryItemProvider(private val fragment: ProductDetailFragment) :
    BaseItemProvider<ProductModuleEntity>() {
    /**
     * Returned as itemViewType, so the adapter sends items of the DELIVERY_MODULE type to this
     * provider.
     */
    private val itemType: Int by lazy { ModuleType.DELIVERY_MODULE.ordinal }
    /**
     * Stays 0 because onCreateViewHolder builds the view in code rather than inflating a layout.
     */
    override var layoutId: Int = 0
    private var currentAddress: String? = null
    /**
     * Selects which entries of the delivery and details responses apply. It is set on each bind
     * and on every main-SKU event.
     */
    private var skuCode: String? = null
    /**
     * Cached so that a SKU change can rebuild the view without fetching again.
     */
    private var deliveryResponse: ProductDeliveryResponse? = null
    private var deliveryView: DeliveryView? = null
    private var productResponse: ProductResponse? = null

    /**
     * Subscriptions are registered here, before any bind, so events can arrive while the view and
     * product response are still null.
     */
    init {
        initExchangeObserver()
        initMainProductSkuCodeObserver()
        initAddressObserver()
        initFlashSaleObserver()
    }

    private fun initFlashSaleObserver() {
        RxBus.get().receiveEvent("rx_event_flash_sale_goods", FlashSaleEntity::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Ordering is allowed only once the flash sale has ended and the page reports
                // canOrder. While a sale runs, it is always false.
                val ableToOrder = if (it.isFlashSaleEnds) {
                    (productResponse?.pageResponse?.canOrder) == true
                } else {
                    false
                }
                deliveryView?.updateOrderState(
                    productResponse?.pageResponse?.orderStatus,
                    ableToOrder
                )
            }
            .subscribe({
            }, RxAction.errorPrint("initFlashSaleObserver"))
            .addTo(fragment.disposables)
    }

    private fun initMainProductSkuCodeObserver() {
        RxBus.get().receiveEvent("rx_event_update_main_product_sku", Sku::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Stored before the rebuild below, because buildDeliveryEntity matches products
                // against skuCode.
                skuCode = it.id
                deliveryView?.let {
                    it.updateOrderState(
                        productResponse?.pageResponse?.orderStatus,
                          (productResponse?.pageResponse?.canOrder) == true
                    )
                }

                // The view is rebuilt only if delivery info has already loaded. Otherwise the next
                // loadDelivery result will rebuild it.
                deliveryResponse?.let {
                    updateDeliveryView(it)
                }

            }
            .subscribe({
            }, RxAction.errorPrint("initMainProductSkuCodeObserver"))
            .addTo(fragment.disposables)
    }

    private fun loadDelivery(address: String) {
        // A non-null result is written into both productResponse and the cache, rendered, and then
        // announced with an empty event so other listeners can react. Errors are only printed.
        fragment.productViewModel.fetchDeliveryInfo(productResponse?.pageResponse?.productCode ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it != null) {
                    productResponse?.deliveryResponse = it
                    this.deliveryResponse = it
                    updateDeliveryView(it)
                    RxBus.get().sendEvent("rx_event_delivery_info_update", Any())
                }

            }
            .subscribe({
            }, { it -> it.printStackTrace() })
            .addTo(fragment.disposables)
    }

    private fun buildDeliveryEntity(response: ProductDeliveryResponse?): DeliveryEntity {

        val products = response?.products
        val pickUpStoreInfo = response?.pickUpRetailStore

        // Null when skuCode is null or no product matches. Then shipping times default to 0 and
        // pick-up is unsupported.
        val productResponse = products?.firstOrNull { it.skuCode == skuCode }

        // Shipping option with the earliest arrival
        val deliveryInfo =
            if (productResponse?.shippingList == null) {
                null
            } else {
                // Options without an eta are dropped and the smallest eta wins. For etas 300 and
                // 200, the 200 option is chosen. If none has an eta, the result is null.
                productResponse.shippingList!!.filter { it.eta != null }.minByOrNull { it.eta!! }
            }

        val currentProduct =
            this@DeliveryItemProvider.productResponse?.detailsResponse?.products?.firstOrNull { it.skuCode == skuCode }
        // Out of stock only when stockStatus is exactly 0. A product missing from the details
        // response counts as in stock.
        val outOfStock = currentProduct?.stockStatus == 0

        val offlineStores = mutableListOf<OfflineStore>()
        // One store is built per pick-up entry that carries inventory info. Entries without it are
        // skipped.
        pickUpStoreInfo?.forEach {
            if (it.inventoryRetailSkuInfo != null)
                offlineStores.add(
                    buildOfflineStore(
                        it.inventoryRetailSkuInfo!!,
                        !outOfStock
                    )
                )
        }

        // Only the first entry can become the pick-up store. If it lacks inventory info, this is
        // null even when later entries have it, which turns pickUpSupport off.
        val offlineStore =
            if (pickUpStoreInfo.isNullOrEmpty() || pickUpStoreInfo[0].inventoryRetailSkuInfo == null) {
                null
            } else {
                buildOfflineStore(
                    pickUpStoreInfo[0].inventoryRetailSkuInfo!!,
                    !outOfStock
                )
            }

        val shippingText = buildShippingText()
        // With no blind-sale text, the India store app forces the view visible, and other apps
        // hide it only when there is no shipping list. Delivery support then follows whether a
        // shipping list exists. With text present, delivery is always supported.
        val shippingOptionSupport = if (shippingText.isEmpty()) {
            if (AppServiceHelper.isIndiaStoreApp()) {
                deliveryView?.setViewVisible(true)
            } else if(productResponse?.shippingList == null){
                deliveryView?.setViewVisible(false)
            }
            productResponse?.shippingList != null
        } else {
            true
        }

        val pickUpSupport =
            productResponse?.pickUpSupport == true && offlineStore != null

        return DeliveryEntity(
            etdTime = deliveryInfo?.etd ?: 0L,
            etaTime = deliveryInfo?.eta ?: 0L,
            cutOffTime = deliveryInfo?.cutOffTime ?: 0L,
            pickUpSupport = pickUpSupport,
            deliverySupport = shippingOptionSupport,
            storeList = offlineStores,
            pickUpStore = offlineStore,
            blindSaleShippingInfo = shippingText,
        )
    }

    /**
     * Local strings that are missing become empty. inStock carries the caller's flag, not a
     * per-store stock value.
     */
    private fun buildOfflineStore(
        it: RetailStoreInfoResponseVO,
        ableToOrder: Boolean
    ): OfflineStore {
        return OfflineStore(
            monSun = AppServiceHelper.getLocalString()?.monSun ?: "",
            storeName = it.storeName,
            storePhone = it.contactPhone,
            storePhoneDesc = AppServiceHelper.getLocalString()?.telphone ?: "",
            addressDetail = it.addrDetail,
            openingTime = it.openingTime,
            closingTime = it.closingTime,
            inStock = ableToOrder
        )
    }

    private fun updateDeliveryView(response: ProductDeliveryResponse) {
        deliveryView?.setData(buildDeliveryEntity(response))
    }

    private fun buildShippingText(): String {
        // Activities are looked up by SKU code, and only the first activity for that SKU is used.
        val activities = skuCode?.let { productResponse?.detailsResponse?.activities?.get(it) }
        val shippingText =
            if (activities.isNullOrEmpty()) {
                ""
            } else {
                val activity = activities[0]
                when (activity.activityType) {
                    // Only activity types 0 and 1 produce text. An explicit shipping description
                    // wins, then a formatted dispatch date, then the thirty-day fallback string.
                    0, 1 -> {
                        val text: String = activity.shippingDesc ?: ""
                        val startTime = activity.dispatchTime ?: 0L
                        when {
                            text.isNotEmpty() -> text
                            // Builds the dispatch label, a space, TimeUtils' default rendering of
                            // the dispatch time, a comma, and the same time as "MMM dd".
                            startTime > 0L -> {
                                "${AppServiceHelper.getLocalString()?.dispatchOn ?: ""} ${
                                    TimeUtils.getTime(
                                        startTime
                                    )
                                }, ${
                                    TimeUtils.getTime(
                                        startTime,
                                        "MMM dd"
                                    )
                                }"
                            }
                            else -> {
                                AppServiceHelper.getLocalString()?.shipInThirtyDays ?: ""
                            }
                        }
                    }
                    else -> {
                        ""
                    }
                }
            }
        return shippingText
    }

    private fun initAddressObserver() {
        RxBus.get().receiveEvent("rx_event_update_current_address", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                // Blank addresses are dropped, so they never trigger a delivery fetch.
                it.isNotBlank()
            }
            .subscribe {
                currentAddress = it
                loadDelivery(it)
            }
            .addTo(fragment.disposables)
    }

    private fun initExchangeObserver() {
        RxBus.get()
            .receiveEvent("rx_event_update_trad_in_count", CheckOutViewModel.TradeInQuote::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // True only when the quote has a non-empty id. A null quote or id clears the flag.
                deliveryView?.tradeInSelected?.set(it?.quoteId?.isNotEmpty() == true)
            }
            .subscribe({
            }, RxAction.errorPrint("initExchangeObserver"))
            .addTo(fragment.disposables)
    }

    override val itemViewType: Int get() {
        return itemType
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            DeliveryView(
                context
            )
        )
    }

    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        // State is updated only for a DeliveryView holder. The cast assumes this provider is
        // attached to a ProductDetailAdapter.
        if (helper.itemView is DeliveryView) {
            this.productResponse = item.productResponse
            skuCode = (getAdapter() as ProductDetailAdapter).checkOutViewModel.skuCode
            deliveryView = helper.itemView as DeliveryView
            deliveryView?.updateOrderState(
                item.productResponse?.pageResponse?.orderStatus,
                (item.productResponse?.pageResponse?.canOrder) == true
            )
        }
        // Runs on every bind that has a default address, so rebinding fetches delivery info again.
        item.productResponse?.pageResponse?.defaultAddress?.let {
            this@DeliveryItemProvider.currentAddress = it
            loadDelivery(it)
        }
    }
}
