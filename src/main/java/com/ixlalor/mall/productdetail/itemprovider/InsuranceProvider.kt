/*
 * Shows the insurance module row of the product detail list. convert turns the product response's
 * insurance SKUs into an InsuranceEntity, tags the first SKU as popular, attaches reporting
 * callbacks and hands the entity to the row's InsuranceView. The constructor subscribes to two
 * RxBus events for the life of the fragment's disposables. Insurance status changes coming from
 * other sources update one SKU's checked flag on the cached entity. Easy-upgrade events collapse
 * or restore the row. Both handlers work on the view, entity and row saved by the latest convert,
 * so events that arrive before the first bind have no effect.
 */
package com.ixlalor.mall.productdetail.itemprovider

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.mall.productdetail.helper.BenefitDataHelper
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.api.response.EUPromoInfo
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceCallBack
import com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceEntity
import com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceItemEntity
import com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceView
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.mall.productdetail.utils.DynamicConfigTextUtil
import com.ixlalor.servicehelper.AppServiceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

class InsuranceProvider(private val fragment: ProductDetailFragment) :
    BaseItemProvider<ProductModuleEntity>() {
    /**
     * These three fields are overwritten on every bind and read by the RxBus handlers, so they
     * always refer to the most recently bound row.
     */
    private var insuranceView: InsuranceView? = null
    private var insuranceEntity: InsuranceEntity? = null
    private var itemView: View? = null

    /**
     * Subscriptions begin at construction, before any row is bound, and are released only when
     * fragment.disposables is cleared.
     */
    init {
        observeInsuranceStatus()
        observeEasyUpgrade()
    }

    /**
     * Returns the enum ordinal, so the adapter sends entities of type INSURANCE_MODULE to this
     * provider.
     */
    override val itemViewType: Int get() {
        return ModuleType.INSURANCE_MODULE.ordinal
    }

    override val layoutId: Int get() {
        return R.layout.detail_insurance_layout
    }

    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        itemView = helper.itemView
        insuranceView = helper.getView(R.id.insurance_item)
        // A fresh entity on each bind replaces the one the status handler edits, so checked flags
        // set by earlier events are not carried over.
        insuranceEntity = InsuranceEntity()
        val insuranceList = ArrayList<InsuranceItemEntity>()
        val insurance =
            item.productResponse.pageResponse?.productInsurance
        val detailsResponse = item.productResponse.detailsResponse
        if (insurance != null && insurance.insuranceSkuList != null) {
            insurance.insuranceSkuList?.forEach {
                val insuranceItemEntity = InsuranceItemEntity()
                insuranceItemEntity.productName = it.categoryName ?: ""
                // Prices come from detailsResponse, keyed by the SKU's code; a missing price
                // becomes an empty string.
                insuranceItemEntity.presentPrice = detailsResponse?.getProductPrice(it.skuCode)?.salePrice ?: ""
                // For example, a rate of 100 gives the localized "free" text, 30 gives "30% " plus
                // the localized "off" text, and 0 or below leaves no tag.
                if (it.discountRate > 0){
                    insuranceItemEntity.discountTag = if (it.discountRate == 100)  AppServiceHelper.getLocalString()?.free else "${it.discountRate}% ${AppServiceHelper.getLocalString()?.off}"
                }
                insuranceItemEntity.productMainName =
                    item.productResponse.pageResponse?.productName ?: ""
                insuranceItemEntity.originPrice =  detailsResponse?.getProductPrice(it.skuCode)?.originalPrice?: ""
                insuranceItemEntity.currencySymbol =
                    item.productResponse.pageResponse?.currencySymbol
                insuranceItemEntity.timeLimit = it.labelName ?: ""
                insuranceItemEntity.skuCode = it.skuCode
                insuranceItemEntity.includeTax = insurance.includeTax
                insuranceItemEntity.insuranceTerms = insurance.insuranceTerms
                insuranceItemEntity.decimalText = DynamicConfigTextUtil.getDescriptionText(it.description ?: "")
                insuranceList.add(insuranceItemEntity)
            }
        }
        insuranceEntity?.let { insuranceEntity ->
            insuranceEntity.title = if (AppServiceHelper.isInIndia()) insurance?.mainTitle ?: "" else AppServiceHelper.getLocalString()?.protectionPlan ?: ""
            if (insuranceEntity.title.isNullOrEmpty()) insuranceEntity.title =
                AppServiceHelper.getLocalString()?.insurance
            insuranceEntity.insuranceList.clear()
            insuranceEntity.insuranceList.addAll(insuranceList)
            // Only the first SKU gets the popular tag. It is removed and reinserted at index 0, so
            // the order stays the same.
            if (insuranceEntity.insuranceList.size > 0) {
                val item = insuranceEntity.insuranceList[0]
                item.popularTag = AppServiceHelper.getLocalString()?.popular
                insuranceEntity.insuranceList.removeAt(0)
                insuranceEntity.insuranceList.add(0, item)
            }
            // Both callbacks report under the source "productDetailInsurance" with the affected
            // SKU code.
            insuranceEntity.insuranceCallBack = object : InsuranceCallBack {
             override fun onDialogShow(skuCode: String) {
                 ReportConversionRateHelper.reportInsurancePageStart("productDetailInsurance", skuCode = skuCode)
             }

                override fun onInsuranceSelect(skuCode: String) {
                    ReportConversionRateHelper.reportInsurancePageStartSuccess("productDetailInsurance", skuCode = skuCode)
                }

            }
        }
        insuranceView?.onClickCallBack = {
            onInsuranceToggle(it)
        }
        // insuranceEntity was assigned a few lines above, so the non-null assertion holds here.
        insuranceView?.setData(insuranceEntity!!)
        // Sets the row back to WRAP_CONTENT only if an earlier easy-upgrade event collapsed it to
        // height 0.
        updateItemHeight(true)
    }


    private fun onInsuranceToggle(checked: Boolean) {
        // Only unchecking scrolls the fragment back to this module; checking does nothing here.
        if (!checked) {
            fragment.scrollToModule(ModuleType.INSURANCE_MODULE.ordinal)
        }
    }

    private fun observeEasyUpgrade() {
        RxBus.get().receiveEvent(
            "rx_event_easy_upgrade", EUPromoInfo::class.java
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { easyUpgradeInfo ->
                val activityCode = easyUpgradeInfo.activityCode.orEmpty()
                // An empty code shows the row. A whitespace-only code such as "  " collapses it
                // but skips the reset, because that code is not blank-free.
                updateItemHeight(activityCode.isEmpty())
                if (activityCode.isNotBlank()) {
                    insuranceView?.resetSelection()
                }
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initEasyUpgradeObserver"))
            .addTo(fragment.disposables)
    }

    private fun observeInsuranceStatus() {
        RxBus.get().receiveEvent(
            "rx_event_insurance_status_change", BenefitDataHelper.InsuranceStatus::class.java
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Events whose sourceType is INSURANCE are skipped; every other source is applied
                // to the list.
                if (it.sourceType == BenefitDataHelper.InsuranceSourceType.INSURANCE) return@doOnNext
                applyInsuranceStatus(it)
            }
            .subscribe({}, { it.printStackTrace() })
            .addTo(fragment.disposables)
    }

    private fun applyInsuranceStatus(insuranceStatus: BenefitDataHelper.InsuranceStatus) {
        // The method returns early when no row has been bound yet. When bound, it shows the list
        // and then sets checked on the first SKU that matches; if none matches, the data is still
        // pushed again unchanged.
        val insuranceView = insuranceView ?: return
        insuranceView.showInsuranceList()
        insuranceEntity?.insuranceList?.firstOrNull { entity ->
            entity.skuCode == insuranceStatus.skuCode
        }?.checked = insuranceStatus.checked
        insuranceEntity?.let { insuranceView.setData(it, false) }
    }

    /**
     * A null itemView or null layoutParams makes both branches do nothing.
     */
    private fun updateItemHeight(visible: Boolean) {
        if (!visible) {
            itemView?.layoutParams?.height = 0
            itemView?.requestLayout()
        } else {
            itemView?.layoutParams?.apply {
                // This return exits updateItemHeight, not just apply, so any non-zero height,
                // including WRAP_CONTENT, is left alone.
                if (height != 0) return
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                itemView?.requestLayout()
            }
        }
    }
}
