/*
 * Binds the SKU module row of the product detail list to a SkuSelectView built in code, turning
 * the page response's SKU list and attribute map into selectable SKUs and choosing a default one
 * shortly after binding. The view's listener turns user actions into analytics events and, on a
 * SKU choice, into a bus event that this same provider receives to refresh the invite-code view.
 * Both bus subscriptions start in the constructor and are tied to the fragment's disposables. The
 * bound view is kept in skuSelectView, so bus events that arrive before the first convert change
 * nothing. The carrier dialog is created on first use and then reused.
 */
package com.ixlalor.mall.productdetail.itemprovider

import android.app.Dialog
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.helper.ProductDetailFragmentDataHelper
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.api.response.ProductPageContent
import com.ixlalor.mall.productdetail.impl.component.invitecode.entry.InviteCodeType
import com.ixlalor.mall.productdetail.impl.component.sku.AttrType
import com.ixlalor.mall.productdetail.impl.component.sku.OnSkuListener
import com.ixlalor.mall.productdetail.impl.component.sku.Sku
import com.ixlalor.mall.productdetail.impl.component.sku.SkuAttribute
import com.ixlalor.mall.productdetail.impl.component.sku.SkuConverterUtils
import com.ixlalor.mall.productdetail.impl.component.sku.SkuSelectView
import com.ixlalor.mall.productdetail.impl.dialog.sku.CarrierEntity
import com.ixlalor.mall.productdetail.impl.dialog.sku.LocalCarrierDialog
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.mall.productdetail.impl.viewmodel.ProductDetailViewModel
import com.ixlalor.mall.productdetail.utils.InviteCodeUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.global.ConfigManagerDataHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

/**
 * The fragment supplies the disposables for the bus subscriptions, the reload used on invite-code
 * checks, and the host passed to each created SkuSelectView.
 */
class SkuItemProvider(
    private val fragment: ProductDetailFragment,
    private val viewModel: ProductDetailViewModel
) : BaseItemProvider<ProductModuleEntity>() {

    /**
     * Set on each convert; read by the bus handler, which acts only once a view has been bound.
     */
    private var skuSelectView: SkuSelectView? = null

    init {
        subscribeSkuUpdates()
        subscribeInviteCodeEvent()
    }

    /**
     * Any payload on this event makes the fragment reload if needed. Under RxJava rules an error
     * ends the subscription after errorPrint logs it, so later events are ignored.
     */
    private fun subscribeInviteCodeEvent() {
        RxBus.get().receiveEvent(
            "rx_event_check_invite_code", Any::class.java
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { refreshInviteCodeStatus() }
            .subscribe(
                Functions.emptyConsumer(),
                RxAction.errorPrint("")
            )
            .addTo(fragment.disposables)
    }

    /**
     * Receives SKUs sent by onSkuSelected below and by any other sender of this event, on the main
     * thread.
     */
    private fun subscribeSkuUpdates() {
        RxBus.get().receiveEvent(
            "rx_event_update_main_product_sku", Sku::class.java
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                updateInviteCodeType(it)
            }
            .subscribe(
                Functions.emptyConsumer(),
                RxAction.errorPrint("")
            )
            .addTo(fragment.disposables)
    }

    private fun refreshInviteCodeStatus() {
        fragment.loadDataIfNeeded()
    }

    /**
     * The type comes from the product's purchase type together with whether the SKU's invite-code
     * info is valid for its skuCode.
     */
    private fun updateInviteCodeType(sku: Sku?) {
        skuSelectView?.inviteCodeView?.let {
            it.setType(
                InviteCodeUtils.getInviteCodeType(
                    sku?.product?.purchaseType,
                    ProductDetailFragmentDataHelper.isInviteCodeValid(
                        sku!!.inviteCodeInfo,
                        sku.product?.skuCode
                    )
                )
            )
        }
    }

    companion object {
        private const val ZERO_POINT_THREE_SECONDS = 300L
    }

    /**
     * Built lazily by the carrier callback and cached, so later taps show the same dialog
     * instance.
     */
    private var carrierDialog: LocalCarrierDialog? = null

    /**
     * Zero because onCreateViewHolder builds the view in code rather than inflating a layout.
     */
    override val layoutId: Int = 0

    /**
     * The row type is the ordinal of SKU_MODULE, so the adapter routes only entities of that
     * module type here.
     */
    override val itemViewType: Int by lazy { skuModuleOrdinal() }

    private fun skuModuleOrdinal() = ModuleType.SKU_MODULE.ordinal

    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        val itemView = helper.itemView
        // Any other view type is left untouched.
        if (itemView is SkuSelectView) {
            this.skuSelectView = itemView
            itemView.setListener(object : OnSkuListener {
                override fun onSelect(selectAttribute: SkuAttribute?) {
                    LogUtils.d(
                        "SelectProductContentView",
                        "key: ${selectAttribute?.key}" +
                                "value: ${selectAttribute?.value}"
                    )
                    // Attributes whose type matches COLOR_IMAGE report "Color_select"; all other
                    // types report "Capacity_select".
                    var event = if (selectAttribute?.type == AttrType.COLOR_IMAGE.type) "Color_select" else "Capacity_select"
                    AnalyticsHelper.onEvent(
                        event = event,
                        mapOf(
                            "current_screen" to "${
                                ResourcesUtils.getString(R.string.str_product_details_page)
                            } + ${item.productResponse.pageResponse?.productName}",
                            "product_info" to (selectAttribute?.value ?: "")
                        )
                    )
                }

                override fun onUnselected(unselectedAttribute: SkuAttribute?) {
                    LogUtils.d(
                        "SelectProductContentView", "key: ${unselectedAttribute?.key}" +
                                "value: ${unselectedAttribute?.value}"
                    )
                }

                // A null SKU sends no bus event.
                override fun onSkuSelected(sku: Sku?) {
                    LogUtils.d("SelectProductContentView", "选中SKU： ${sku?.id}")
                    sku?.let {
                        RxBus.get().sendEvent("rx_event_update_main_product_sku", it)
                    }
                }

                // InviteCode reports model_status "false" and Applied reports "true"; any other
                // type reports nothing.
                override fun onInviteViewType(type: Int, sku: Sku?) {
                    if (type == InviteCodeType.InviteCode.type) {
                        reportInviteExposure(sku, false)
                    } else if (type == InviteCodeType.Applied.type) {
                        reportInviteExposure(sku, true)
                    }
                }

                // The click is reported whether the user is sent to the web page or to login.
                override fun onInviteCodeClick(sku: Sku?) {
                    if (UserServiceHelper.isLogin()) {
                        itemView.fragment.openWebPage()
                    } else {
                        UserServiceHelper.startLogin()
                    }
                    reportInviteClick(sku)
                }

                override fun onInvitePurchaseClick() {}
            })

            // The frequency view is shown only when paymentDelivery has at least one entry.
            itemView.setFrequencyViewVisibility(!item.productResponse.pageResponse?.paymentDelivery.isNullOrEmpty())

            // The first tap builds the dialog from the first paymentDelivery entry and caches it.
            // Later taps reuse that dialog even after the row is rebound to new data.
            itemView.setCarrierCallback {
                var dialog: Dialog? = carrierDialog
                if (dialog == null) {
                    val content = item.productResponse.pageResponse?.paymentDelivery?.get(0)
                    // A null first entry gives a null entity, and the dialog is still created with
                    // it.
                    val entity = createCarrierEntity(content)
                    dialog = LocalCarrierDialog(itemView.context, entity).apply {
                        this@SkuItemProvider.carrierDialog = this
                    }
                }
                dialog.show()

                // 埋点
                AnalyticsHelper.onEvent(
                    event = "Product_specs",
                    mapOf(
                        "current_screen" to
                                "${
                                    ResourcesUtils.getString(R.string.str_product_details_page)
                                } + ${item.productResponse.pageResponse?.productName}",
                        "button_name" to "Check carrier compatibility"
                    )
                )
            }

            // 构建Sku数据显示
            if (item.productResponse.pageResponse?.mainSkuList != null && item.productResponse.detailsResponse != null) {
                // Only entered when both mainSkuList and detailsResponse are present; otherwise
                // the row keeps whatever it showed before.
                val attrItems = item.productResponse.pageResponse?.attrMap
                // No voucher attribute key is configured in this build, so no attribute is dropped.
                val voucherVisibleKey: String? = null
                // An attribute is dropped only when its attrCode equals voucherVisibleKey and it
                // has at most one option, with null options counted as zero.
                val filterNotNull = attrItems?.filter {
                    !(it.attrCode == voucherVisibleKey &&
                            (it.options?.size ?: 0) <= 1)
                }

                val skus = SkuConverterUtils.createSkus(
                    item.productResponse.pageResponse?.mainSkuList!!,
                    filterNotNull,
                    item.productResponse.detailsResponse,
                    item.productResponse.inviteCodeInfo
                )

                // 没有可选属性时只展示邀请码
                if (filterNotNull.isNullOrEmpty()) {
                    // With no attributes the SKU grid gets no data and no default is selected.
                    // Only the first SKU sets the invite-code type.
                    skus.firstOrNull()?.let { sku ->
                        skuSelectView?.inviteCodeView?.setType(
                            InviteCodeUtils.getInviteCodeType(
                                sku.product?.purchaseType,
                                ProductDetailFragmentDataHelper.isInviteCodeValid(sku.inviteCodeInfo, sku.product?.skuCode)
                            )
                        )
                    }
                    skuSelectView?.inviteCodeView?.setBottomLineVisible(false)
                    itemView.setCreateSpaceVisible(false)
                } else {
                    skuSelectView?.inviteCodeView?.setBottomLineVisible(true)
                    itemView.setCreateSpaceVisible(true)
                    // The filtered attributes feed both the SKU list and the attribute map, so the
                    // grid and the SKUs share the same keys.
                    itemView.setData(skus, SkuConverterUtils.buildAttributeMap(filterNotNull))

                    // 延时选中默认SKU
                    itemView.postDelayed({
                        selectDefaultSku(skus, itemView)
                    }, ZERO_POINT_THREE_SECONDS)
                }
            }
        }
    }

    private fun selectDefaultSku(skus: List<Sku>, itemView: SkuSelectView) {
        if (skus.isNotEmpty()) {
            // The first SKU that is in stock wins. For [A out, B in, C in] B is chosen, and when
            // all are out of stock A is used.
            val validSku = skus.find { !it.outStock } ?: skus.first()
            itemView.selectSku(validSku, true)
        }
    }

    private fun reportInviteExposure(sku: Sku?, isApplied: Boolean) {
        // 邀请码模块曝光埋点
        val skuName = sku?.product?.skuName
        // A null SKU or skuName yields "Product Details Page+null" under Kotlin string
        // concatenation.
        AnalyticsHelper.onEvent(
            event = "Invite_exposure",
            mapOf(
                "current_screen" to "Product Details Page+" + skuName,
                "model_status" to isApplied.toString()
            )
        )
    }

    private fun reportInviteClick(sku: Sku?) {// 邀请码模块点击埋点
        val skuName = sku?.product?.skuName
        AnalyticsHelper.onEvent(
            event = "Invite_click",
            mapOf(
                "current_screen" to "Product Details Page+" + skuName,
                "button_name" to "Apply now"
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            SkuSelectView(
                fragment = fragment,
                context = context
            )
        )
    }

    /**
     * Returns null when there is no content. The title falls back to an empty string when no local
     * string is available.
     */
    private fun createCarrierEntity(pageContents: ProductPageContent?): CarrierEntity? {
        pageContents?.apply {
            return CarrierEntity(
                img = image,
                desc = desc,
                titleText = AppServiceHelper.getLocalString()?.checkLocalCarrier ?: "",
            )
        }
        return null
    }

}
