/*
 * Keeps the checkout state of the main product page in memory, fed by two event-bus streams. When
 * a new main sku arrives, its id is stored and the activity, session, trade-in flag and gift list
 * are reset. When add-to-cart data arrives, each non-null field of it overwrites the matching
 * state. Both handlers run on the Android main thread, and both subscriptions live in one
 * composite that clearDisposables ends.
 */
package com.ixlalor.mall.productdetail.impl.viewmodel

import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.mall.productdetail.impl.component.sku.Sku
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

class CheckOutViewModel {

    /**
     * 选中以旧换新
     */
    var tradeInSelected = false

    /**
     * 选中商品所属的 SKU
     */
    var skuCode = ""
    var activityCode = ""
    var activitySessionCode = ""
    var sessionId = ""
    var quoteId = ""
        /**
         * Only applyCheckOutData writes this, and a quote whose quoteId is null sets it to empty.
         */
        private set
    var invite = ""
    var userGroupName = ""
    var groupOfferId = ""

    /** The flash-sale promotion the sku is bought under; empty outside a flash sale. */
    var promName = ""
    var promCode = ""

    /** Trade-in-anything chosen for this checkout. */
    var tradeAnything = false

    /** Chosen option codes (colour/spec), service option codes and gift skus of the main sku. */
    val optionCodes = mutableListOf<String>()
    val serviceOptionCodes = mutableListOf<String>()
    val giftSkuCodes = mutableListOf<String>()
    /** Related products (bundles, random purchase) bought with the main sku. */

    /**
     * 选中SKU所属的赠品
     */
    val giftSkuList = mutableListOf<Any>()
    val insuranceSkuList = mutableListOf<Any>()
    val paidMemberSkuList = mutableListOf<Any>()
    val randomPurchaseSkuList = mutableListOf<Any>()

    /** The two bus subscriptions made in init, ended by clearDisposables. */
    private val disposables = CompositeDisposable()

    /**
     * Subscribing here means every instance listens from construction until clearDisposables, and
     * no other method subscribes again.
     */
    init {
        subscribeAddToCart()
        subscribeSkuUpdates()
    }

    /**
     * Clears only the fields bound to the previous sku; skuCode, quoteId, invite, userGroupName
     * and the insurance, paid-member and random-purchase lists keep their values.
     */
    private fun reset() {
        activityCode = ""
        activitySessionCode = ""
        sessionId = ""
        tradeInSelected = false
        giftSkuList.clear()
    }

    /**
     * A null field in data leaves the current value untouched, while a non-null set replaces the
     * whole list, so an empty set clears it. For example, a giftSkuList of two items replaces
     * three held ones with those two.
     */
    private fun applyCheckOutData(data: CheckOutData) {
        data.activityCode?.let { activityCode = it }
        data.activitySessionCode?.let { activitySessionCode = it }
        data.quote?.let { quoteId = it.quoteId ?: "" }
        data.invite?.let { invite = it }
        data.userGroupName?.let { userGroupName = it }
        data.giftSkuList?.let {
            giftSkuList.clear()
            giftSkuList.addAll(it)
        }
        data.insuranceSkuList?.let {
            insuranceSkuList.clear()
            insuranceSkuList.addAll(it)
        }
        data.paidMemberSkuList?.let {
            paidMemberSkuList.clear()
            paidMemberSkuList.addAll(it)
        }
        data.randomPurchaseSkuList?.let {
            randomPurchaseSkuList.clear()
            randomPurchaseSkuList.addAll(it)
        }
    }

    private fun subscribeSkuUpdates() {
        RxBus.get()
            .receiveEvent(
                "rx_event_update_main_product_sku",
                Sku::class.java
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { sku ->
                skuCode = sku.id
                // skuCode is set before reset, and reset never touches skuCode, so the new id
                // survives.
                reset()
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
            .addTo(disposables)
    }

    private fun subscribeAddToCart() {
        RxBus.get()
            .receiveEvent("rx_event_add_to_cart_update", CheckOutData::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The work happens here, so the subscriber's onNext below has nothing left to do.
                applyCheckOutData(it)
            }
            .subscribe({
                ignoreCheckOutData(it)
            }, {
                // Under Rx rules an error ends the stream, so no add-to-cart events are received
                // after it.
                printError(it)
            })
            .addTo(disposables)
    }

    /** Ends both bus subscriptions, once the page is destroyed or this model is replaced. */
    fun clearDisposables() {
        // clear disposes both subscriptions but leaves the composite usable; since nothing
        // subscribes again, the model stops receiving events.
        disposables.clear()
    }

    private fun ignoreCheckOutData(data: CheckOutData) {}

    private fun printError(e: Throwable) {
        e.printStackTrace()
    }

    data class CheckOutData(
        var activityCode: String? = null,
        var activitySessionCode: String? = null,
        var quote: TradeInQuote? = null,
        var invite: String? = null,
        var userGroupName: String? = null,
        val giftSkuList: Set<Any>? = null,
        var insuranceSkuList: Set<Any>? = null,
        var paidMemberSkuList: Set<Any>? = null,
        var randomPurchaseSkuList: Set<Any>? = null,
        var tradeInAnythingFlag: Boolean = false
    )

    data class TradeInQuote(
        var quoteId: String? = "",
        var dec: String? = "",
        var bonus: Int? = null,
        var isTradeInAnything: Boolean? = false
    )

    data class RelatedProduct(
        var skuCode: String?,
        var productCode: String?,
        var itemId: String?,
        var type: Int?
    )
}
