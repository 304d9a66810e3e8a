/*
 * Fills and updates the views of a product detail fragment's layout binding, using a
 * ProductResponse and app-wide services. The price bar is bound from the first converted SKU and
 * later repriced SKU by SKU. A visible group offer view hides the product ribbon, so
 * bindGroupOffer must run before bindProductRibbon for that check to see it. The Rx subscriptions
 * for the cart count and contact URL go into a CompositeDisposable the caller owns, and clearing
 * it ends them. All view writes use safe calls, so a null binding changes no view.
 */
package com.ixlalor.mall.productdetail.helper

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.adapter.ProductDetailAdapter
import com.ixlalor.mall.productdetail.impl.api.response.InviteCode
import com.ixlalor.mall.productdetail.impl.api.response.ProductPageContent
import com.ixlalor.mall.productdetail.impl.api.response.ProductResponse
import com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferAction
import com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferEntity
import com.ixlalor.mall.productdetail.impl.component.invitecode.entry.PurchaseType
import com.ixlalor.mall.productdetail.impl.component.priceBar.PriceBarEntity
import com.ixlalor.mall.productdetail.impl.component.ribbon.ProductRibbonEntity
import com.ixlalor.mall.productdetail.impl.component.sku.Sku
import com.ixlalor.mall.productdetail.impl.component.sku.SkuConverterUtils
import com.ixlalor.mall.productdetail.impl.databinding.FragmentProductDetailsLayoutBinding
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.mall.productdetail.impl.viewmodel.ProductDetailViewModel
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.mall.productdetail.utils.ReportUtil
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.global.ConfigManager
import com.ixlalor.store.global.ConfigManagerDataHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

object ProductDetailFragmentDataHelper {

    /**
     * A ribbon with null content is reported as an empty string.
     */
    private fun reportRibbonClick(entity: ProductRibbonEntity, adapter: ProductDetailAdapter?) {
        ReportUtil.reportNoticeClick(entity.content ?: "", adapter)
    }

    /**
     * Opens the url in a web page, then reports a live chat click to the adapter.
     */
    private fun openUrlAndReport(
        context: Context,
        url: String,
        adapter: ProductDetailAdapter?,
        view: View,
    ) {
        WebServiceHelper.startWeb(context, url)
        ReportUtil.reportLiveChatClick(adapter)
    }

    /**
     * The count must not be null: the !! throws, and inside observeCartCount that throw reaches
     * the subscription's error printer instead of the badge.
     */
    private fun updateCartBadge(binding: FragmentProductDetailsLayoutBinding?, animate: Boolean, count: Int?) {
        binding?.titleBar?.updateBadge(count!!, animate)
    }

    private fun printError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * The bar is always set, but when mainSkuList or attrMap is missing it carries only the title.
     */
    fun bindPriceBar(
        productResponse: ProductResponse,
        binding: FragmentProductDetailsLayoutBinding?,
        isSimplifyDetail: Boolean,
    ) {
        val priceBar = PriceBarEntity()
        val pageResponse = productResponse.pageResponse

        priceBar.title = pageResponse?.productName ?: ""
        val skuList = pageResponse?.mainSkuList
        val productList = pageResponse?.attrMap

        if (skuList != null && productList != null) {
            val skus = SkuConverterUtils
                .createSkus(
                    skuList,
                    productList,
                    productResponse.detailsResponse,
                    productResponse.inviteCodeInfo,
                )
            // first() throws if createSkus returns an empty list; this SKU's prices stay shown
            // until updatePriceBarSku runs.
            val sku: Sku = skus.first()
            val userSku = PriceUtil.buildUserSku(sku)
            priceBar.type = pageResponse?.installmentInfo?.installmentFormula ?: ""
            priceBar.currencySymbol = pageResponse?.currencySymbol ?: ""
            priceBar.nowPrice = userSku.nowPrice ?: ""
            priceBar.originPrice = userSku.originalPrice ?: ""

            priceBar.textConfig = pageResponse?.installmentInfo?.textConfig ?: ""
            priceBar.interestRate = sku.product.installmentPlan?.interestRate ?: ""
            // Without an installment plan the rate is blank and the months are 0.
            priceBar.installmentMonths = sku.product.installmentPlan?.installmentMonths ?: 0
            priceBar.isSimplifyDetail = isSimplifyDetail
        }
        binding?.floatPriceBar?.setData(priceBar)
    }

    /**
     * Returns whether the group offer view is shown. A logged-out user, or a name that is empty or
     * only whitespace such as "  ", gives GONE and false.
     */
    fun bindGroupOffer(
        binding: FragmentProductDetailsLayoutBinding?,
        userGroupName: String,
        action: GroupOfferAction?,
    ): Boolean {
        return if (!UserServiceHelper.isLogin() || userGroupName.isBlank()) {
            binding?.groupOfferView?.visibility = View.GONE
            false
        } else {
            binding?.groupOfferView?.visibility = View.VISIBLE
            val activeChannelTitle = GroupOfferDataHelper.getActiveText(userGroupName)
            val exitChannelTitle = GroupOfferDataHelper.getExitText(userGroupName)
            val entity = GroupOfferEntity()
            entity.showImage = true
            entity.activeChannelText = activeChannelTitle
            entity.exitChannelText = exitChannelTitle
            entity.groupOfferAction = action
            entity.textColor = ResourcesUtils.getColor(R.color.color_F2FFFFFF)
            entity.exitText = AppServiceHelper.getLocalString()?.exit
            entity.activeText = AppServiceHelper.getLocalString()?.active
            binding?.groupOfferView?.visibility = View.VISIBLE
            binding?.groupOfferView?.setData(entity)
            true
        }
    }

    /**
     * Shows the first paymentDelivery entry as a ribbon and ignores the rest.
     */
    fun bindProductRibbon(response: ProductResponse, binding: FragmentProductDetailsLayoutBinding?, adapter: ProductDetailAdapter?) {
        // A visible group offer takes precedence, so the ribbon is hidden and left unbound.
        if (binding?.groupOfferView != null && binding.groupOfferView?.visibility == View.VISIBLE) {
            binding.productRibbon?.visibility = View.GONE
            return
        }
        val contents = response.pageResponse?.paymentDelivery
        if (!contents.isNullOrEmpty()) {
            val pageContent: ProductPageContent? = contents.getOrNull(0)
            val entity = ProductRibbonEntity().also {
                it.icon = pageContent?.image
                it.content = pageContent?.desc
                it.backgroundUrl = pageContent?.backGroundUrl
                it.link = pageContent?.uri
                it.callback = {
                    reportRibbonClick(it, adapter)
                }
                it.uriText = pageContent?.uriText
            }
            binding?.productRibbon?.visibility = View.VISIBLE
            binding?.productRibbon?.setData(entity)
        } else {
            binding?.productRibbon?.visibility = View.GONE
        }
    }

    /**
     * Makes the customer service button visible only when invite codes are enabled, a store view
     * code exists, its link is non-empty and context is not null. This method never hides the
     * button, so in every other case it keeps its layout visibility.
     */
    fun bindInviteCodeButton(context: Context?, productResp: ProductResponse?, binding: FragmentProductDetailsLayoutBinding?, adapter: ProductDetailAdapter?) {
        val inviteCode = productResp?.pageResponse?.inviteCodeEnabled == true
        if (!inviteCode) {
            return
        }
        AppServiceHelper.getStoreViewCode()?.let {
            val link = ConfigManagerDataHelper.getCustomerServiceLink(it)
            if (link.isEmpty()) {
                return
            }
            if (context != null) {
                binding?.customerServiceButton?.visibility = View.VISIBLE
                binding?.customerServiceButton?.setOnClickListener { view ->
                    openUrlAndReport(context, link, adapter, view)
                }
            }
        }
    }

    /**
     * Reprices the existing bar on a SKU change without rebuilding its entity. Unlike
     * bindPriceBar, it passes missing installment values through as null.
     */
    fun updatePriceBarSku(sku: Sku, binding: FragmentProductDetailsLayoutBinding?) {
        val user = PriceUtil.buildUserSku(sku)
        binding?.floatPriceBar?.updatePrices(
            user.nowPrice ?: "",
            user.originalPrice ?: "",
            sku.product.installmentPlan?.interestRate,
            sku.product.installmentPlan?.installmentMonths
        )
    }

    fun updateNowPrice(binding: FragmentProductDetailsLayoutBinding?, nowPrice: String) {
        binding?.floatPriceBar?.updateNowPrice(nowPrice)
    }

    /**
     * Stores "y" or "n"; when there is no group info, nothing is saved.
     */
    fun saveGroupFlag(isJoin: Boolean) {
        ConfigManager.getUserGroupInfo()?.let {
            it.isJoin = if (isJoin) "y" else "n"
            ConfigManager.saveUserGroupInfo(it)
        }
    }

    /**
     * The badge updates on the main thread for each emitted count. Errors are printed under the
     * "getCartProductNum" tag, and the subscription lasts until lifecycleComposite is cleared.
     */
    fun observeCartCount(
        viewModel: ProductDetailViewModel,
        binding: FragmentProductDetailsLayoutBinding?,
        animate: Boolean,
        lifecycleComposite: CompositeDisposable,
    ) {
        val barDisposable = viewModel.fetchCouponCount(
            UserServiceHelper.getUserId() ?: "",
            AppServiceHelper.getVisitorId()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                updateCartBadge(binding, animate, it)
            }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getCartProductNum"))
        barDisposable.addTo(lifecycleComposite)
    }

    /**
     * Despite its name, this returns nothing; it writes the bar's measured height into the
     * fragment's scrollOffset.
     */
    fun getFloatPriceBarHeight(productDetailFragment: ProductDetailFragment, binding: FragmentProductDetailsLayoutBinding?) {
        binding?.floatPriceBar?.let { floatPriceBar ->
            (floatPriceBar.viewTreeObserver)?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // The listener is removed only inside the 100 ms delayed runnable, so layouts in
                // that window can post more runnables. Each one writes only while scrollOffset is
                // still 0 or less.
                override fun onGlobalLayout() {
                    // Record the bar height once, unless the fragment already has one
                    floatPriceBar.postDelayed({
                        floatPriceBar.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        if (productDetailFragment.scrollOffset > 0) {
                            return@postDelayed
                        }
                        productDetailFragment.scrollOffset = floatPriceBar.height
                    }, 100)
                }
            })
        }
    }

    /**
     * True only for a non-null entry under sysCode whose inviteStatus is 1; a missing key, a null
     * entry or any other status gives false.
     */
    fun isInviteCodeValid(inviteCodeMap: Map<String, InviteCode>?, sysCode: String?): Boolean {
        return inviteCodeMap != null && inviteCodeMap.containsKey(sysCode) && inviteCodeMap[sysCode] != null && inviteCodeMap[sysCode]!!.inviteStatus == 1
    }

    /**
     * Keeps the products' order and keeps duplicates; invite-code products without a skuCode are
     * skipped.
     */
    fun collectInviteCodes(productResponse: ProductResponse): List<String> {
        val codes = mutableListOf<String>()
        productResponse.detailsResponse?.products?.forEach {
            if (it.purchaseType == PurchaseType.INVITE_CODE.type) {
                it.skuCode?.let { code ->
                    codes.add(code)
                }
            }
        }
        return codes
    }

    /**
     * A domain containing "test", checked case-sensitively, gets the "/test-verify-code" path; any
     * other domain gets "/invite-code". The domain is read twice, once for the check and once for
     * the text.
     */
    fun buildInviteCodeUrl(): String {
        val domain = AppServiceHelper.getCurrentStoreDomain()
        return StringBuilder().also {
            it.append("https://")
            it.append(AppServiceHelper.getCurrentStoreDomain())
            if (domain.contains("test")) {
                it.append("/test-verify-code")
            } else {
                it.append("/invite-code")
            }
        }.toString()
    }

    /**
     * A cached URL shows the contact view at once. Without one, the view stays hidden until an
     * RxBus event delivers a URL.
     */
    fun setupContactLink(binding: FragmentProductDetailsLayoutBinding?, lifecycleComposite: CompositeDisposable, context: Context?, adapter: ProductDetailAdapter?) {
        var contactUrl: String? = EasyDataStore.getObject<String>("support_contact_url", String::class.java)

        binding?.contactView?.visibility = View.GONE
        if (!contactUrl.isNullOrBlank()) {
            binding?.contactView?.visibility = View.VISIBLE
        } else {
            val disposable = RxBus.get().receiveEvent(
                "rx_event_update_contact_url",
                String::class.java
            ).observeOn(AndroidSchedulers.mainThread()).doOnNext { url ->
                binding?.contactView?.visibility = View.VISIBLE
                // The click listener reads this same var, so a URL arriving here becomes the click
                // target; until then clicks do nothing.
                contactUrl = url
            }.subscribe({ }, ::printError)
            disposable.addTo(lifecycleComposite)
        }

        binding?.contactView?.setOnClickListener { view ->
            if (context != null && contactUrl != null) {
                WebServiceHelper.startWeb(context, contactUrl!!)
                ReportUtil.reportLiveChatClick(adapter)
            }
        }
    }
}
