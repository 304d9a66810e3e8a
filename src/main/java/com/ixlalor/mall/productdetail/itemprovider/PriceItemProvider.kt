/*
 * Renders the price module of the product detail list and keeps it current. On each bind, convert
 * stores the product response and the price view, builds a ProductPriceComponentEntity for the sku
 * selected in the adapter's checkout view model, and pushes it into the view. Two RxBus
 * subscriptions, started at construction, rebuild the same entity when the main sku changes or a
 * flash sale event arrives. Both reuse the response and view stored by convert. An adapter data
 * observer, registered once per adapter, re-evaluates whether the "see offers" control is shown
 * after modules are removed.
 */
package com.ixlalor.mall.productdetail.itemprovider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.bean.ShareEntity
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.mall.productdetail.InstallmentHelper
import com.ixlalor.mall.productdetail.enum_.SaleStatus
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.adapter.ProductDetailAdapter
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.api.response.ProductPageStoreSkuVO
import com.ixlalor.mall.productdetail.impl.api.response.ProductResponse
import com.ixlalor.mall.productdetail.impl.component.flashsale.FlashSaleEntity
import com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceEntity
import com.ixlalor.mall.productdetail.impl.component.productPriceComponent.PriceComponentAction
import com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceComponentEntity
import com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceComponentView
import com.ixlalor.mall.productdetail.impl.component.sku.Sku
import com.ixlalor.mall.productdetail.impl.component.sku.SkuConverterUtils
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.mall.util.DateToolUtil
import com.ixlalor.servicehelper.AppServiceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

class PriceItemProvider(fragment: ProductDetailFragment) :
    BaseItemProvider<ProductModuleEntity>() {

    /**
     * The setter is private, so the fragment given at construction stays fixed; it supplies the
     * store view code, module scrolling and the disposables that own both subscriptions.
     */
    var fragment: ProductDetailFragment = fragment
        private set

    override val itemViewType: Int get() {
        // Module ids in the adapter data are compared with ModuleType ordinals (see
        // findModulePosition), so this type must match the moduleId of the price entry.
        return ModuleType.PRICE_MODULE.ordinal
    }

    override val layoutId: Int get() {
        return R.layout.detail_price_layout
    }

    /**
     * Only the most recently bound view is tracked; a later bind replaces it, and event-driven
     * refreshes draw into that one.
     */
    private var priceComponentView: ProductPriceComponentView? = null
    private var productResponse: ProductResponse? = null
    /**
     * Remembers which adapter already has the observer, so repeated binds to the same adapter do
     * not stack observers.
     */
    private var observedAdapter: ProductDetailAdapter? = null

    /**
     * Subscriptions start here, not in convert, so they live as long as fragment.disposables keeps
     * them.
     */
    init {
        subscribeSkuUpdates()
        subscribeFlashSale()
    }

    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        // If the item view is not a ProductPriceComponentView, nothing is stored or drawn.
        val view = helper.itemView as? ProductPriceComponentView ?: return
        productResponse = item.productResponse
        priceComponentView = view
        val adapter = getAdapter() as ProductDetailAdapter
        val skuId = adapter.checkOutViewModel.skuCode
        // A null entity (no sku list, or no sku matching skuId) leaves the view showing its
        // previous data.
        val data = buildPriceEntity(item.productResponse, skuId)
        data?.let { priceComponentView?.setData(it) }
        registerDataObserver(adapter)
    }

    private fun hasPromotionModule(): Boolean {
        var isPriceComponentViewVisible = false
        // findModulePosition yields -1 when the module is absent and null when there is no
        // adapter; both map to -1 here, so only real positions count.
        val benefitsPosition = findModulePosition(ModuleType.BENEFITS_MODULE.ordinal) ?: -1
        val offerPosition = findModulePosition(ModuleType.DISCOUNT_MODULE.ordinal) ?: -1
        if (offerPosition >= 0 || benefitsPosition >= 0) {
            isPriceComponentViewVisible = true
        }
        return isPriceComponentViewVisible
    }

    /**
     * Refresh the price component with current product data and a specific sku id.
     */
    private fun refreshPriceComponent(skuId: String) {
        val response = productResponse ?: return
        val data = buildPriceEntity(response, skuId)
        data?.let { priceComponentView?.setData(it) }
    }

    /**
     * Only removals trigger a recheck; inserted or changed modules do not update the see-offers
     * visibility until the next bind.
     */
    private fun registerDataObserver(adapter: ProductDetailAdapter) {
            if (observedAdapter === adapter) return
            observedAdapter = adapter
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    priceComponentView?.setSeeOffVisible(hasPromotionModule())
                }
            })
    }

    /**
     * Converts the response into Sku objects, picks the one whose id equals skuId, and fills every
     * display field of the price component from it; flashPrice, when given, replaces the sku's
     * current price.
     */
    private fun buildPriceEntity(
        response: ProductResponse,
        skuId: String,
        flashPrice: String? = null,
    ): ProductPriceComponentEntity? {
        val pageResponse = response.pageResponse
        // Returns null when the page response or its main sku list is missing, so the checkNotNull
        // below cannot fail.
        pageResponse?.mainSkuList ?: return null
        val skuList = checkNotNull(response.pageResponse?.mainSkuList)
        val skus =
            SkuConverterUtils.createSkus(
                skuList,
                response.pageResponse?.attrMap,
                response.detailsResponse,
                response.inviteCodeInfo
            )
        val displaySku = skus.find { it.id == skuId } ?: return null

        // Pre-sale is judged from the first main sku only, whichever sku is selected.
        val isPreSale = isPreSale(response.pageResponse?.mainSkuList?.get(0))
        val isShowPrice = isInstallmentAvailable(response, skuId)
        val priceData = ProductPriceComponentEntity().apply {
            this.showPrice = isShowPrice
            this.titleName = response.pageResponse?.productName
            // Each value is appended followed by a space, with " | " between values; attributes
            // "Black" and "256GB" give "Black  | 256GB ", added to whatever deviceColorAndRom
            // already holds.
            displaySku.attributes.forEachIndexed { index, attr ->
                deviceColorAndRom += attr.value + " "
                if (index != displaySku.attributes.size - 1) {
                    deviceColorAndRom += " | "
                }
            }

            val userSku = PriceUtil.buildUserSku(displaySku)
            // A flash sale price replaces the current price
            if (!flashPrice.isNullOrEmpty() && flashPrice != "0") {
                userSku.nowPrice = flashPrice
            }

            // Missing current or original prices are treated as 0 when computing the discount
            // label.
            discountValue = PriceUtil.computeDiscountLabel(
                    userSku.nowPrice?.toFloat() ?: 0f,
                    userSku.originalPrice?.toFloat() ?: 0f,
                    this
                )
            discountGroupOffer = PriceUtil.getGroupOffer(
                displaySku.productPriceVO?.settledPromos,
                fragment.productViewModel.currentStoreViewCode
            )
            discountMode = userSku.name
            // The discount mode is flagged only when the user sku has both a non-blank level and a
            // non-blank name.
            isDiscountMode = !userSku.level.isNullOrBlank() && !userSku.name.isNullOrBlank()
            discountModeApp = AppServiceHelper.getLocalString()?.appExclusive
            isDiscountApp = PriceUtil.hasSpecialPromo(displaySku.productPriceVO?.settledPromos)
            isShowSeeOff = hasPromotionModule()
            priceComponentAction = object : PriceComponentAction {
                // Scrolls to the first module present in the order easy upgrade, discount,
                // benefits; if none is present, nothing scrolls but the click is still tracked.
                override fun onSeeOffClick() {
                    val upgradePosition =
                        findModulePosition(ModuleType.EASY_UPGRADE.ordinal)
                    if (isModulePositionValid(upgradePosition)) {
                        fragment.scrollToModule(ModuleType.EASY_UPGRADE.ordinal)
                    } else {
                        val offerPosition =
                            findModulePosition(ModuleType.DISCOUNT_MODULE.ordinal)
                        if (isModulePositionValid(offerPosition)) {
                            fragment.scrollToModule(ModuleType.DISCOUNT_MODULE.ordinal)
                        } else {
                            val benefitsPosition =
                                findModulePosition(ModuleType.BENEFITS_MODULE.ordinal)
                            if (isModulePositionValid(benefitsPosition)) {
                                fragment.scrollToModule(ModuleType.BENEFITS_MODULE.ordinal)
                            }
                        }
                    }
                    trackEvent(
                        "Offer_click",
                        response.pageResponse?.productName ?: "",
                        "See Offers"
                    )
                }

                override fun onShareClick() {
                    shareSku(response, displaySku)
                    trackEvent("share", response.pageResponse?.productName ?: "", "")
                }
            }

            // Missing prices are formatted as "0" with the page's currency symbol.
            productPriceEntity = ProductPriceEntity().apply {
                nowPrice = PriceUtil.formatPrice(
                        userSku.nowPrice ?: "0",
                        response.pageResponse?.currencySymbol
                    )
                originPrice = PriceUtil.formatPrice(
                        userSku.originalPrice ?: "0",
                        response.pageResponse?.currencySymbol
                    )
                isSimplifyDetail = isPreSale
            }

            // Pre-sale forces the price section visible even though isInstallmentAvailable
            // returned false for it; the installment text below still uses that earlier false, so
            // pre-sale shows no installment line.
            if (isPreSale) {
                this.showPrice = true
                priceRevealed = AppServiceHelper.getLocalString()?.revealedTip ?: ""
            }
            // Sharing is offered only outside pre-sale.
            isShowShare = !isPreSale
            installmentStr =
                getInstallmentText(
                    isShowPrice,
                    response,
                    skuId,
                    userSku.nowPrice?.toFloat() ?: 0f
                )
            priceRevealedTime = getRevealTimeText(skuId)
            // The divider is hidden only when blindSaleHide is exactly true; null keeps it shown.
            isShowDividerLine = response.pageResponse?.blindSaleHide != true
        }
        return priceData
    }

    /**
     * Returns "" unless the price is shown, installment info exists and installmentConfig equals
     * 3; otherwise InstallmentHelper composes the text from the configured template, formula,
     * price, months, rate and currency.
     */
    private fun getInstallmentText(
        isShowPrice: Boolean,
        response: ProductResponse,
        skuId: String,
        nowPrice: Float
    ): String {
        if (!isShowPrice) return ""

        val installmentInfo =
            response.pageResponse?.installmentInfo
                ?: return ""


        if(installmentInfo.installmentConfig != 3) return ""

        val textConfig = installmentInfo.textConfig ?: ""
        val formula = installmentInfo.installmentFormula ?: ""

        // Resolve per-SKU plan for monthly installment + rate
        val selectedSku =
            response.pageResponse?.mainSkuList?.find { it.skuCode == skuId }
        val plan = selectedSku?.installmentPlan

        val months = plan?.installmentMonths ?: 0
        val rate = plan?.interestRate ?: ""

        val currency = response.pageResponse?.currencySymbol ?: ""

        return InstallmentHelper.buildInstallmentText(
            textConfig,
            formula,
            nowPrice.toFloat(),
            months,
            rate,
            currency
        )
    }


    // ─── Reveal Time ─────────────────────────────────────────────────────────────────────────────────────────────────────────────────────

    private fun getRevealTimeText(skuId: String): String {
        // Reads the stored productResponse, not the response passed to buildPriceEntity, so it
        // reflects the last bound data.
        val response = productResponse ?: return ""
        val sku = response.detailsResponse?.products?.find { it.skuCode == skuId }
            ?: return ""
        val skuStatus = sku.skuStatus ?: return ""
        // Text appears only for sku status 4, with a first activity of type 1 and stock of at
        // least 30; every other case yields "".
        if (skuStatus != 4) return ""

        val activityList =
            productResponse?.detailsResponse?.activities?.get(skuId)
        if (activityList.isNullOrEmpty()) {
            return ""
        }
        val flashsaleActivity = activityList[0]
        val stock = flashsaleActivity.stock ?: 0
        val activityType = flashsaleActivity.activityType ?: 0
        if (activityType == 1) {
            if (stock >= 30) {
                // A missing start time formats as 0L, and a missing localized template yields an
                // empty string.
                return String.format(
                    AppServiceHelper.getLocalString()?.fullPriceRevealedTime ?: "",
                    DateToolUtil.formatDisplayDateTime(flashsaleActivity.startTime ?: 0L))
            }
            return ""
        } else {
            return ""
        }
    }

    // ─── Helpers ─────────────────────────────────────────────────────────────────

    private fun isPreSale(storeSkuVO: ProductPageStoreSkuVO?): Boolean {
        return storeSkuVO != null &&
                SaleStatus.PRE_SALE.status == storeSkuVO.saleStatus
    }

    /**
     * Starts from "not pre-sale", then hides the price for sku status 4, or when the first
     * activity has type 1 and stock below 40. For example, stock 35 hides the price while
     * getRevealTimeText still shows the reveal time (35 >= 30); stock 50 shows both.
     */
    private fun isInstallmentAvailable(response: ProductResponse, skuId: String): Boolean {
        val isPreSale = isPreSale(response.pageResponse?.mainSkuList?.get(0))
        val skuCode = response.detailsResponse?.products?.find { it.skuCode == skuId }
        var isShowPrice = !isPreSale
        when {
            skuCode?.skuStatus == 4 -> {
                isShowPrice = false
            }
        }
        val activityList =
            response.detailsResponse?.activities?.get(skuId)
        if (activityList.isNullOrEmpty()) {
            return isShowPrice
        }
        val flashsaleActivity = activityList[0]
        val stock = flashsaleActivity.stock ?: 0
        val activityType = flashsaleActivity.activityType ?: 0
        if (activityType == 1) {
            if (stock < 40) {
                isShowPrice = false
            }
        }
        return isShowPrice
    }
    private fun findModulePosition(positionType: Int): Int? {
        // indexOfFirst returns -1 when no module matches; a null adapter returns null.
        return getAdapter()?.data?.indexOfFirst { it.moduleId == positionType }
    }

    private fun trackEvent(event: String, pageTitle: String, buttonName: String?) {
        AnalyticsHelper.onEvent(
            event,
            mutableMapOf(
                "current_screen" to "Product Details Page+${pageTitle}",
            ).apply {
                // The offer and button_name keys are added only for a non-blank button name, so
                // the share event sends only current_screen.
                if (!buttonName.isNullOrBlank()) {
                    put("offer", "Offer Entry")
                    put("button_name", buttonName)
                }
            },
        )
    }

    /**
     * Events are handled on the main thread; an exception inside doOnNext goes to
     * RxAction.errorPrint and, as with any RxJava error, ends this subscription.
     */
    private fun subscribeFlashSale() {
        RxBus.get().receiveEvent(
                "rx_event_flash_sale_goods",
                FlashSaleEntity::class.java
            ).observeOn(AndroidSchedulers.mainThread()).doOnNext {
                val adapter = getAdapter() as ProductDetailAdapter
                val skuId = adapter.checkOutViewModel.skuCode

                // When the sale has ended, the entity is rebuilt without a flash price, which
                // restores the sku's own current price.
                if (it.isFlashSaleEnds) {
                    // Flash sale ended: rebuild the price entity without a flash price
                    val response = productResponse ?: return@doOnNext

                    buildPriceEntity(response, skuId)?.let { priceData ->
                        priceComponentView?.setData(priceData)
                    }
                } else {
                    // Flash sale running: rebuild the price entity with the flash price
                    val response = productResponse ?: return@doOnNext
                    // nowPrice is then overwritten with the formatted discountAmount, only when
                    // the amount is present and not zero.
                    val data = buildPriceEntity(response, skuId, it.discountAmount)
                    data?.let { entity ->
                        if (!it.discountAmount.isNullOrEmpty() && it.discountAmount != "0") {
                            entity.productPriceEntity?.nowPrice = PriceUtil.formatPrice(
                                    it.discountAmount ?: "0",
                                    response.pageResponse?.currencySymbol
                                )
                        }
                        // isShowOff is cleared only while a flash sale runs; an entity rebuilt
                        // after the sale ends keeps its default.
                        entity.isShowOff = false
                        priceComponentView?.setData(entity)
                    }
                }
            }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
            .addTo(fragment.disposables)
    }

    /**
     * Uses the id carried by the event rather than the checkout view model's skuCode, unlike
     * convert and the flash-sale handler.
     */
    private fun subscribeSkuUpdates() {
        RxBus.get().receiveEvent(
                "rx_event_update_main_product_sku",
                Sku::class.java
            ).observeOn(AndroidSchedulers.mainThread()).doOnNext { sku ->
                // Update the price component to reflect the newly selected sku
                refreshPriceComponent(sku.id)
            }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
            .addTo(fragment.disposables)
    }

    private fun shareSku(response: ProductResponse, sku: Sku) {
                // The product name serves as both title and description; the image is the first
                // image of the first content of the first page image whose type is 1, or null if
                // any step is missing.
                AppServiceHelper.showArticleShareDialog(
                    context,
                    ShareEntity(
                        response.pageResponse?.productName ?: "",
                        response.pageResponse?.productName ?: "",
                        "",
                        "${response.pageResponse?.currencySymbol}${sku.product.salePrice}",
                        response.pageResponse?.productPageImages?.find { image ->
                            image.type == 1
                        }?.productPageImageContents?.getOrNull(0)?.images?.getOrNull(0),
                        1,
                        null
                    )
                )

    }

    private fun isModulePositionValid(upgradePosition: Int?): Boolean {
        // Treats both null and -1 (module absent) as invalid positions.
        return (upgradePosition ?: -1) >= 0
    }

}
