/*
 * Shows or hides a pre-sale deposit block on the product detail list for the currently selected
 * SKU. Data reaches it two ways. When the adapter binds the row, convert caches the product
 * response and the view and reads the SKU from the adapter's checkout model. When an SKU-change
 * event arrives on the bus, the code rebuilds the block from that cached response. Both paths go
 * through buildPreSaleEntity, and a null result hides the row.
 */
package com.ixlalor.mall.productdetail.itemprovider

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.postDelayed
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.adapter.ProductDetailAdapter
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.api.response.ProductResponse
import com.ixlalor.mall.productdetail.impl.component.presale.PreSaleEntity
import com.ixlalor.mall.productdetail.impl.component.presale.PreSaleView
import com.ixlalor.mall.productdetail.impl.component.sku.Sku
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.global.ConfigManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

class PreSaleItemProvider(private val fragment: ProductDetailFragment) :
    BaseItemProvider<ProductModuleEntity>() {

    /**
     * Subscribes at construction, so SKU events can arrive before convert has cached a response or
     * view; until then refreshPreSale builds nothing and changes nothing.
     */
    init {
        subscribeSkuUpdates()
    }

    private var preSaleView: PreSaleView? = null
    private var productResponse: ProductResponse? = null
    override val itemViewType: Int
        get() = ModuleType.PRE_SALE.ordinal

    override val layoutId: Int
        get() = R.layout.detail_presale_layout

    /**
     * Returns null unless the SKU's first activity has status 0 or 1 and a limit below 30. For
     * example, status 1 with limit 10 gives an entity with isBlindSale = 1, while limit 30 or
     * status 2 gives null. A missing limit counts as 0.
     */
    private fun buildPreSaleEntity(response: ProductResponse?, skuId: String): PreSaleEntity? {
        val deposit = response?.detailsResponse?.getProductPrice(skuId)?.nowDepositPrice
        val activity = (response?.detailsResponse?.activities ?: hashMapOf())[skuId]
        val currency = response?.pageResponse?.currencyCode ?: ""
        val skuGiftInfoModel = (response?.detailsResponse?.gifts ?: hashMapOf())[skuId]
        val giftCount = skuGiftInfoModel?.items?.size ?: 0
        val skuActivity = activity?.firstOrNull()
        val limit = skuActivity?.limit ?: 0
        var bean: PreSaleEntity? = null
        activity?.firstOrNull()?.apply {
            if (status == 0 || status == 1) {
                if (limit < 30) {
                    bean = PreSaleEntity().apply {
                        // A missing deposit is passed on as an empty string, and a missing
                        // currency code is also empty.
                        this.deposit = PriceUtil.formatPrice(deposit ?:"", currency)
                        this.giftCount = giftCount
                        this.payStartTime = startTime ?: 0
                        this.payEndTime = endTime ?: 0
                        this.isBlindSale = status
                        // The current URL is used as a format pattern, with the frontend id filled
                        // into it.
                        this.termsAndConditionUrl = String.format(
                            ConfigManager.getCurrentUrl(),
                            ConfigManager.getFrontendId()
                        )
                    }
                }
            }
        }
        return bean
    }

    private fun subscribeSkuUpdates() {
        // The subscription is added to the fragment's disposables, so it ends when they are
        // cleared rather than with this provider.
        RxBus.get().receiveEvent("rx_event_update_main_product_sku", Sku::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { sku ->
                refreshPreSale(sku.id)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
            .addTo(fragment.disposables)
    }

    private fun refreshPreSale(skuId: String) {
        val bean = buildPreSaleEntity(productResponse, skuId)
        // The row is hidden whenever no entity can be built, including when no response has been
        // cached yet.
        updateVisibility(bean == null)
        if (bean != null) {
            preSaleView?.setData(bean)
        }
    }

    private fun updateVisibility(hidden: Boolean) {
        // Visibility is applied through a zero-delay post rather than inside the bind or event
        // call.
        postDelayed(0) {
            applyVisibility(hidden)
        }
    }

    /**
     * The cast assumes the view sits directly in a RecyclerView. Zero height together with GONE
     * keeps the hidden row from taking space. Reassigning layoutParams is what makes the changed
     * height take effect.
     */
    private fun applyVisibility(hidden: Boolean) {
        preSaleView?.let { view ->
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            if (hidden) {
                view.visibility = View.GONE
                layoutParams.height = 0
            } else {
                view.visibility = View.VISIBLE
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            view.layoutParams = layoutParams
        }
    }

    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        if (helper.itemView is PreSaleView) {
            productResponse = item.productResponse
            preSaleView = helper.itemView as PreSaleView
            // The row starts hidden on every bind; the deferred visibility update shows it again
            // only when an entity exists.
            preSaleView?.visibility = View.GONE
            val adapter = getAdapter() as ProductDetailAdapter
            val skuId = adapter.checkOutViewModel.skuCode

            val bean = buildPreSaleEntity(productResponse, skuId)
            updateVisibility(bean == null)
            if (bean != null) {
                (helper.itemView as PreSaleView).setData(bean)
            }
        }
    }
}
