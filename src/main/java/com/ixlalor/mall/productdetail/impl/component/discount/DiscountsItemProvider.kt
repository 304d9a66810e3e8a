/*
 * Builds the product page's discount module, a list of red-coin deduction, coupon and trade-in
 * rows under a colored total-savings line. convert stores the product and view, binds once, then
 * starts the coupon and point requests. Their results, clicks, and RxBus events for SKU changes,
 * trade-in quotes, flash sales and sign-in all end in bindDiscounts, which rebuilds every row from
 * the provider's fields. Checked states live in fields and a per-SKU coupon map, so they survive
 * each rebuild. Subscriptions start in init and are added to the fragment's disposables; events
 * that arrive before convert sets the view build nothing.
 */
package com.ixlalor.mall.productdetail.impl.component.discount

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.postDelayed
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.adapter.ProductDetailAdapter
import com.ixlalor.mall.productdetail.impl.api.response.CouponReceiveResult
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.api.response.ProductResponse
import com.ixlalor.mall.productdetail.impl.api.response.UserPointInfoVO
import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckAction
import com.ixlalor.mall.productdetail.impl.component.flashsale.FlashSaleEntity
import com.ixlalor.mall.productdetail.impl.component.sku.Sku
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.mall.productdetail.impl.viewmodel.CheckOutViewModel
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.dispatcher.Dispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlin.math.min

/**
 * One instance keeps the module's state across rebinds; the fragment supplies the view models,
 * disposables, page name and product id used by every request and tracking call.
 */
class DiscountsItemProvider(val fragment: ProductDetailFragment) :
    BaseItemProvider<ProductModuleEntity>() {
    /**
     * The adapter sends items whose view type equals the ordinal of the discount module type to
     * this provider.
     */
    override val itemViewType: Int = ModuleType.DISCOUNT_MODULE.ordinal
    override val layoutId: Int = R.layout.detail_discounts_layout

    /**
     * Set only in convert, so any refresh that runs before the first bind returns early in
     * bindDiscounts.
     */
    private var discountView: DiscountView? = null
    private var product: ProductResponse? = null
    /**
     * The last list built by bindDiscounts, kept so the module can be shown again when a flash
     * sale ends.
     */
    private var discountList: List<DiscountItemEntity> = arrayListOf()
    /**
     * True while the latest flash sale event says the sale has not ended; while true, the module
     * is hidden even if it has rows.
     */
    private var flashSaleRunning = false

    private var couponChecked = false

    /**
     * Keyed by SKU code; true once a coupon for that SKU was received or applied, so later clicks
     * and SKU switches apply it without a new receive request.
     */
    private var couponCheckedMap = mutableMapOf<String, Boolean>()

    private var redCoinsChecked = false
    private var tradeInChecked = false
    private var tradeInQuote: CheckOutViewModel.TradeInQuote? = null

    /**
     * The observers register as soon as the provider is built, before any view exists.
     */
    init {
        observeSignIn()
        observeSkuChanges()
        observeTradeInEvents()
        observeFlashSale()
    }

    /**
     * The layout change goes through postDelayed with a zero delay instead of running inside the
     * bind.
     */
    private fun postVisibilityUpdate(list: List<DiscountItemEntity>?) {
        postDelayed(0){ updateVisibility(this, list) }
    }

    private fun updateVisibility(it: DiscountsItemProvider, list: List<DiscountItemEntity>?) {
        val holder = it.discountView
        holder?.let { view ->
            val params = view.layoutParams as RecyclerView.LayoutParams
            // A null or empty list collapses the row by hiding it and setting its height to zero;
            // a non-empty list restores wrap-content height.
            if (list.isNullOrEmpty()) {
                view.visibility = View.GONE
                params.height = 0
            } else {
                view.visibility = View.VISIBLE
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT
            }
            // Assigning the params back makes the view request a layout, so the new height takes
            // effect.
            view.layoutParams = params
        }
    }

    // update discount view
    private fun bindDiscounts(
        skuCode: String = "",
        redCoinsCheckedNull: Boolean? = null,
        couponCheckedNull: Boolean? = null,
        tradeInCheckedNull: Boolean? = null,
        tradeInQuote: CheckOutViewModel.TradeInQuote? = null
    ) {
        // An empty skuCode falls back to the view model's current SKU, so calls that only change a
        // checked flag rebuild for the selected SKU.
        val sku = skuCode.ifEmpty {
            (getAdapter() as ProductDetailAdapter).checkOutViewModel.skuCode
        }
        val holder = discountView
        if (holder == null || product == null) return
        // Rows are added in a fixed order: red coins, then coupon, then trade-in.
        val list = arrayListOf<DiscountItemEntity>()
        val redCoinsItem = createRedCoinsEntity(context, product!!, sku)
        if (redCoinsItem != null) {
            // A non-null override wins over the stored field; each caller in this class sets the
            // field first and passes the same value.
            redCoinsItem.checked = redCoinsCheckedNull ?: redCoinsChecked
            list.add(redCoinsItem)
        }
        val couponItem = createCouponEntity(sku)
        if (couponItem != null) {
            couponItem.checked = couponCheckedNull ?: couponChecked
            list.add(couponItem)
        }
        val exchangeItem = createTradeInEntity(tradeInQuote)
        if (exchangeItem != null) {
            exchangeItem.checked = tradeInCheckedNull ?: tradeInChecked
            // The trade-in row is added when another row exists; on its own it needs a nonzero
            // bonus in the stored quote.
            if (redCoinsItem != null || couponItem != null) {
                list.add(exchangeItem)
            } else if (this.tradeInQuote?.bonus ?: 0 != 0) {
                // trade-in alone is only shown when it has a bonus
                list.add(exchangeItem)
            }
        }
        val currency = product?.pageResponse?.currencySymbol ?: "$"
        // Only checked rows count, even if the trade-in row was left out of the list: red coins
        // 5.0 checked, coupon 10.0 unchecked and trade-in 20.0 checked give 25.0, which is
        // formatted with the page currency or "$".
        var totalSave = 0.0
        if (redCoinsItem != null && redCoinsItem.checked) {
            totalSave += redCoinsItem.discountNum
        }
        if (couponItem != null && couponItem.checked) {
            totalSave += couponItem.discountNum
        }
        if (exchangeItem != null && exchangeItem.checked) {
            totalSave += exchangeItem.discountNum
        }
        val buildTotalSaveText = buildTotalSaveText(
            PriceUtil.formatPrice(
                totalSave.toString(),
                currency
            )
        )
        val dis = DiscountEntity()
        dis.title = AppServiceHelper.getLocalString()?.exclusivePriceForYou ?: ""
        dis.desc = buildTotalSaveText
        dis.hint = ""
        dis.itemList = list
        holder.setData(dis)
        // Kept even during a flash sale so onFlashSaleEvent can restore these rows when the sale
        // ends.
        this.discountList = list
        // The view already holds the new data; only its visibility depends on the flash sale.
        postVisibilityUpdate(if (flashSaleRunning) arrayListOf() else list)
    }

    /**
     * Saving the point info on the product lets createRedCoinsEntity cap the deduction. The flag
     * is OR-ed in, so passing true checks red coins and the default false keeps the current state.
     */
    private fun applyPointsInfo(pointVO: UserPointInfoVO?, redCoinsChecked: Boolean = false) {
        product?.userPointInfoVO = pointVO
        this.redCoinsChecked = this.redCoinsChecked || redCoinsChecked
        bindDiscounts(redCoinsCheckedNull = this.redCoinsChecked)
    }

    /**
     * Runs only when logged in, for the SKU's coupon. Status 2 first calls receiveCoupon and
     * applies the coupon on success. Status 3 applies it at once. Both paths mark the SKU in
     * couponCheckedMap, and any other status does nothing.
     */
    private fun autoCheckCoupon(skuCode: String) {
        if (!UserServiceHelper.isLogin()) return
        val couponVO =
            product?.skuCoupons?.firstOrNull { it.skuCode == skuCode }
        val activityCode = (couponVO?.activityCode ?: "")
        if (couponVO?.activityStatus == 2) {
            this.fragment.productViewModel
                .receiveCoupon(activityCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onCouponAutoChecked(skuCode, activityCode, it) }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("autoCheckCoupon"))
                .addTo(this.fragment.disposables)
        } else if (couponVO != null && couponVO.activityStatus == 3) {
            couponCheckedMap[skuCode] = true
            applyCoupon(couponChecked = true, activityCode = activityCode)
        }
    }

    /**
     * The response is not read; a successful receive marks the SKU and checks the coupon exactly
     * like the status 3 path.
     */
    private fun onCouponAutoChecked(skuCode: String, activityCode: String, response: CouponReceiveResult) {

        couponCheckedMap[skuCode] = true
        applyCoupon(couponChecked = true, activityCode = activityCode)
    }

    /**
     * Returns null when the SKU has no coupon, its discount is "0", or its status is neither 2 nor
     * 3; otherwise builds a row whose discountNum is the parsed discount.
     */
    private fun createCouponEntity(skuCode: String): DiscountItemEntity? {
        val couponVO =
            product?.skuCoupons?.firstOrNull { it.skuCode == skuCode }
        val discountAmount: String = couponVO?.discount ?: "0"
        val discount = discountAmount.toDouble()
        val isCoupon =
            couponVO?.activityStatus == 2 || couponVO?.activityStatus == 3
        if (discountAmount == "0" || !isCoupon) return null

        val currency = product?.pageResponse?.currencySymbol ?: "$"
        val activityCode = (couponVO?.activityCode ?: "")
        var desColor: Int? = null
        var actionStr: String? = null
        // Logged out, the row shows a sign-in action and a fixed description color instead of the
        // default.
        if (!UserServiceHelper.isLogin()) {
            actionStr = AppServiceHelper.getLocalString()?.signIn ?: ""
            desColor = Color.parseColor("#4D000000")
        }
        val formatDiscount =
            PriceUtil.formatPrice(discountAmount, currency)
        // Picks one of four localized templates, used or not used and with or without free
        // shipping, each taking the formatted discount as its only argument.
        val couponText =
            if (couponVO?.isAllCouponUsed == true) {
                if ((couponVO.isShippingFree ?: 0) == 1)
                // free shipping and off (e.g. Used - $10 OFF & Free Shipping)
                    String.format(
                        AppServiceHelper.getLocalString()?.usedOffAndFreeShip ?: "",
                        formatDiscount
                    )
                else // off (e.g. Used - $10 OFF
                    String.format(
                        AppServiceHelper.getLocalString()?.usedOffCoupon ?: "",
                        formatDiscount
                    )
            } else {
                if (couponVO?.isShippingFree == 1)
                // free shipping and off (e.g. Get $10 OFF & Free Shipping)
                    String.format(
                        AppServiceHelper.getLocalString()?.getOffAndFreeShip ?: "",
                        formatDiscount
                    )
                else // off (e.g. Get $10 OFF)
                    String.format(
                        AppServiceHelper.getLocalString()?.getOffCoupon ?: "",
                        formatDiscount
                    )
            }
        val couponDiscountItem = DiscountItemEntity()
        // A coupon marked all used is shown but disabled.
        couponDiscountItem.enable = couponVO?.isAllCouponUsed != true
        couponDiscountItem.actionText = actionStr
        couponDiscountItem.discountNum = discount
        couponDiscountItem.desc = couponText
        couponDiscountItem.desColor = desColor
        couponDiscountItem.type = DiscountType.COUPON
        // Logged out, a click starts login and records a "Sign in" event without changing the box.
        // An unchecked box gets checked: right away if the SKU was already received, or else after
        // receiveCoupon succeeds. A failed receive puts box and row back to unchecked. A checked
        // box gets unchecked, which sends an empty activity code to the cart.
        couponDiscountItem.action = object : CheckAction {
            override fun onClicked(checkBox: AppCompatCheckBox) {
                if (!UserServiceHelper.isLogin()) {
                    UserServiceHelper.startLogin("${fragment.pageName} ProductDiscountsView")
                    product?.let { trackBenefits(it, "Sign in") }
                    return
                }
                if (!checkBox.isChecked) {
                    if (couponCheckedMap[skuCode] == true) {
                        applyCoupon(checkBox, couponDiscountItem, true, activityCode)
                        return
                    }
                    this@DiscountsItemProvider.fragment.productViewModel
                        .receiveCoupon(activityCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            couponCheckedMap[skuCode] = true
                            applyCoupon(checkBox, couponDiscountItem, true, activityCode)
                        }
                        .doOnError {
                            checkBox.isChecked = false
                            couponDiscountItem.checked = false
                        }
                        .subscribe(
                            Functions.emptyConsumer(),
                            RxAction.errorPrint("receiveCoupon")
                        )
                        .addTo(this@DiscountsItemProvider.fragment.disposables)
                } else {
                    applyCoupon(checkBox, couponDiscountItem, false, activityCode)
                }
                // add track
                product?.let { trackBenefits(it, couponDiscountItem.desc) }
            }
        }
        return couponDiscountItem
    }

    private fun createTradeInEntity(tradeInQuote: CheckOutViewModel.TradeInQuote?): DiscountItemEntity? {
        // Only an explicit false hides trade-in; a missing page response or flag still builds the
        // row.
        if (product?.pageResponse?.supportTradeIn == false) return null

        // Description order: the argument quote's text, then the stored quote's text or empty,
        // then a localized default that depends on whether the dispatcher's appType is 0.
        val desc = if (tradeInQuote == null || tradeInQuote.dec == null) {
            if (this.tradeInQuote != null) {
                this.tradeInQuote!!.dec ?: ""
            } else {
                if (Dispatcher.getDispatcher().appType == 0) {
                    AppServiceHelper.getLocalString()?.saveWithExchange ?: ""
                } else {
                    AppServiceHelper.getLocalString()?.addTradeInToSave ?: ""
                }
            }
        } else {
            tradeInQuote.dec ?: ""
        }
        // The bonus comes from the argument quote when one is given, otherwise from the stored
        // quote, and a missing bonus counts as 0.
        val exchangeValue = if (tradeInQuote != null) {
            tradeInQuote.bonus ?: 0
        } else {
            this.tradeInQuote?.bonus ?: 0
        }
        val exchangeDiscountItem = DiscountItemEntity()
        exchangeDiscountItem.enable = true
        exchangeDiscountItem.desc = ""
        exchangeDiscountItem.type = DiscountType.EXCHANGE
        exchangeDiscountItem.checked = false
        exchangeDiscountItem.desc = desc
        exchangeDiscountItem.discountNum = exchangeValue.toDouble()

        // A click records tracking and, when the box is unchecked and the view model has no quote
        // id, asks for the trade-in dialog over RxBus. The checked state changes only through
        // onTradeInQuoteChanged.
        exchangeDiscountItem.action = object : CheckAction {
            override fun onClicked(checkBox: AppCompatCheckBox) {
                product?.let { trackTradeInClick(it) }
                val quoteId = (getAdapter() as ProductDetailAdapter).checkOutViewModel.quoteId
                if (!checkBox.isChecked && quoteId.isEmpty()) {
                    RxBus.get().sendEvent("rx_event_show_trade_in_dialog", true)
                }
            }
        }
        return exchangeDiscountItem
    }

    /**
     * The localized label and a space come first; only the amount gets the red foreground span.
     */
    private fun buildTotalSaveText(totalSave: String): Spanny {
        val span = ForegroundColorSpan(context.getColor(com.heytap.store.base.widget.R.color.color_f50514))
        return Spanny()
            .append("${AppServiceHelper.getLocalString()?.totalSave ?: ""} ")
            .append(totalSave, span)
    }

    /**
     * Does nothing once coupons are loaded. Otherwise it requests coupons for every main SKU,
     * using an empty code when a SKU code is null, stores them on the product, rebuilds, and then
     * auto-checks the current SKU.
     */
    private fun fetchCouponInfo() {
        if (product?.skuCoupons?.isNotEmpty() == true) return
        val skuCodes = arrayListOf<String>()
        product?.pageResponse?.mainSkuList?.forEach {
            skuCodes.add(it.skuCode ?: "")
        }
        this.fragment.productViewModel.getSkuCoupons(skuCodes)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                product?.skuCoupons = it
                bindDiscounts()
                val sku = (getAdapter() as ProductDetailAdapter).checkOutViewModel.skuCode
                autoCheckCoupon(sku)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getCouponInfo"))
            .addTo(fragment.disposables)
    }

    /**
     * Runs only when logged in. A response whose data is not a UserPointInfoVO is ignored, and
     * applyPointsInfo leaves the red-coin check state as it is.
     */
    private fun fetchRedCoinsDiscount() {
        if (!UserServiceHelper.isLogin()) return
        this.fragment.productViewModel
            .getUserPointInfo(fragment.productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { receive ->
                val data = receive.data as? UserPointInfoVO
                if (data != null) applyPointsInfo(data)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getRedCoinsDiscount"))
            .addTo(this.fragment.disposables)
    }

    /**
     * Each trade-in quote posted on the bus is handled on the main thread.
     */
    private fun observeTradeInEvents() {
        RxBus.get().receiveEvent("rx_event_update_trad_in_count", CheckOutViewModel.TradeInQuote::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                onTradeInQuoteChanged(it)
            }.subscribe({}, {
                it.printStackTrace()
            }).addTo(fragment.disposables)
    }

    /**
     * Trade-in counts as checked when the quote has a non-empty quoteId or isTradeInAnything is
     * true. A null quote clears the stored quote and unchecks the row.
     */
    private fun onTradeInQuoteChanged(quote: CheckOutViewModel.TradeInQuote?) {
        tradeInQuote = quote
        val exchangeChecked =
            ((quote?.quoteId ?: "").isNotEmpty() || quote?.isTradeInAnything == true)
        tradeInChecked = exchangeChecked
        bindDiscounts(tradeInCheckedNull = exchangeChecked, tradeInQuote = quote)
    }

    /**
     * Flash sale events arrive on the main thread and only change visibility, not the rows.
     */
    private fun observeFlashSale() {
        val name = "initFlashSaleObserver"
        RxBus.get().receiveEvent("rx_event_flash_sale_goods", FlashSaleEntity::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                onFlashSaleEvent(it)
            }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint(name))
            .addTo(fragment.disposables)
    }

    /**
     * When the sale ends, the saved list is shown again; while it runs, an empty list hides the
     * module.
     */
    private fun onFlashSaleEvent(flashSaleEntity: FlashSaleEntity) {
        // Might not show some discounts until timer ends
        flashSaleRunning = !flashSaleEntity.isFlashSaleEnds
        if (flashSaleEntity.isFlashSaleEnds) {
            postVisibilityUpdate(discountList)
        } else {
            postVisibilityUpdate(arrayListOf())
        }
    }

    /**
     * After one sign-in emission passes, others within 500 ms are dropped, and emissions while the
     * fragment is not added are skipped. If toLoginObservable returns null, no subscription is
     * made.
     */
    private fun observeSignIn() {
        UserServiceHelper.toLoginObservable()
            ?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.filter { fragment.isAdded }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext {
                onSignInChanged(it)
            }?.subscribe({ ignoreSignIn(it) }, { it.printStackTrace() })
            ?.addTo(fragment.disposables)
    }

    /**
     * The emitted value is not read; the current login state decides, so a logout triggers nothing
     * here.
     */
    private fun onSignInChanged(accountState: Boolean) {
        if (UserServiceHelper.isLogin()) {
            refreshCoupons()
        }
    }

    private fun ignoreSignIn(accountState: Boolean?) {

    }

    /**
     * The Sku's id is used as the SKU code for the rebuild and the coupon auto-check.
     */
    private fun observeSkuChanges() {
        val name = ""
        RxBus.get().receiveEvent("rx_event_update_main_product_sku", Sku::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                applySku(it.id)
            }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint(name))
            .addTo(fragment.disposables)
    }

    /**
     * An unchecked coupon sends an empty activity code, so the cart update carries no coupon.
     */
    private fun sendAddToCartUpdate(activityCode: String, couponChecked: Boolean) {
        val activityCode = if (couponChecked) {
            activityCode
        } else {
            ""
        }
        RxBus.get().sendEvent(
            "rx_event_add_to_cart_update",
            CheckOutViewModel.CheckOutData(activityCode)
        )
    }

    /**
     * Reloads points and tries to auto-check the coupon for the current SKU, usually right after
     * sign-in.
     */
    private fun refreshCoupons() {
        fetchRedCoinsDiscount()
        val sku = (getAdapter() as ProductDetailAdapter).checkOutViewModel.skuCode
        autoCheckCoupon(sku)
    }

    /**
     * The field, the box and the row entity are set together before the rebuild, so the rebuilt
     * row matches the box.
     */
    private fun applyRedCoins(checkBox: AppCompatCheckBox, data: DiscountItemEntity, checked: Boolean) {
        redCoinsChecked = checked
        checkBox.isChecked = checked
        data.checked = checked
        bindDiscounts(redCoinsCheckedNull = checked)
    }

    /**
     * The auto-check paths pass no box or row, so only the field, the rebuild and the cart update
     * happen. Every call sends a cart update.
     */
    private fun applyCoupon(checkBox: AppCompatCheckBox? = null, data: DiscountItemEntity? = null, couponChecked: Boolean, activityCode: String) {
        this.couponChecked = couponChecked
        checkBox?.isChecked = couponChecked
        data?.checked = couponChecked
        bindDiscounts(couponCheckedNull = couponChecked)
        sendAddToCartUpdate(activityCode, couponChecked)
    }

    /**
     * A SKU already marked in couponCheckedMap is not auto-checked again; its rows are still
     * rebuilt with the stored coupon state.
     */
    private fun applySku(skuCode: String) {
        // A new SKU shows the module again; its flash sale, if one runs, hides it once more.
        flashSaleRunning = false
        bindDiscounts(skuCode = skuCode)
        if (couponCheckedMap[skuCode] != true) {
            autoCheckCoupon(skuCode)
        }
    }

    private fun createRedCoinsEntity(
        context: Context,
        product: ProductResponse,
        skuCode: String
    ): DiscountItemEntity? {
        // The SKU's red-coin deduct amount is parsed as a float, "0" when missing. A value of zero
        // or less means no row.
        val productPrice =
            product.detailsResponse?.getProductPrice(skuCode)
        val optimalDiscountReachFlag =
            productPrice?.redCoinsAmount?.deductAmount ?: "0"
        val deductionPrice = optimalDiscountReachFlag.toFloat()
        // return null when there is nothing to deduct
        if (deductionPrice <= 0) return null

        var deductAmount = deductionPrice
        val pointVO = product.userPointInfoVO;
        // With point info, the deduction is capped at amount divided by proportion: a deduction of
        // 20 with amount 1000 and proportion 100 gives min(20, 10) = 10.
        if (pointVO != null) {
            deductAmount = min(
                deductAmount,
                (pointVO.amount ?: 0) / (pointVO.proportion ?: BigDecimal(0)).toFloat()
            )
        }
        var desColor: Int? = null
        var actionStr: String? = null
        if (!UserServiceHelper.isLogin()) {
            actionStr = AppServiceHelper.getLocalString()?.signIn ?: "";
            desColor = Color.parseColor("#4D000000")
        }

        val currency = product.pageResponse?.currencySymbol ?: "$"
        // Usable when point info is not loaded yet or the capped deduction is above zero.
        val canUse = product.userPointInfoVO == null || !(deductAmount <= 0)
        val formatAmount =
            PriceUtil.formatPrice(deductAmount.toString(), currency)
        // Logged out shows a sign-in offer with the amount. Logged in with nothing to deduct shows
        // a text without an amount in the fixed color. Otherwise it shows the save text with the
        // amount.
        val desc =
            if (!UserServiceHelper.isLogin()) {
                // sign in to have the benefits (e.g. Sign in to Save with 139.85 Red Coins)
                String.format(AppServiceHelper.getLocalString()?.signInSaveWithRedCoins ?: "", formatAmount)
            } else if (deductAmount <= 0) {
                // no red coins can be deducted
                desColor = Color.parseColor("#4D000000")
                // You have Red Coins available for deduction
                AppServiceHelper.getLocalString()?.youHaveRedCoinsForDeduction ?: ""
            } else {
                // logged in can use red coins (e.g. Save with 139.85 Red Coins)
                String.format(AppServiceHelper.getLocalString()?.saveWithRedCoins ?: "", formatAmount)
            }
        val redDiscountItem = DiscountItemEntity()
        redDiscountItem.enable = canUse
        redDiscountItem.actionText = actionStr
        redDiscountItem.type = DiscountType.RED_COINS
        redDiscountItem.discountNum = deductAmount.toDouble()
        redDiscountItem.desc = desc
        redDiscountItem.desColor = desColor
        // Logged out, a click starts login. An unchecked box is checked at once when point info is
        // loaded; otherwise points are fetched first, and applyPointsInfo with true checks red
        // coins through the rebuild. A checked box is unchecked. Each logged-in click is tracked.
        redDiscountItem.action = object : CheckAction {
            override fun onClicked(checkBox: AppCompatCheckBox) {
                if (!UserServiceHelper.isLogin()) {
                    UserServiceHelper.startLogin("${fragment.pageName} ProductDiscountsView")
                    trackBenefits(product, "Sign in")
                    return
                }
                if (!checkBox.isChecked) {
                    if (product.userPointInfoVO != null) {
                        applyRedCoins(checkBox, redDiscountItem, true)
                        return
                    }
                    this@DiscountsItemProvider.fragment.productViewModel
                        .getUserPointInfo(fragment.productId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { receive ->
                            val data = receive.data as? UserPointInfoVO;
                            if (data != null) applyPointsInfo(data, true)
                        }
                        .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getPointPrice"))
                        .addTo(this@DiscountsItemProvider.fragment.disposables)
                } else {
                    applyRedCoins(checkBox, redDiscountItem, false)
                }
                trackBenefits(product, redDiscountItem.desc)
            }
        }

        return redDiscountItem
    }

    /**
     * Sends a Benefits_click event naming the screen with the activity name and the clicked button
     * or row text.
     */
    private fun trackBenefits(product: ProductResponse, buttonName: String) {
        // add track
        val activityName = product.pageResponse?.activityName ?: ""
        AnalyticsHelper.onEvent("Benefits_click", mapOf(
            Pair(
                "current_screen",
                "Product Details Page + $activityName"
            ),
            Pair("button_name", buttonName)
        ))
    }

    /**
     * Sends a Trade_in_before event with the same screen name and a fixed button name.
     */
    private fun trackTradeInClick(product: ProductResponse) {
        // add track
        val activityName = product.pageResponse?.activityName ?: ""
        val trackMap = mapOf(
            Pair(
                "current_screen",
                "Product Details Page + $activityName"
            ),
            Pair("button_name", "Offers_Save with Exchange")
        )
        AnalyticsHelper.onEvent("Trade_in_before", trackMap)
    }

    /**
     * Acts only when the item view is a DiscountView. Each call rebinds and refetches points when
     * logged in, but fetchCouponInfo stops once coupons are loaded.
     */
    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        if (helper.itemView is DiscountView) {
            product = item.productResponse
            discountView = helper.itemView as DiscountView
            bindDiscounts()
            fetchCouponInfo()
            fetchRedCoinsDiscount()
        }
    }
}
