/*
 * Shows a flash-sale module in the product-detail list and keeps it in step with the selected
 * main-product SKU. Binding picks a SKU code, which is the last one received from the bus or else
 * the default SKU. It asks the fragment's view model for flash-sale data for that code, picks one
 * session, and pushes the resulting entity into the FlashSaleView made in onCreateViewHolder. The
 * bus subscription starts in the constructor and reruns the same request on every SKU change.
 * Every subscription is added to the fragment's disposables, so each one ends with the fragment.
 */
package com.ixlalor.mall.productdetail.itemprovider

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.api.response.FlashSaleResponse
import com.ixlalor.mall.productdetail.impl.api.response.FlashSaleSession
import com.ixlalor.mall.productdetail.impl.api.response.ProductDetailsResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.component.flashsale.FlashSaleEntity
import com.ixlalor.mall.productdetail.impl.component.flashsale.FlashSaleView
import com.ixlalor.mall.productdetail.impl.component.sku.Sku
import com.ixlalor.mall.productdetail.impl.component.sku.SkuConverterUtils
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

class FlashSaleItemProvider(private val fragment: ProductDetailFragment) : BaseItemProvider<ProductModuleEntity>() {
    /**
     * The FLASH_SALE ordinal serves as the view type, so the adapter matches this provider to list
     * items of that module type.
     */
    override val itemViewType: Int by lazy { getFlashSaleModuleOrdinal() }
    private var layoutRes = 0
    /**
     * Holds only the most recently created view, and every response is written to whichever view
     * this refers to when it arrives.
     */
    private var flashSaleView: FlashSaleView? = null
    private var productDetailsResponse: ProductDetailsResponse? = null
    /**
     * Stays null until the first bus event arrives; after that, convert uses it in place of the
     * default SKU.
     */
    private var skuCode: String? = null

    init {
        initMainProductSkuObserver()
    }

    private fun initMainProductSkuObserver() = RxBus.get()
        .receiveEvent("rx_event_update_main_product_sku", Sku::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
            // The code is stored before the fetch, so a later rebind asks for the same SKU instead
            // of falling back to the default.
            skuCode = it.id
            getFlashSaleInfo(it.id)
        }
        .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initMainProductSkuCodeObserver"))
        .addTo(fragment.disposables)

    private fun getFlashSaleModuleOrdinal() = ModuleType.FLASH_SALE.ordinal

    override val layoutId: Int
        get() = layoutRes

    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        // Throws if pageResponse or its skus list is null.
        val defaultSkuCode = SkuConverterUtils.pickDefaultSku(
            mainList = fragment.productResponse?.pageResponse?.mainSkuList!!,
            attributes = fragment.productResponse?.pageResponse?.attrMap,
            productDetailsResponse = fragment.productResponse?.detailsResponse,
            inviteCodeInfo = fragment.productResponse?.inviteCodeInfo
        ).id
        // Must be set before getFlashSaleInfo, because the original-price lookup reads it; a bus
        // event handled before the first bind gets a null price.
        this.productDetailsResponse = item.productResponse.detailsResponse
        getFlashSaleInfo(skuCode ?: defaultSkuCode)
    }

    private fun getFlashSaleInfo(mainSkuCode: String) {
        // The price is null when the details response is missing or has no price entry for this
        // code.
        val productEntity = productDetailsResponse?.getProductPrice(mainSkuCode)
        val priceValue = if (productDetailsResponse != null && productEntity != null) {
            productEntity.originalPrice
        } else {
            null
        }
        fragment.productViewModel.requestFlashSaleInfo(mainSkuCode)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resp ->
                val flashSaleResp = resp.data?.getOrNull(0)
                val flashSaleEntity = buildFlashSaleEntity(flashSaleResp, priceValue)
                flashSaleView?.setData(flashSaleEntity)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getFlashSaleInfo"))
            .addTo(fragment.disposables)
    }

    /**
     * 生成flashSaleEntity
     * @param response 秒杀信息返回
     * @param priceValue 商品原价
     */
    private fun buildFlashSaleEntity(response: FlashSaleResponse?, priceValue: String?): FlashSaleEntity? {
        if (response == null) {
            return null
        }
        val currentTime = System.currentTimeMillis()
        // 判断取哪个场次，当前秒杀场次优先，没有进入下一场次
        var entity: FlashSaleSession? = null
        val flashSaleSessions = response.flashSaleSessions
        flashSaleSessions?.forEach { item ->
            if ((currentTime > item.sessionStartTime && currentTime < item.sessionEndTime) || (currentTime < item.sessionStartTime && (entity == null || entity!!.sessionStartTime > item.sessionStartTime))) {
                entity = item
            }
        }
        // Returns null when no session is running or upcoming, including when the list is null or
        // empty.
        if (entity == null) {
            return null
        }

        return FlashSaleEntity(
            activityCode = response.activity?.activityCode,
            activitySessionCode = entity?.flashSaleGoodsVO?.activitySessionCode,
            originPrice = priceValue,
            discountAmount = entity?.flashSaleGoodsVO?.discountAmount,
            currencySymbol = entity?.flashSaleGoodsVO?.currencySymbol,
            stock = entity?.flashSaleGoodsVO?.availableStock ?: 0,
            startTime = entity!!.sessionStartTime,
            endTime = entity!!.sessionEndTime,
            callback = {
                openFlashSaleUrl(response)
            }
        )
    }

    private fun openFlashSaleUrl(response: FlashSaleResponse) {
        // A null activityCode is appended as the text "null".
        val url = AppServiceHelper.getFlashSaleUrl() + response.activity?.activityCode
        WebServiceHelper.startWeb(context, url)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Each holder gets a new view, which replaces the stored reference.
        flashSaleView = FlashSaleView(context)

        return BaseViewHolder(flashSaleView!!)
    }
}
