/*
 * Renders the benefits module of the product detail list and keeps it in step with the selected
 * SKU and with insurance choices made elsewhere. convert caches the view, the product response and
 * the checkout view model, then builds the benefit list through BenefitDataHelper. Two RxBus
 * subscriptions are opened in init, before any bind, and added to the fragment's disposables. The
 * first rebuilds the list when the main product SKU changes. The second updates the free-insurance
 * checkbox row. Both handlers read the cached state and return early until convert has run, and
 * every rebuild posts a height update that collapses the module when it has no rows.
 */
package com.ixlalor.mall.productdetail.impl.component.benefits

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.postDelayed
import com.ixlalor.mall.productdetail.helper.BenefitDataHelper
import com.ixlalor.mall.productdetail.helper.BenefitDataHelper.InsuranceSourceType
import com.ixlalor.mall.productdetail.helper.BenefitDataHelper.InsuranceStatus
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.adapter.ProductDetailAdapter
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.api.response.ProductResponse
import com.ixlalor.mall.productdetail.impl.component.sku.Sku
import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.mall.productdetail.impl.viewmodel.CheckOutViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

class BenefitItemProvider(private val fragment: ProductDetailFragment) :
    BaseItemProvider<ProductModuleEntity>() {

    /**
     * Fields 51 to 54 hold state set by convert and read by the subscription handlers; all are
     * null before the first bind.
     */
    private var benefitsEntity: BenefitsEntity? = null
    private var productResponse: ProductResponse? = null
    private var benefitsView: BenefitsView? = null
    private var checkOutViewModel: CheckOutViewModel? = null

    init {
        subscribeInsuranceStatus()
        subscribeSkuUpdates()
    }

    /**
     * Matches the ordinal of BENEFITS_MODULE so the adapter routes that module's entity to this
     * provider.
     */
    override val itemViewType: Int = ModuleType.BENEFITS_MODULE.ordinal

    override val layoutId: Int = R.layout.detail_benefits

    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        this.benefitsView = helper.getView(R.id.benefits_item)
        this.productResponse = item.productResponse
        this.checkOutViewModel = (getAdapter() as ProductDetailAdapter).checkOutViewModel

        // The list is built for the SKU currently held by the checkout view model.
        val skuCode = (getAdapter() as ProductDetailAdapter).checkOutViewModel.skuCode
        val benefits = BenefitDataHelper.getBenefits(context, skuCode, item.productResponse, fragment)
        benefitsEntity = benefits
        benefitsView?.setData(benefits)
        postHeightUpdate()
    }

    private fun refreshBenefits(skuCode: String?) {
        // Without a bound response there is nothing to rebuild, so events before the first bind
        // are dropped.
        val response = productResponse ?: return

        // A null SKU id is passed on as an empty string.
        val benefits = BenefitDataHelper.getBenefits(context, skuCode ?: "", response, fragment)
        // Carry the previously shown random-purchase item over to the rebuilt benefit list
        val originalRandomPurchaseItem = benefitsEntity?.itemList?.find { item ->
            item.type == BenefitType.RANDOM_PURCHASE.value
        }
        // The rebuilt random-purchase row is replaced by the old item, which moves to the end of
        // the list. Example: the old item lists products A, B and C and the view model's
        // random-purchase SKUs hold only B, so its picked list becomes [B].
        originalRandomPurchaseItem?.let { item ->
            benefits.itemList?.removeIf { it.type == BenefitType.RANDOM_PURCHASE.value }
            item.randomPurchaseEntity?.pickedProductList =
                filterRelatedProducts(item.randomPurchaseEntity?.productList)
            benefits.itemList?.add(item)
        }
        benefitsEntity = benefits
        benefitsView?.setData(benefits)
        postHeightUpdate()
    }

    private fun postHeightUpdate() {
        // The layout change is posted with zero delay instead of being applied inside bind or the
        // event handler.
        postDelayed(delay = 0) {
            adjustViewHeight(this)
        }
    }

    private fun adjustViewHeight(productSkuViewProvider: BenefitItemProvider?) {
        val benefitsView = productSkuViewProvider?.benefitsView ?: return
        val layoutParams =
            benefitsView.layoutParams as RecyclerView.LayoutParams
        // This holds the item list itself, not a count; both null and empty count as no rows.
        val itemCount = productSkuViewProvider.benefitsEntity?.itemList

        if (itemCount.isNullOrEmpty()) {
            // GONE plus zero height makes the module take no space in the RecyclerView; otherwise
            // it wraps its content.
            benefitsView.visibility = View.GONE
            layoutParams.height = 0
        } else {
            benefitsView.visibility = View.VISIBLE
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        benefitsView.layoutParams = layoutParams
    }

    /**
     * Keeps products whose skuCode equals that of a RelatedProduct in randomPurchaseSkuList, in
     * productList order. Entries of other types are skipped, and a product is added once per
     * matching entry. Returns an empty list when the view model or productList is null.
     */
    private fun filterRelatedProducts(productList: List<RandomProductEntity>?): MutableList<RandomProductEntity> {
        val list = mutableListOf<RandomProductEntity>()
        checkOutViewModel?.let {
            if (productList != null) {
                for (item in productList) {
                    for (accessory in it.randomPurchaseSkuList) {
                        if ((accessory as? CheckOutViewModel.RelatedProduct)?.skuCode == item.skuCode) {
                            list.add(item)
                        }
                    }
                }
            }
        }
        return list
    }


    private fun subscribeSkuUpdates() = RxBus.get()
        .receiveEvent("rx_event_update_main_product_sku", Sku::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
            // The Sku event's id is used as the new SKU code.
            refreshBenefits(it.id)
        }
        .subscribe(
            Functions.emptyConsumer(),
            RxAction.errorPrint("")
        )
        .addTo(fragment.disposables)

    /**
     * Errors from this stream end the subscription under RxJava rules, so later status events are
     * no longer received.
     */
    private fun subscribeInsuranceStatus() = RxBus
        .get()
        .receiveEvent(
            "rx_event_insurance_status_change",
            InsuranceStatus::class.java
        )
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
            onInsuranceStatusChanged(it)
        }
        .subscribe(
            {
                // All handling happens in doOnNext, so the subscribe callback has nothing left to
                // do.
                ignoreInsuranceStatus(it)
            },
            {
                onInsuranceError(it)
            }
        )
        .addTo(fragment.disposables)

    private fun onInsuranceStatusChanged(status: InsuranceStatus) {
        // Status changes whose source is BENEFIT are skipped; only changes from other sources
        // update the row here.
        if (status.sourceType == InsuranceSourceType.BENEFIT) return
        updateFreeInsuranceItem(status)
    }

    private fun ignoreInsuranceStatus(it: InsuranceStatus) {
    }

    private fun onInsuranceError(it: Throwable) {
        it.printStackTrace()
    }

    /**
     * Finds the first free-insurance row whose insuranceSkuCode equals the event's SKU, copies the
     * checked flag and redraws only that row. If there is no view, no list or no matching row, it
     * returns without doing anything.
     */
    private fun updateFreeInsuranceItem(status: InsuranceStatus) {
        val benefitsView = benefitsView ?: return
        val benefitsEntity = benefitsEntity ?: return
        val insuranceItem = benefitsEntity.itemList?.firstOrNull {
            it.type == BenefitType.FREE_INSURANCE.value && it.insuranceSkuCode == status.skuCode
        } ?: return
        insuranceItem.checked = status.checked
        val index = benefitsEntity.itemList!!.indexOf(insuranceItem)
        if (index >= 0) {
            benefitsView.refreshItem(index)
        }
    }
}
