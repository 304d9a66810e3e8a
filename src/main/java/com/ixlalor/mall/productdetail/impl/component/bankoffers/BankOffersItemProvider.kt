/*
 * Shows the bank offers module on the product detail page, limited to offers whose SKU codes
 * include the selected SKU. convert stores the bound view and product response, builds a
 * BankOffersEntity for the adapter's current SKU and passes it to postBindOffers, which shows or
 * hides the view. An RxBus subscription made at construction rebuilds the entity whenever the main
 * product SKU changes, reusing the stored response and view. A click on an item reports analytics
 * and, when bank details exist for that offer, opens BankOfferDetailsDialog, which can show the
 * offer image in the fragment's large-image viewer.
 */
package com.ixlalor.mall.productdetail.impl.component.bankoffers

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.postDelayed
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.adapter.ProductDetailAdapter
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.api.response.ProductResponse
import com.ixlalor.mall.productdetail.impl.component.sku.Sku
import com.ixlalor.mall.productdetail.impl.dialog.bankoffdialog.BankOfferDetailsDialog
import com.ixlalor.mall.productdetail.impl.dialog.bankoffdialog.BankOfferDetailsEntity
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.servicehelper.AppServiceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

class BankOffersItemProvider(
    private val fragment: ProductDetailFragment,
) : BaseItemProvider<ProductModuleEntity>() {
    /**
     * The view from the last convert call; SKU-change refreshes write to it, and it stays null
     * until the first bind.
     */
    private var bankOffersView: BankOffersView? = null
    /**
     * The response from the last bind; collectOfferItems reads offers from it, and refreshOffers
     * does nothing while it is null.
     */
    private var productResponse: ProductResponse? = null
    override val itemViewType: Int = ModuleType.BANK_OFFER_MODULE.ordinal
    override val layoutId: Int = R.layout.detail_bank_offer_layout

    /**
     * Subscribing at construction means SKU events can arrive before any convert call;
     * refreshOffers ignores them until a response is stored.
     */
    init {
        subscribeSkuUpdates()
    }



    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        bankOffersView = helper.getView(R.id.bank_offers_item)
        // Must be assigned before buildOffersEntity runs, because collectOfferItems reads this
        // field rather than the response passed in.
        productResponse = item.productResponse
        // Assumes the owning adapter is a ProductDetailAdapter; the SKU comes from its checkout
        // view model.
        val skuId = (getAdapter() as ProductDetailAdapter).checkOutViewModel.skuCode
        postBindOffers(buildOffersEntity(item.productResponse, skuId))
    }

    private fun buildOffersEntity(response: ProductResponse, skuId: String): BankOffersEntity {
        val offerItems = collectOfferItems(skuId)
        return BankOffersEntity(
            title = AppServiceHelper.getLocalString()?.bankoffers.orEmpty(),
            itemList = offerItems,
            action = object : OfferAction {
                override fun onItemClick(position: Int) {
                    // position indexes the same filtered list given to the view, so the click maps
                    // to the offer shown at that index.
                    val bankId = offerItems[position].bankId
                    // Start is reported on every click, while the success report below is sent
                    // only when details exist for this bankId.
                    ReportConversionRateHelper.reportBankofferPageStart(
                        "productDetailBankOffer",
                        bankId = bankId
                    )

                    val matchingContents =
                        response.pageResponse?.productBankInfo?.get(bankId)
                    // Only the first details entry for the bank is shown; a missing or empty list
                    // skips both the dialog and the success report.
                    if (!matchingContents.isNullOrEmpty()) {
                        val content = matchingContents[0]
                        val detailsEntity = BankOfferDetailsEntity(
                            title = AppServiceHelper.getLocalString()?.bankDiscountDetails.orEmpty(),
                            desc = content.desc.orEmpty(),
                            imgUrl = content.image.orEmpty(),
                            linkDetails = "<a href=${content.uri.orEmpty()}>Terms & Conditions.</a>"
                        )
                        openBankOfferDetails(response, detailsEntity)
                        ReportConversionRateHelper.reportBankofferStartSuccess(
                            "productDetailBankOffer",
                            bankId = bankId
                        )
                    }

                    // Sent on every click, whether or not the dialog opened; the button name is
                    // the item's uriText, either "Details" or empty.
                    reportOfferClick(response, offerItems[position].uriText, offerItems[position].desc)
                }
            }
        )
    }

    private fun collectOfferItems(skuId: String): List<BankOfferItem> {
        val items = mutableListOf<BankOfferItem>()
        // Example: an offer with skuCodes ["A", "B"] is kept for skuId "B" and dropped for "C";
        // offers with null or empty skuCodes are always dropped.
        productResponse?.pageResponse?.offers?.forEach { content ->
            val skuCodes = content.skuCodes
            if (!skuCodes.isNullOrEmpty() && skuCodes.contains(skuId)) {
                // Only offers that carry a bankId get the "Details" label.
                val uriText = if (content.bankId.isNullOrEmpty()) {
                    ""
                } else {
                    "Details"
                }
                items.add(
                    BankOfferItem(
                        iconUrl = content.image.orEmpty(),
                        desc = content.desc.orEmpty(),
                        uriText = uriText,
                        uri = content.uri.orEmpty(),
                        bankId = content.bankId.orEmpty()
                    )
                )
            }
        }
        // May be empty, in which case postBindOffers hides the module.
        return items
    }

    private fun subscribeSkuUpdates() {
        // Listens for main product SKU changes on the main thread; the subscription is added to
        // the fragment's disposables so it is released with them.
        RxBus.get()
            .receiveEvent("rx_event_update_main_product_sku", Sku::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { onSkuUpdated(it) }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
            .addTo(fragment.disposables)
    }

    private fun onSkuUpdated(sku: Sku) {
        refreshOffers(sku.id)
    }

    /**
     * Rebuilds with the new SKU against the stored response; before the first convert there is
     * nothing to refresh.
     */
    private fun refreshOffers(skuId: String) {
        val response = productResponse
        if (response != null) {
            postBindOffers(buildOffersEntity(response, skuId))
        }
    }

    private fun reportOfferClick(response: ProductResponse, title: String, detail: String) {
        // Only the product name, prefixed for the screen name, and the button label are reported.
        AnalyticsHelper.onEvent(
            "Offer_click", mapOf(
                "current_screen" to "Product Details Page + ${response.pageResponse?.productName.orEmpty()}",
                "button_name" to title,
            )
        )
    }

    private fun openBankOfferDetails(
        response: ProductResponse,
        detailsEntity: BankOfferDetailsEntity
    ) {
        // The trailing lambda is handed to the dialog and, when invoked, shows the offer image
        // full size.
        BankOfferDetailsDialog(
            context = context,
            mainProductName = response.pageResponse?.productName.orEmpty(),
            entity = detailsEntity
        ) { showTermsImage(detailsEntity) }
            .show()
    }

    private fun showTermsImage(detailsEntity: BankOfferDetailsEntity) {
        // Opens the viewer at index 0 of a one-image list holding the offer image; nothing happens
        // while largeImgDelegate is null.
        fragment.largeImgDelegate?.showImages(0, mutableListOf(detailsEntity.imgUrl))
    }

    private fun postBindOffers(entity: BankOffersEntity) {
        // Hands the update to postDelayed with a zero delay instead of applying it inline.
        postDelayed(0) {
            bankOffersView?.setData(entity)
            val layoutParams = bankOffersView?.layoutParams as LinearLayout.LayoutParams
            // A null or empty list hides the view and sets its height to 0 so the module takes no
            // space; otherwise the height goes back to wrap content.
            if (entity.itemList.isNullOrEmpty()) {
                bankOffersView?.visibility = View.GONE
                layoutParams.height = 0
            } else {
                bankOffersView?.visibility = View.VISIBLE
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Reassigning layoutParams makes the view apply the changed height.
            bankOffersView?.layoutParams = layoutParams
        }
    }
}
