/*
 * Drives the trade-in row on the product detail page, a list item provider that binds one
 * ProductTradeInView and keeps trade-in state in its own fields between binds. convert reads the
 * address and SKU. fetchTradeInAmount then loads the per-SKU bonus map and the trade-in-anything
 * list, and refreshTradeInPrice binds the result. RxBus events for SKU change, address change,
 * applied evaluation, trade-in-anything, flash sale and dialog show, hide or close are subscribed
 * once in init. Most of them end in bindTradeInData, which builds a ProductTradeInEntity for the
 * view, and updateTradeInQuote, which publishes a quote to other listeners. Every subscription is
 * added to productFragment.disposables.
 */
package com.ixlalor.mall.productdetail.itemprovider

import com.ixlalor.mall.productdetail.impl.api.response.QuestionResponse
import com.ixlalor.mall.productdetail.impl.api.response.QuestionResponses
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.Strings
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.helper.TradeInDialogHelper
import com.ixlalor.mall.productdetail.helper.TradeInProcessDialogHelper
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.adapter.ProductDetailAdapter
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.api.response.Quote
import com.ixlalor.mall.productdetail.impl.api.response.TradeInAmount
import com.ixlalor.mall.productdetail.impl.api.response.TradeInAmountBonus
import com.ixlalor.mall.productdetail.impl.api.response.TradeInAnythingBonusResponse
import com.ixlalor.mall.productdetail.impl.component.flashsale.FlashSaleEntity
import com.ixlalor.mall.productdetail.impl.component.productTradeIn.AppliedEntity
import com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInAction
import com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity
import com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInView
import com.ixlalor.mall.productdetail.impl.component.productTradeIn.TradeInInfoEntity
import com.ixlalor.mall.productdetail.impl.component.productTradeIn.TradeInType
import com.ixlalor.mall.productdetail.impl.component.sku.Sku
import com.ixlalor.mall.productdetail.impl.databinding.DetailTradeInLayoutBinding
import com.ixlalor.mall.productdetail.impl.dialog.tipsDialog.TipsAction
import com.ixlalor.mall.productdetail.impl.dialog.tipsDialog.TipsDialog
import com.ixlalor.mall.productdetail.impl.dialog.tipsDialog.TipsDialogEntity
import com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInAction
import com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInDialogEntity
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.mall.productdetail.impl.viewmodel.CheckOutViewModel
import com.ixlalor.mall.productdetail.impl.viewmodel.TradeInVModel
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.dispatcher.Dispatcher
import com.ixlalor.store.global.ConfigManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * The fields below outlive single convert calls, so a loaded amount, an applied evaluation and the
 * flash-sale flag carry over to the next bind of the row.
 */
class TradeInProvider(fragment: ProductDetailFragment) : BaseItemProvider<ProductModuleEntity>() {

    private val productFragment: ProductDetailFragment = fragment
    /**
     * The adapter routes items whose type equals this enum ordinal to this provider, so reordering
     * ModuleType changes the value.
     */
    override val itemViewType: Int = ModuleType.TRADE_IN_MODULE.ordinal
    override val layoutId: Int = R.layout.detail_trade_in_layout
    /**
     * binding and productTradeInView are reassigned on every convert and are null before the first
     * bind; until then visibility changes and setData calls do nothing.
     */
    private var binding: DetailTradeInLayoutBinding? = null
    private var productTradeInView: ProductTradeInView? = null
    private var moduleEntity: ProductModuleEntity? = null
    private var tipsDialog: TipsDialog? = null
    private var dialogFragment: DialogFragment? = null
    /**
     * Last successful amount response. While amountLoaded is true it is reused instead of being
     * requested again.
     */
    private var tradeInAmount: TradeInAmount? = null
    /**
     * storeCode comes from getAddressInfo or from the address event and is shown as the entity
     * address; regionCode is the pin code and is only reloaded when storeCode is non-empty.
     */
    private var storeCode: String = ""
    private var regionCode: String = ""
    /**
     * Set true on a successful amount response, false on error or on an address change;
     * fetchTradeInAmount uses it to skip the network call.
     */
    private var amountLoaded: Boolean = false
    private var skuCode: String = ""
    private var visible = false
    /**
     * Set by the flash-sale event and cleared on a SKU change; bindTradeInData reads it before
     * showing the row.
     */
    private var flashSaleRunning = false
    /**
     * Non-null means the user has an applied evaluation. It is cleared on delete, on a cached
     * rebind in fetchTradeInAmount, and on a SKU change outside India.
     */
    private var appliedEntity: AppliedEntity? = null
    /**
     * Set true only by a "true" trade-in-anything event; the applied event and clearTradeInState
     * set it back to false.
     */
    private var isTradeInAnything = false
    /**
     * Per-SKU trade-in-anything bonuses, looked up by skuCode; null, or no entry for the current
     * SKU, is treated as no support for that SKU.
     */
    private var anythingBonusList: List<TradeInAnythingBonusResponse>? = null

    /**
     * Both lists are cleared and refilled on each non-empty applied event; appliedIds is sent with
     * every fetchAppliedQuote.
     */
    private var appliedIds = arrayListOf<QuestionResponse>()
    private var appliedItems = arrayListOf<QuestionResponses>()

    private var processDialogHelper = TradeInProcessDialogHelper()

    private var tradeInViewModel = TradeInVModel()

    /**
     * Subscriptions start at construction, before any convert, so events that arrive early still
     * update fields even though the view is not bound yet.
     */
    init {
        observeMainProductSku()
        observeCurrentAddress()
        observeShowDialog()
        observeAppliedEvents()
        observeTradeInAnything()
        observeCloseAndDestroy()
        observeHideDialog()
        observeFlashSale()
    }

    /**
     * The row is hidden first and shown again only when bindTradeInData runs, after the amount
     * request succeeds or fails, or at once from the cache.
     */
    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        binding = DataBindingUtil.getBinding<DetailTradeInLayoutBinding>(helper.itemView)
        productTradeInView = binding?.productTradeInView
        moduleEntity = item
        setTradeInVisible(false)
        storeCode = AppServiceHelper.getAddressInfo()
        // The SKU code is taken from the adapter's checkout model, so getAdapter() must be a
        // ProductDetailAdapter or the cast throws.
        skuCode = (getAdapter() as ProductDetailAdapter).checkOutViewModel.skuCode

        // With no address the previous regionCode stays as it was, starting empty, which leads
        // bindTradeInData in India to the enter-address layout.
        if (storeCode.isNotEmpty()) {
            loadRegionCode()
        }
        fetchTradeInAmount()
    }

    private fun loadRegionCode() {
        regionCode = AppServiceHelper.getCurrentPinCode()
    }

    private fun fetchTradeInAmount() {
        // On a rebind with a loaded amount, appliedEntity is cleared first, so refreshTradeInPrice
        // binds the not-applied layout from the cached response without a network call.
        if (amountLoaded) {
            appliedEntity = null
            refreshTradeInPrice(tradeInAmount)
            return
        }

        // Every main SKU code is collected and null codes are skipped. One request covers all
        // SKUs, so a later SKU switch can read its bonus from the map keyed by skuCode.
        val skuCodes = arrayListOf<String>()
        moduleEntity?.productResponse?.pageResponse?.mainSkuList?.forEach {
            it.skuCode?.let { codes -> skuCodes.add(codes) }
        }

        // Both callbacks run on the main thread. On error the row is bound with a null amount,
        // which gives the LOCATION layout in India with a pin code and the COMMON layout
        // elsewhere.
        productFragment.productViewModel.fetchTradeInAmount(skuCodes, regionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    amountLoaded = true
                    tradeInAmount = it
                    fetchTradeInAnything(skuCodes, it)
                }
                .doOnError {
                    amountLoaded = false
                    tradeInAmount = null
                    bindTradeInData(null, false)
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("supportTradeIn"))
                .addTo(productFragment.disposables)
    }

    /**
     * Inside doOnNext it is the fetched list; inside doFinally it is the TradeInAmount parameter.
     * doFinally binds the row whether the list request succeeds or fails, keeping the previous
     * anythingBonusList on failure.
     */
    private fun fetchTradeInAnything(skuCodes: ArrayList<String>, it: TradeInAmount) {
        val disposable = productFragment.productViewModel.fetchSkuList(skuCodes)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    anythingBonusList = it
                }
                .doFinally {
                    refreshTradeInPrice(it)
                }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getTradeInAnything"))
        disposable.addTo(productFragment.disposables)
    }

    /**
     * Publishes a quote with no id and no quote amount, only the SKU bonus as the promotion
     * amount. Example: topProductBonus 20 and skuBonus 5 give "25", which updateTradeInQuote turns
     * into a bonus of 25 with the bonus text.
     */
    private fun refreshTradeInPrice(it: TradeInAmount?) {
        bindTradeInData(it, appliedEntity != null)
        val bonus = it?.tradeInAmountsBonus?.get(skuCode)
        val bonusAmount = getBonusAmount(bonus)
        updateTradeInQuote("", "", bonusAmount.toString(), bonus?.currency ?: "")
    }

    /**
     * Adds topProductBonus and skuBonus as doubles, counting a null bonus or field as 0, then
     * truncates. Example: 10.5 + 4.7 = 15.2 gives 15.
     */
    private fun getBonusAmount(bonus: TradeInAmountBonus?): Int {
        var skuBonus = bonus?.topProductBonus?.toDouble() ?: 0.0
        skuBonus += (bonus?.skuBonus?.toDouble() ?: 0.0)
        return skuBonus.toInt()
    }

    /**
     * The payload is an AppliedEntity as JSON. An empty string only hides the dialog, while a
     * non-empty one is parsed, stored and bound, and in India it is re-quoted for the current SKU
     * and pin code.
     */
    private fun observeAppliedEvents() {
        val disposable = RxBus.get().receiveEvent("rx_event_trade_in_applied", String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { appliedEntityStr ->
                    LogUtils.i("更新估价单 appliedEntity=$appliedEntityStr")
                    // Clearing this makes the applied branch of bindTradeInData show the evaluated
                    // device instead of the trade-in-anything layout.
                    isTradeInAnything = false
                    if (appliedEntityStr.isNotEmpty()) {
                        ReportConversionRateHelper.reportTradeInStartSuccess("productDetailTradeIn")
                        val appliedEntity = Gson().fromJson(appliedEntityStr, AppliedEntity::class.java)
                        appliedIds.clear()
                        appliedIds.addAll(appliedEntity.question_responses)
                        appliedItems.clear()
                        appliedEntity.europeNaQuestionResponseList?.let { appliedItems.addAll(it) }

                        // applyAppliedEntity stores the entity before fetchAppliedQuote reads its
                        // device fields from this.appliedEntity.
                        applyAppliedEntity(appliedEntity)
                        if (AppServiceHelper.isInIndia()) {
                            fetchAppliedQuote()
                        }
                    }
                    // The dialog is hidden, not dismissed, so showTradeInDialog can show the same
                    // fragment again while its arguments still match.
                    dialogFragment?.dialog?.hide()
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initAppliedObserver"))
        disposable.addTo(productFragment.disposables)
    }

    /**
     * Resubmits the stored device answers with the current skuCode and regionCode to get a quote
     * for that SKU. It is called after an applied event and after a SKU change in India.
     */
    private fun fetchAppliedQuote() {
        productFragment.productViewModel.submitQuestionnaire(
                appliedEntity?.quote?.productInfo?.imei,
                regionCode,
                appliedEntity?.quote?.productInfo?.productId,
                skuCode,
                appliedEntity?.netWork,
                appliedEntity?.productCode,
                appliedEntity?.productName,
                appliedEntity?.manufacturer,
                appliedIds,
                appliedEntity?.europeNaQuestionResponseList
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // A null response is skipped and leaves the previous quote in place.
                    onQuoteReceived(it ?: return@doOnNext)
                }
                .doOnError {
                    onAppliedError(it)
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getApplied"))
                .addTo(productFragment.disposables)
    }

    private fun onAppliedError(it: Throwable) {
    }

    private fun onQuoteReceived(quote: Quote) {
        // The current entity takes the new quote and keeps its device fields for a later
        // fetchAppliedQuote.
        val appliedEntity = this.appliedEntity ?: AppliedEntity()
        appliedEntity.quote = quote
        applyAppliedEntity(appliedEntity)
    }

    /**
     * Copies display fields from the quote onto the entity, with an empty name when the quote has
     * no product, so the applied branch of bindTradeInData can read them. It then publishes the
     * quote id and amounts; quoteAmt "100" and evaluatePromotionAmt "20" give a bonus of 120 with
     * the bonus text.
     */
    private fun applyAppliedEntity(appliedEntity: AppliedEntity) {
        LogUtils.i("appliedEntityStr=$appliedEntity")
        this.appliedEntity = appliedEntity
        LogUtils.i("appliedEntity=${this.appliedEntity}")
        // this.appliedEntity was just set to the parameter, so this block changes the same object
        // the caller passed in.
        this.appliedEntity?.let {
            it.deviceName = appliedEntity.quote?.productInfo?.fullProductName ?: ""
            it.deviceValue = appliedEntity.quote?.quoteAmt
            it.deviceBonus = appliedEntity.quote?.evaluatePromotionAmt
            it.deviceDiscount = appliedEntity.quote?.exchangeDiscount
            it.currency = appliedEntity.quote?.quoteCurrency
        }

        // The amount is passed as null because the applied branch does not read it.
        bindTradeInData(null, true)
        updateTradeInQuote(
                appliedEntity.quote?.quoteId,
                appliedEntity.quote?.quoteAmt,
                appliedEntity.quote?.evaluatePromotionAmt,
                appliedEntity.quote?.quoteCurrency
        )
    }

    /**
     * Picks the layout type. Applied with trade-in-anything gives ANYTHING_APPLIED, and applied
     * otherwise gives APPLIED. Not applied in India gives COMMON with no pin code, LOCATION with
     * no amount, DEVICANA when a family is known and COMMON when it is not. Not applied elsewhere
     * gives DEVICANA when the SKU bonus names a product and COMMON otherwise.
     */
    private fun bindTradeInData(it: TradeInAmount?, isApplied: Boolean) {
        // The view is made visible here, unless a running flash sale hid it.
        setTradeInVisible(!flashSaleRunning)

        val tradeInEntity = ProductTradeInEntity()
        tradeInEntity.productName = moduleEntity?.productResponse?.pageResponse?.productName
        if (isApplied) {
            if (isTradeInAnything) {
                tradeInEntity.type = TradeInType.ANYTHING_APPLIED.value
                // A SKU missing from the list shows a bonus of 0, and a missing currency symbol
                // falls back to "$".
                val bonus = anythingBonusList?.find { it.skuCode == skuCode }?.tradeInAnythingBonus ?: 0
                tradeInEntity.deviceBonus = bonus.toString()
                tradeInEntity.currency = moduleEntity?.productResponse?.pageResponse?.currencySymbol ?: "$"
            } else {
                tradeInEntity.title = AppServiceHelper.getLocalString()?.tradeInApplied
                tradeInEntity.type = TradeInType.APPLIED.value
                tradeInEntity.deviceName = appliedEntity?.deviceName
                tradeInEntity.deviceValue = appliedEntity?.deviceValue
                tradeInEntity.deviceBonus = appliedEntity?.deviceBonus
                tradeInEntity.deviceDiscount = appliedEntity?.deviceDiscount
                tradeInEntity.currency = appliedEntity?.currency
                tradeInEntity.isImmediateReduction = appliedEntity?.isImmediateReduction
            }
        } else {
            // describe, link and title are set for every unapplied case; outside India describe is
            // emptied again below.
            tradeInEntity.describe = tradeInViewModel.getTradeInExchangeDescribe()
            tradeInEntity.linkText = tradeInViewModel.getTradeInLinkUrl()
            tradeInEntity.title = tradeInViewModel.getBuyWithExchangeText().get()
            tradeInEntity.address = storeCode

            if (AppServiceHelper.isInIndia()) {
                // Without a pin code the user is asked to enter an address first
                if (regionCode.isNotEmpty()) {
                    if (it != null) {
                        val productFamily = it.product?.family ?: ""
                        if (productFamily.isNotEmpty()) {
                            // No bonus is passed here, so the cover image is null, the top price
                            // shows as 0 and no discount line is added.
                            fillAnotherDeviceEntity(tradeInEntity, productFamily)
                        } else {
                            tradeInEntity.type = TradeInType.COMMON.value
                            tradeInEntity.tradeInText = tradeInViewModel.getTradeInNowText().get()
                        }
                        // This unavailable text is set even when the row offers a trade-in.
                        tradeInEntity.unavailable = AppServiceHelper.getLocalString()?.Deliver
                    } else {
                        tradeInEntity.type = TradeInType.LOCATION.value
                        tradeInEntity.unavailable = AppServiceHelper.getLocalString()?.tradInExchangeUnavailable
                    }
                } else {
                    tradeInEntity.type = TradeInType.COMMON.value
                    tradeInEntity.unavailable = AppServiceHelper.getLocalString()?.tradInExchangeUnavailable
                    tradeInEntity.tradeInText = AppServiceHelper.getLocalString()?.tradInEnterAddress
                }
            } else {
                tradeInEntity.describe = ""
                // The bonus entry for the current SKU decides the layout; a missing entry or an
                // empty fullProductName gives COMMON.
                val bonus: TradeInAmountBonus? = it?.tradeInAmountsBonus?.get(skuCode)
                val productFamily = bonus?.product?.fullProductName ?: ""
                if (it == null || productFamily.isEmpty()) {
                    tradeInEntity.type = TradeInType.COMMON.value
                    tradeInEntity.tradeInText = tradeInViewModel.getTradeInNowText().get()

                    // This bonus shadows the one above and is the trade-in-anything entry; its
                    // presence alone adds the select-any-device text.
                    val bonus = anythingBonusList?.firstOrNull {  it.skuCode == skuCode }
                    if (bonus != null) {
                        tradeInEntity.selectAntherText = AppServiceHelper.getLocalString()?.tradeInAnyDevice
                    }
                } else {
                    fillAnotherDeviceEntity(tradeInEntity, productFamily, bonus)
                }
            }
        }

        // A new action is built on each bind. Its callbacks read provider fields when clicked, so
        // they act on the current SKU and state, not those at bind time.
        tradeInEntity.action = object : ProductTradeInAction {
            override fun onEditClick() {
                trackAfterButtonClick("Edit")
            }

            override fun onSelectAddressClick() {
                showAddressPicker(moduleEntity?.productResponse?.pageResponse?.productName)
            }

            override fun onLinkClick() {
                LogUtils.d("onLinkClick")
                // Trade-in-anything opens its own dialog, India opens the trade-in web page, and
                // other regions open the process dialog for this product and SKU.
                if (this@TradeInProvider.isTradeInAnything) {
                    processDialogHelper.showAnythingDialog(context)
                } else {
                    if (AppServiceHelper.isInIndia()) {
                        WebServiceHelper.startWeb(context, AppServiceHelper.getIndiaTradeInUrl())
                    } else {
                        val tradeInEntity = TradeInDialogEntity()
                        tradeInEntity.productCode = moduleEntity?.productResponse?.pageResponse?.productCode
                        tradeInEntity.skuCode = skuCode
                        tradeInEntity.currency = moduleEntity?.productResponse?.pageResponse?.currencySymbol ?: "$"
                        processDialogHelper.showProcessDialog(context, tradeInEntity)
                    }
                }
            }

            override fun onSelectAnotherClick() {
                LogUtils.d("onSelectAnotherClick")
                // false opens the evaluation for another device; onTradInClick passes true for the
                // standard path.
                showTradeInDialog(false)
            }

            override fun onTradInClick() {
                LogUtils.d("onTradInClick")
                showTradeInDialog(true)
            }

            override fun onDeleteClick() {
                LogUtils.d("onDeleteClick")
                showTipsDialog(TipsDialogEntity().also { it ->
                    it.mainTitle = AppServiceHelper.getLocalString()?.tradeInTipsTitle
                    it.cancelText = AppServiceHelper.getLocalString()?.cancel
                    it.removeText = AppServiceHelper.getLocalString()?.remove
                    it.tipsAction = object : TipsAction {
                        override fun onRemove() {
                            // Resets to the unapplied state, records the delete, then dismisses
                            // the web dialog fragment.
                            clearTradeInState()
                            trackAfterButtonClick("Delete")
                            dialogFragment?.dismiss()
                        }

                        override fun onCancel() {

                        }

                    }
                }, context)

            }
        }
        // Does nothing before the first bind, when productTradeInView is still null.
        productTradeInView?.setData(tradeInEntity)
    }

    /**
     * Fills the DEVICANA layout with the device family and a value up to topPrice. The discount
     * line is added only when the summed bonus is above 0; topProductBonus 30 and skuBonus 0 give
     * "up to 30 bonus", while both 0 give no line.
     */
    private fun fillAnotherDeviceEntity(tradeInEntity: ProductTradeInEntity, productFamily: String, bonus: TradeInAmountBonus? = null): ProductTradeInEntity {
        tradeInEntity.type = TradeInType.DEVICANA.value
        tradeInEntity.tradeInText = tradeInViewModel.getTradeInMyText() + " " + productFamily
        tradeInEntity.selectAntherText = AppServiceHelper.getLocalString()?.tradInAnotherDevice
        tradeInEntity.coverUrl = bonus?.product?.img
        tradeInEntity.deviceTitle = AppServiceHelper.getLocalString()?.my + ' ' + productFamily
        val currency = moduleEntity?.productResponse?.pageResponse?.currencySymbol ?: "$"
        tradeInEntity.deviceDec = AppServiceHelper.getLocalString()?.deviceValueUpto + ' ' + PriceUtil.formatPrice(bonus?.topPrice ?: "0", currency)
        val tradeInBonus = getBonusAmount(bonus)
        if (tradeInBonus > 0) {
            tradeInEntity.deviceDiscounts = AppServiceHelper.getLocalString()?.upTo + ' ' + PriceUtil.formatPrice(tradeInBonus.toString(), currency) + ' ' + AppServiceHelper.getLocalString()?.bonus
        }
        return tradeInEntity
    }

    /**
     * The "false" event is ignored by observeTradeInAnything, which acts only on "true". The quote
     * is republished only when a bonus map is loaded, so with no amount the listeners keep the
     * previous quote. bindTradeInData gets false explicitly, so clearing appliedEntity afterwards
     * does not change the layout.
     */
    private fun clearTradeInState() {
        if (this.isTradeInAnything) {
            this.isTradeInAnything = false
            RxBus.get().sendEvent("rx_event_trade_in_anything", "false")
        }

        bindTradeInData(tradeInAmount, false)
        tradeInAmount?.tradeInAmountsBonus?.let {
            val bonus = it[skuCode]
            val tradeInBonus = getBonusAmount(bonus)
            updateTradeInQuote("", "", tradeInBonus.toString(), bonus?.currency ?: "")
        }

        appliedEntity = null
        TradeInDialogHelper.dismissDialog()
    }

    /**
     * Hiding keeps the fragment attached, so its state survives until it is shown again.
     */
    private fun observeHideDialog() {
        RxBus.get().receiveEvent("rx_event_hide_trade_in_dialog", Any::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    dialogFragment?.dialog?.hide()
                }
                .addTo(productFragment.disposables)
    }

    /**
     * The close event dismisses the fragment, and the destroy event dismisses only its dialog;
     * dialogFragment keeps its reference in both cases.
     */
    private fun observeCloseAndDestroy() {
        RxBus.get().receiveEvent("rx_event_close_trade_in_dialog", Any::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    dialogFragment?.dismiss()
                }
                .addTo(productFragment.disposables)
        RxBus.get().receiveEvent("rx_event_product_derail_destroy", Any::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    dialogFragment?.dialog?.dismiss()
                }
                .addTo(productFragment.disposables)
    }

    private fun observeTradeInAnything() {
        RxBus.get().receiveEvent("rx_event_trade_in_anything", String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Only the exact string "true" acts; "false", other casings or any other text
                    // are ignored.
                    if (it.toBooleanStrictOrNull() == true) {
                        isTradeInAnything = true
                        bindTradeInData(tradeInAmount, true)
                        val bonus = anythingBonusList?.find {
                            it.skuCode == skuCode
                        }?.tradeInAnythingBonus ?: 0
                        val currency = moduleEntity?.productResponse?.pageResponse?.currencySymbol ?: ""
                        // The anything bonus goes in as the quote amount with no promotion. A
                        // bonus of 50 gives a bonus of 50 and the evaluate text, not the bonus
                        // text.
                        updateTradeInQuote("", bonus.toString(), "", currency)
                    }
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initFlashSaleObserver"))
                .addTo(productFragment.disposables)
    }

    private fun observeFlashSale() {
        RxBus.get().receiveEvent("rx_event_flash_sale_goods", FlashSaleEntity::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The module stays hidden while a flash sale runs, until the SKU changes.
                    flashSaleRunning = !it.isFlashSaleEnds
                    if (it.isFlashSaleEnds) setTradeInVisible(true) else setTradeInVisible(false)
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initFlashSaleObserver"))
                .addTo(productFragment.disposables)
    }

    private fun observeShowDialog() {
        RxBus.get().receiveEvent("rx_event_show_trade_in_dialog", Any::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // This event always opens the standard evaluation path with isImmaculate true.
                    showTradeInDialog(true)
                }
                .addTo(productFragment.disposables)
    }

    /**
     * A no-op on the view while binding is null; only the field changes.
     */
    private fun setTradeInVisible(visible: Boolean) {
        this.visible = visible
        if (visible) {
            binding?.productTradeInView?.visibility = View.VISIBLE
        } else {
            binding?.productTradeInView?.visibility = View.GONE
        }
    }

    /**
     * In India the web evaluation needs a pin code, and without one the address picker opens
     * instead. Other regions open the native dialog with the trade-in-anything flag and bonus for
     * the current SKU.
     */
    private fun showTradeInDialog(isImmaculate: Boolean) {
        ReportConversionRateHelper.reportTradeInPageStart("productDetailTradeIn")
        val tradeInEntity = TradeInInfoEntity()
        tradeInEntity.productName = moduleEntity?.productResponse?.pageResponse?.productName
        tradeInEntity.isImmaculate = isImmaculate
        tradeInEntity.spuCode = moduleEntity?.productResponse?.pageResponse?.productCode
        tradeInEntity.skuCode = skuCode
        if (AppServiceHelper.isInIndia()) {
            if (regionCode.isNotEmpty()) {
                tradeInEntity.pinCode = regionCode
                // This JSON, which includes SKU and pin code, is the key for reusing the dialog.
                val json = Gson().toJson(tradeInEntity)
                // The web dialog is reused while its arguments match this JSON. Otherwise it is
                // built again with the current SKU and pin code.
                if (dialogFragment?.arguments?.getString("tradeInInfo") != json) {
                    dialogFragment?.takeIf { f -> f.isAdded }?.dismiss()
                    dialogFragment = null
                }
                if (dialogFragment == null) {
                    dialogFragment = WebServiceHelper.createWebViewDialog(ConfigManager.getTradeInUrl(), AppServiceHelper.getLocalString()?.evaluation ?: "")
                    val bundle = Bundle()
                    bundle.putString("tradeInInfo", json)
                    bundle.putBoolean("STARTWEBACTIVITY", false)
                    dialogFragment?.arguments = bundle
                }
                productFragment.activity?.let {
                    // A fragment that is not added yet is shown; takeIf yields null for an added
                    // one, so the elvis branch shows its hidden dialog instead.
                    dialogFragment?.takeIf { f -> !f.isAdded }?.show(it.supportFragmentManager, "tradeInWebViewDialog") ?: dialogFragment?.dialog?.show()
                }

            } else {
                showAddressPicker(moduleEntity?.productResponse?.pageResponse?.productName)
            }
        } else {
            val tradeInEntity = TradeInDialogEntity()
            tradeInEntity.productCode = moduleEntity?.productResponse?.pageResponse?.productCode
            tradeInEntity.skuCode = skuCode
            tradeInEntity.currency = moduleEntity?.productResponse?.pageResponse?.currencySymbol ?: ""

            val bonus = anythingBonusList?.firstOrNull {  it.skuCode == skuCode }
            tradeInEntity.isSupportTradeInAnything = bonus != null
            tradeInEntity.tradeInAnythingBonus = bonus?.tradeInAnythingBonus

            TradeInDialogHelper.showDialog(context, tradeInEntity)
            // onContinue reports which evaluation variant the user continued with.
            tradeInEntity.tradeInAction = object : TradeInAction {

                override fun onContinue(index: Int) {
                    trackEvaluationPopupClick(index)
                }
            }
        }
    }

    /**
     * Does nothing when productName is null. The callback only records analytics; this provider
     * reloads when rx_event_update_current_address arrives.
     */
    fun showAddressPicker(productName: String?) {
        productName?.let { name ->
            AppServiceHelper.showAddressDialog(context) {
                trackAddressSelected(name, it ?: "")
            }
        }
    }

    /**
     * The dialog is created on the first call and reused on later calls.
     */
    fun showTipsDialog(tipsDialogEntity: TipsDialogEntity, context: Context) {
        if (tipsDialog == null) {
            tipsDialog = TipsDialog(tipsDialogEntity, context)
        }
        tipsDialog?.show()
    }

    private fun trackAddressSelected(name: String?, it: String) {
        AnalyticsHelper.onEvent("Trade_in_after",
                mapOf("current_screen"
                        to ResourcesUtils.getString(R.string.str_product_details_page) + " + " + name,
                        "button_name"
                        to it))
    }

    /**
     * Blank addresses are dropped. A new address reloads the pin code and resets amountLoaded, so
     * fetchTradeInAmount goes to the network instead of the cache.
     */
    private fun observeCurrentAddress() {
        val disposable = RxBus.get().receiveEvent("rx_event_update_current_address", String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.isNotBlank() }
                .subscribe { s ->
                    storeCode = s
                    loadRegionCode()
                    amountLoaded = false
                    fetchTradeInAmount()
                }
        disposable.addTo(productFragment.disposables)
    }

    /**
     * A SKU change clears the flash-sale flag and shows the row. In India an applied evaluation is
     * re-quoted for the new SKU, and otherwise the cached map is rebound, only when an amount is
     * loaded. Outside India any applied evaluation is dropped.
     */
    private fun observeMainProductSku() {
        RxBus.get().receiveEvent("rx_event_update_main_product_sku", Sku::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    flashSaleRunning = false
                    setTradeInVisible(true)
                    skuCode = it.id
                    if (AppServiceHelper.isInIndia()) {
                        if (appliedEntity != null) {
                            fetchAppliedQuote()
                        } else {
                            tradeInAmount?.tradeInAmountsBonus?.let { bonusMap ->
                                val bonus = bonusMap[skuCode]
                                val bonusTradeIn = getBonusAmount(bonus)
                                // appliedEntity is null in this branch, so this always binds the
                                // unapplied layout.
                                bindTradeInData(tradeInAmount, Strings.isNotEmpty(appliedEntity?.quote?.quoteId))
                                updateTradeInQuote("", "", bonusTradeIn.toString(), bonus?.currency ?: "")
                            }
                        }
                    } else {
                        clearTradeInState()
                    }
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initMainProductSkuCodeObserver"))
                .addTo(productFragment.disposables)

    }

    // Publishes the quote to the trade-in count and add-to-cart listeners
    private fun updateTradeInQuote(quoteId: String?, quoteAmt: String?, evaluatePromotionAmt: String?, currency: String?) {
        val quote = CheckOutViewModel.TradeInQuote()
        quote.quoteId = quoteId

        // Null or empty amounts count as 0 and the two are added. Example: quoteAmt "100" with an
        // empty promotion gives 100 and the evaluate text, while "100" and "20" give 120 and the
        // bonus text.
        val amount = if (!quoteAmt.isNullOrEmpty()) quoteAmt.toDouble() else 0.0
        val promotionAmount = if (!evaluatePromotionAmt.isNullOrEmpty()) evaluatePromotionAmt.toDouble() else 0.0
        val quoteBonus = amount + promotionAmount
        val subPrice = PriceUtil.formatPrice(quoteBonus.toString(), currency)

        var tradeInDec = ""
        // Six texts are chosen by three checks: total above 0, promotion above 0, and appType 0 or
        // not; a total of 0 gives the plain save text.
        if (quoteBonus > 0) {
            if (promotionAmount > 0) {
                tradeInDec = if (Dispatcher.getDispatcher().appType == 0) {
                    String.format(AppServiceHelper.getLocalString()?.saveWithExchangeBonus ?: "", subPrice)
                } else {
                    String.format(AppServiceHelper.getLocalString()?.addTradeInAndSaveBonus ?: "", subPrice)
                }
            } else {
                tradeInDec = if (Dispatcher.getDispatcher().appType == 0) {
                    String.format(AppServiceHelper.getLocalString()?.saveWithExchangeEvaluate ?: "", subPrice)
                } else {
                    String.format(AppServiceHelper.getLocalString()?.saveWithTradeInEvaluate ?: "", subPrice)
                }
            }
        } else {
            if (Dispatcher.getDispatcher().appType == 0) {
                tradeInDec = AppServiceHelper.getLocalString()?.saveWithExchange ?: ""
            } else {
                tradeInDec = AppServiceHelper.getLocalString()?.addTradeInToSave ?: ""
            }
        }
        quote.dec = tradeInDec
        // The total is truncated to an int, so 120.9 is published as 120.
        quote.bonus = quoteBonus.toInt()
        quote.isTradeInAnything = isTradeInAnything
        // The same quote goes to the trade-in count listener and, wrapped in CheckOutData, to the
        // add-to-cart listener.
        RxBus.get().sendEvent("rx_event_update_trad_in_count", quote)
        RxBus.get().sendEvent("rx_event_add_to_cart_update", CheckOutViewModel.CheckOutData(quote = quote))
    }

    private fun trackAfterButtonClick(name: String) {
        AnalyticsHelper.onEvent("Trade_in_after", mapOf("current_screen" to (ResourcesUtils.getString(R.string.str_product_details_page)
                + " + " + moduleEntity?.productResponse?.pageResponse?.productName),
                "button_name" to name))
    }

    private fun trackEvaluationPopupClick(type: Int) {
        var typeStr = ""
        // Indexes 0 to 2 map to a variant name; any other index is sent as an empty model name.
        when (type) {
            0 -> typeStr = "Phone Variation"
            1 -> typeStr = "Question Variation"
            2 -> typeStr = "IMEI Variation"
        }
        val map = mapOf(
                "current_screen" to (ResourcesUtils.getString(R.string.str_product_details_page)
                        + " + " + moduleEntity?.productResponse?.pageResponse?.productName),
                "button_name" to "continue",
                "model_name" to typeStr
        )
        AnalyticsHelper.onEvent("Evaluation_popup", map)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binding the item view here lets getBinding in convert find it; without this, binding
        // stays null and the row is never updated.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        super.onViewHolderCreated(viewHolder, viewType)
    }
}
