/*
 * Drives the product detail screen: it loads a product's page, details and reviews, binds them
 * into a title bar, gallery, module list, price bar and bottom bar, and turns bottom-bar taps into
 * add-to-cart or buy-now requests. Construction subscribes to app-wide RxBus and login events, and
 * each handler edits fragment state and usually rebuilds the bottom bar. When the view is shown,
 * requestPage runs, which chains through loadUserGroupOffer and loadDataIfNeeded to loadData;
 * loadData merges three requests into one ProductResponse that bindProductResponse spreads over
 * the views. Buying state lives in a CheckOutViewModel that the adapter's modules share and that
 * buildCheckOutInfo reads. After navigating to cart or checkout, that model is replaced and the
 * page reloads.
 */
package com.ixlalor.mall.productdetail.impl.fragment

import android.accounts.NetworkErrorException
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.bean.ActionResponse
import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.http.error.Errors
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.platform.tools.SizeUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.productdetail.enum_.SaleStatus
import com.ixlalor.mall.productdetail.helper.BottomBarHelper
import com.ixlalor.mall.productdetail.helper.BottomBarInfo
import com.ixlalor.mall.productdetail.helper.DetailFragmentStateHelper
import com.ixlalor.mall.productdetail.helper.FragmentReportHelper
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.helper.ModuleViewAnimationHelper
import com.ixlalor.mall.productdetail.helper.PriceBarAnimationHelper
import com.ixlalor.mall.productdetail.helper.ProductCenterStatus
import com.ixlalor.mall.productdetail.helper.ProductDetailFragmentDataHelper
import com.ixlalor.mall.productdetail.helper.ProductDetailFragmentViewScrollHelper
import com.ixlalor.mall.productdetail.helper.ProductType
import com.ixlalor.mall.productdetail.helper.RandomPurchaseDataHelper
import com.ixlalor.mall.productdetail.helper.RandomPurchaseDialogHelper
import com.ixlalor.mall.productdetail.helper.TradeInDialogHelper
import com.ixlalor.mall.productdetail.imagepicker.ProductDetailViewLargeImgDelegate
import com.ixlalor.mall.productdetail.impl.ProductDetailActivity
import com.ixlalor.mall.productdetail.impl.adapter.ProductDetailAdapter
import com.ixlalor.mall.productdetail.impl.api.response.CartCheckoutConfig
import com.ixlalor.mall.productdetail.impl.api.response.EUPromoInfo
import com.ixlalor.mall.productdetail.impl.api.response.GroupOfferUserInfo
import com.ixlalor.mall.productdetail.impl.api.response.MemberLevel
import com.ixlalor.mall.productdetail.impl.api.response.ProductDetailVO
import com.ixlalor.mall.productdetail.impl.api.response.ProductDetailsResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.api.response.ProductPageResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductPageStoreSkuVO
import com.ixlalor.mall.productdetail.impl.api.response.ProductResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductReviewResponse
import com.ixlalor.mall.productdetail.impl.api.response.TradeCartResponse
import com.ixlalor.mall.productdetail.impl.component.flashsale.FlashSaleEntity
import com.ixlalor.mall.productdetail.impl.component.gallery.GalleryAction
import com.ixlalor.mall.productdetail.impl.component.gallery.GalleryEntity
import com.ixlalor.mall.productdetail.impl.component.gallery.GalleryItem
import com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferAction
import com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferView
import com.ixlalor.mall.productdetail.impl.component.invitecode.entry.PurchaseType
import com.ixlalor.mall.productdetail.impl.component.productTradeIn.AppliedEntity
import com.ixlalor.mall.productdetail.impl.component.productbottombar.ProductBottomBarListener
import com.ixlalor.mall.productdetail.impl.component.producttitlbar.MultiProductEntity
import com.ixlalor.mall.productdetail.impl.component.producttitlbar.ProductTitleBarAction
import com.ixlalor.mall.productdetail.impl.component.producttitlbar.ProductTitleBarEntity
import com.ixlalor.mall.productdetail.impl.component.sku.Sku
import com.ixlalor.mall.productdetail.impl.databinding.FragmentProductDetailsLayoutBinding
import com.ixlalor.mall.productdetail.impl.dialog.AddCartErrorDialog
import com.ixlalor.mall.productdetail.impl.dialog.notifydialog.NotifyMeDialog
import com.ixlalor.mall.productdetail.impl.dialog.notifydialog.NotifyMeDialogNew
import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.SourceType
import com.ixlalor.mall.productdetail.impl.dialog.subscribeDialog.SubscribeCodeVerifyDialog
import com.ixlalor.mall.productdetail.impl.dialog.subscribeDialog.SubscribeEmailDialog
import com.ixlalor.mall.productdetail.impl.viewmodel.CartGiftRequestVO
import com.ixlalor.mall.productdetail.impl.viewmodel.CartSkuRequestVO
import com.ixlalor.mall.productdetail.impl.viewmodel.CheckOutViewModel
import com.ixlalor.mall.productdetail.impl.viewmodel.ProductDetailViewModel
import com.ixlalor.mall.productdetail.utils.MallProductNotExitException
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.CateGoryServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.faqs.OnItemClickListener
import com.ixlalor.store.dispatcher.Dispatcher
import com.ixlalor.store.entity.GroupInfoEntity
import com.ixlalor.store.global.ConfigManager
import com.ixlalor.store.global.ConfigManagerDataHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class ProductDetailFragment :
    StoreBaseFragment<ProductDetailViewModel, FragmentProductDetailsLayoutBinding>() {

    /**
     * The layout resource is resolved once and handed to the base class through getLayoutId.
     */
    private val layoutIdLazy = lazy {
        com.ixlalor.mall.productdetail.impl.R.layout.fragment_product_details_layout
    }
    override fun getLayoutId(): Int {
        return layoutIdLazy.value
    }

    /**
     * Set from outside through setScrollOffsetValue; scrollToModule subtracts it from the scroll
     * target.
     */
    var scrollOffset = 0
    /**
     * Falls back to an empty string when the class has no simple name. It also tags the login
     * source strings and the error log for the cart badge.
     */
    @JvmField val pageName: String =
        ProductDetailFragment::class.simpleName ?: ""
    override fun getPageName(): String {
        return pageName
    }

    /**
     * Filled from the "product_id" argument in showFragmentContentView. The page, details and
     * review requests are all keyed by it, and a blank value sends loadDataIfNeeded to the
     * not-exist state.
     */
    @JvmField var productId = ""
    /**
     * Set in init from the dispatcher's app type; initView runs initDataHelper only when it is
     * true.
     */
    private var isCnApp = false

    /**
     * Owns every subscription this fragment starts, including the event observers created at
     * construction. onDestroy clears it, so no event reaches the fragment after that.
     */
    val disposables = CompositeDisposable()
    /**
     * Holds the buying selection (sku code, promotion codes, option, service and gift codes,
     * random-purchase list, quote id, trade-anything flag, group offer id, invite code). It is a
     * var because openCartOrCheckout swaps in a fresh instance and hands the same one to the
     * adapter, so modules and this fragment keep writing to one object.
     */
    private var checkOutViewModel: CheckOutViewModel =
        CheckOutViewModel()

    /**
     * Updated on every scroll change of the outer scroll view.
     */
    private var moduleAnimationHelper: ModuleViewAnimationHelper =
        ModuleViewAnimationHelper()

    /**
     * Last sku received from the main-sku event. It restores the price bar when a flash sale ends
     * and supplies the id for the subscribe dialogs.
     */
    private var selectedSku: Sku? = null
    /**
     * Last response passed to bindProductResponse; null until the first load finishes, and most
     * event handlers do nothing while it is null.
     */
    var productResponse: ProductResponse? = null
    var memberLevel: MemberLevel? = null
    /**
     * A non-empty code makes resolveProductType return EASY_UPGRADE and is sent as euActivityCode
     * in the cart request. openCartOrCheckout resets it.
     */
    private var easyUpgradeCode: String = ""

    var largeImgDelegate: ProductDetailViewLargeImgDelegate? = null
    private var stickyView: View? = null

    /**
     * Set only by an applied event that carries a quote. Cleared by an empty applied event, by an
     * exchange event with no quote id while set, and by any sku selection. It yields TRADE_IN only
     * together with a non-zero tradeInType.
     */
    private var tradeInApplied = false

    /**
     * Read from the "isShowGroupOffer" argument; the group-offer user lookup runs only when it is
     * true and the user is logged in.
     */
    private var showGroupOffer = false
    private var addCartErrorDialog: AddCartErrorDialog? = null

    /**
     * Returned to the base class by getNeedLoadingView.
     */
    private var needLoadingView = false
    /**
     * While false and the product has random-purchase items, handleAddToCart shows the
     * random-purchase dialog before buying. The pop event sets it, and openCartOrCheckout resets
     * it.
     */
    private var randomPurchasePopped = false
    /**
     * Stock from the latest running flash-sale event. The expired-flash-sale dialog is offered
     * only while it is above zero.
     */
    private var flashSaleQty = 0

    /**
     * Once the specs-compare event sets it, every later measure of the recycler subtracts dp_56
     * from its height; nothing in this class sets it back.
     */
    private var reloadRecycler = false
    /**
     * The running fade of the 3D button, kept so a new fade can cancel it.
     */
    private var threeDAnimator: ObjectAnimator? = null

    private var recyclerView: RecyclerView? = null
    private var priceBarAnimationHelper: PriceBarAnimationHelper? = null
    /**
     * Set by openWebPage so that the next onResume reloads once and clears it again.
     */
    private var needRefreshOnResume = false
    /**
     * Shows the skeleton and the error and not-exist layouts. It stays null when context or
     * binding is missing, and every state call is then skipped.
     */
    private var stateHelper: DetailFragmentStateHelper? = null

    var adapter: ProductDetailAdapter? = null

    /** The page's view model, under the name the modules and dialogs read it by. */
    val productViewModel: ProductDetailViewModel get() = viewModel

    override fun getNeedLoadingView(): Boolean {
        return needLoadingView
    }

    /**
     * Runs at construction, before any view exists. Each handler reaches views through nullable
     * binding access, so an event that arrives without a view changes state only.
     */
    init {
        isCnApp = Dispatcher.getDispatcher().appType == 0
        observeUserLogin()

        observeRandomPurchasePop()

        observeCartBadge()

        observeMainSkuUpdates()

        observeCountDownEnd()

        observeSpecsCompare()

        observeFlashSale()

        observeEasyUpgrade()

        observeGroupOfferInfo()

        observeTradeInApplied()

        observeExchange()

        observeDeliveryInfo()

        observeTradeInAnything()
    }

    /**
     * The bar turns active only when isJoin is exactly "y"; any other value, null included, makes
     * it inactive.
     */
    private fun observeGroupOfferInfo() {
        val disposable =
            RxBus.get().receiveEvent(
                "rx_event_update_group_offer_info_changed",
                GroupInfoEntity::class.java
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    binding?.groupOffer?.setActiveStatus(it.isJoin == "y")
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
        disposable.addTo(disposables)
    }

    /**
     * throttleFirst passes the first login emission and drops the ones in the next 500 ms. The
     * isAdded filter skips emissions while detached. Each passed emission reloads with the default
     * arguments, so the module list is cleared.
     */
    private fun observeUserLogin() {
        (UserServiceHelper.toLoginObservable())?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.filter {
                isAdded
            }
            ?.observeOn(AndroidSchedulers.mainThread())

            ?.doOnNext {
                loadDataIfNeeded()
            }
            ?.subscribe({
            }, {
                it.printStackTrace()
            })?.addTo(disposables)

    }

    /**
     * Marks the random-purchase dialog as already shown, so the next add-to-cart goes straight to
     * the purchase.
     */
    private fun observeRandomPurchasePop() {
        val disposable =
            RxBus.get().receiveEvent("rx_event_random_purchase_dialog_pop", Any::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    this@ProductDetailFragment.randomPurchasePopped = true
                }
                .subscribe({}, {
                    it.printStackTrace()
                })
        disposable.addTo(disposables)
    }

    /**
     * The payload is the badge count as text, forwarded to the title bar.
     */
    private fun observeCartBadge() {
        val disposable =
            RxBus.get().receiveEvent("rx_event_update_cart_badge", String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    updateCartBadge(it)
                }
                .subscribe(
                    Functions.emptyConsumer(),
                    RxAction.errorPrint("--initShopCartBadgeObserver--${getPageName()}")
                )
        disposable.addTo(disposables)
    }

    /**
     * When a countdown ends, only the details are fetched again; page and reviews stay as they
     * are.
     */
    private fun observeCountDownEnd() {
        val disposable =
            RxBus.get().receiveEvent("rx_event_count_down_end", Any::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    observeCountDownEndLoad()
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
        disposable.addTo(disposables)
    }

    /**
     * The fresh details replace detailsResponse on the current response in place, and the bottom
     * bar is rebuilt for the current sku. If nothing has been loaded yet, the result is dropped.
     */
    private fun observeCountDownEndLoad() {
        val disposable = viewModel.getProductDetails(productId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                productResponse?.detailsResponse = it
                productResponse?.let { product ->
                    updateBottomBar(product, checkOutViewModel.skuCode)
                }
            }
            .subscribe(
                Functions.emptyConsumer(),
                RxAction.errorPrint("onCountDownEnd")
            )
        disposable.addTo(disposables)
    }

    /**
     * Delivery changes only need the bottom bar rebuilt, using the current response and sku.
     */
    private fun observeDeliveryInfo() {
        val disposable =
            RxBus.get().receiveEvent("rx_event_delivery_info_update", Any::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    productResponse?.let { product ->
                        updateBottomBar(product, checkOutViewModel.skuCode)
                    }
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initDeliveryInfoObserver"))
        disposable.addTo(disposables)
    }

    /**
     * Sets reloadRecycler and asks for a new layout pass so the custom layout manager measures
     * again with the dp_56 offset.
     */
    private fun observeSpecsCompare() {
        val disposable =
            RxBus.get().receiveEvent("rx_event_specs_compare_update", String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    reloadRecycler = true
                    recyclerView?.requestLayout()
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initSpecsAndCompareObserver"))
        disposable.addTo(disposables)
    }


    /**
     * The payload is parsed strictly, so only the exact text "true" enables trade-anything;
     * "false", "TRUE" or anything else gives false. The bottom bar is then rebuilt, since the flag
     * changes the product type.
     */
    private fun observeTradeInAnything() {
        val disposable =
            RxBus.get().receiveEvent("rx_event_trade_in_anything", String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    checkOutViewModel.tradeAnything = it.toBooleanStrictOrNull() ?: false
                    productResponse?.let { product ->
                        updateBottomBar(product, checkOutViewModel.skuCode)
                    }
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initFlashSaleObserver"))
        disposable.addTo(disposables)
    }

    /**
     * An empty payload clears the flag without rebuilding the bar. A non-empty payload is parsed
     * as JSON, and only an entry with a quote sets the flag and rebuilds the bar; a non-empty
     * payload without a quote leaves the flag as it was.
     */
    private fun observeTradeInApplied() {
        val disposable =
            RxBus.get().receiveEvent("rx_event_trade_in_applied", String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it.isNotEmpty()) {
                        val applied: AppliedEntity = Gson().fromJson(it, AppliedEntity::class.java)
                        if (applied.quote != null) {
                            tradeInApplied = true
                            productResponse?.let { product ->
                                updateBottomBar(product, checkOutViewModel.skuCode)
                            }
                        }
                    } else {
                        tradeInApplied = false
                    }
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initAppliedObserver"))
        disposable.addTo(disposables)
    }

    /**
     * A null activity code becomes "", which turns EASY_UPGRADE off again. Selected options and
     * the random-purchase list are cleared, so the next cart request carries none of them with the
     * easy-upgrade code.
     */
    private fun observeEasyUpgrade() {
        val disposable =
            RxBus.get().receiveEvent("rx_event_easy_upgrade", EUPromoInfo::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    easyUpgradeCode = it.activityCode ?: ""
                    checkOutViewModel.optionCodes.clear()
                    checkOutViewModel.randomPurchaseSkuList.clear()

                    productResponse?.let { product ->
                        updateBottomBar(product, checkOutViewModel.skuCode)
                    }

                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
        disposable.addTo(disposables)
    }

    /**
     * Only a null or empty quote id matters here, and only while trade-in is applied: the flag is
     * cleared and the bar rebuilt. Events with a quote id are ignored.
     */
    private fun observeExchange() {
        val disposable =
            RxBus.get()
                .receiveEvent(
                    "rx_event_update_trad_in_count",
                    CheckOutViewModel.TradeInQuote::class.java
                )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .doOnNext {
                    if (it.quoteId.isNullOrEmpty()) {
                        if (tradeInApplied) {
                            tradeInApplied = false
                            productResponse?.let { product ->
                                updateBottomBar(product, checkOutViewModel.skuCode)
                            }
                        }
                    }
                }
                .subscribe(
                    Functions.emptyConsumer(),
                    RxAction.errorPrint("initExchangeObserver")
                )
        disposable.addTo(disposables)
    }

    private fun observeFlashSale() {
        val disposable =
            RxBus.get().receiveEvent("rx_event_flash_sale_goods", FlashSaleEntity::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    onFlashSaleGoods(it)
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
        disposable.addTo(disposables)
    }

    /**
     * An ended sale clears the promotion codes, so resolveProductType stops returning FLASH_SALE,
     * and the price bar goes back to the selected sku. A running sale stores its stock and codes,
     * then rebuilds the bar and sets the price shown.
     */
    private fun onFlashSaleGoods(flashSale: FlashSaleEntity) {
        val end = flashSale.isFlashSaleEnds
        if (end) {
            // End.
            checkOutViewModel.promName = ""
            checkOutViewModel.promCode = ""

            selectedSku?.let { currentSku ->
                ProductDetailFragmentDataHelper.updatePriceBarSku(currentSku, binding)
            }

            productResponse?.let { product ->
                updateBottomBar(product, checkOutViewModel.skuCode)
            }
        } else {
            // Kept for handleCheckoutResponse, which offers the expired dialog only while it is
            // positive.
            flashSaleQty = flashSale.stock

            checkOutViewModel.promName = flashSale.activityCode ?: ""
            checkOutViewModel.promCode = flashSale.activitySessionCode ?: ""

            // This value, or "" when null, is what updateNowPrice receives below.
            val productCode = flashSale.discountAmount
            val tab = flashSale.activityCode

            // With no activity code the promotion name is now "", so the type cannot be FLASH_SALE
            // and the bar and price stay untouched.
            if (tab == null || tab.isEmpty()) {
                return
            }

            productResponse?.let { product ->
                updateBottomBar(product, checkOutViewModel.skuCode)
            }

            productResponse?.let { product ->
                ProductDetailFragmentDataHelper.updateNowPrice(
                    binding,
                    productCode ?: ""
                )
            }
        }
    }

    /**
     * Each sku chosen elsewhere is applied through skuSelected on the main thread.
     */
    private fun observeMainSkuUpdates() {
        RxBus.get().receiveEvent("rx_event_update_main_product_sku", Sku::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                skuSelected(it)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
            .addTo(disposables)
    }

    /**
     * The base fragment uses this instance as viewModel, which productViewModel and
     * getViewModelValue expose.
     */
    override fun createViewModel(): ProductDetailViewModel {
        return ProductDetailViewModel()
    }

    /**
     * Steps run in order: read the arguments, create the state and price-bar helpers that need the
     * binding, build the views (including the adapter bindProductResponse fills later), then start
     * loading. The view-item report runs right after the load is started, so it sees whatever
     * productResponse held before.
     */
    override fun showFragmentContentView() {
        super.showFragmentContentView()
        productId = arguments?.getString("product_id").toString()

        // Only used to tag the page-start report.
        val sourceFrom: String = arguments?.getString("source_from").toString()
        showGroupOffer = arguments?.getBoolean("isShowGroupOffer", false) ?: false
        val context = context
        // Both helpers need a context and a binding; without either, state layouts are simply not
        // shown.
        stateHelper = if (context != null) {
            binding?.let { DetailFragmentStateHelper(context, it) }
        } else {
            null
        }
        binding?.priceBar?.let { priceBarAnimationHelper = PriceBarAnimationHelper(it) }
        initView()
        requestPage()

        this.context?.let {
            FragmentReportHelper.logViewItem(
                it, productResponse, checkOutViewModel.skuCode
            )
        }

        ReportConversionRateHelper.reportProductDetailPageStartSuccess(
            funId = sourceFrom, skuId = productId
        )
    }

    /**
     * Also the retry action for the error layouts, so a retry repeats the whole path: skeleton,
     * group-offer lookup, data load and cart-count observation.
     */
    private fun requestPage() {
        stateHelper?.showSkeleton()
        loadUserGroupOffer()
        ProductDetailFragmentDataHelper.observeCartCount(
            viewModel, binding, isAdded, disposables
        )
    }

    /**
     * A blank id shows the not-exist layout, whose action leaves to the category page, and hides
     * the skeleton with no request. With login set and the group-offer bar visible, the clear flag
     * comes from the bar instead: openCartOrCheckout passes (true, true), and a visible but
     * inactive bar turns that into loadData(false).
     */
    fun loadDataIfNeeded(needClear: Boolean = true, login: Boolean = false) {

        if (productId.isBlank()) {
            stateHelper?.showNotExist {
                finishToCategory()
            }
            stateHelper?.hideSkeleton()
            return
        }

        if (login && binding?.groupOffer?.visibility == View.VISIBLE) {
            val clear = binding?.groupOffer?.active ?: false
            loadData(clear)
        } else {
            loadData(needClear)
        }
    }

    /**
     * Without login or the group-offer argument, data loads straight away without clearing. With
     * both, a cached non-blank group id that matches the one bound last time also loads without
     * clearing; otherwise the user's group info is fetched first.
     */
    private fun loadUserGroupOffer() {
        // user login.
        if (UserServiceHelper.isLogin() && showGroupOffer) {
            val groupOfferId = viewModel.groupOfferId
            if (productResponse?.groupOfferId == groupOfferId && !groupOfferId.isBlank()) {
                // No need to refresh.
                loadDataIfNeeded(false, false)
                return
            }

            // Get 'groupOfferId'.
            val disposable = viewModel.groupOfferUserInfo
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info: GroupOfferUserInfo ->
                    if (info.status == "1" && info.userGroupCount > 0) {
                        val groupId = info.userGroupName
                        ConfigManager.saveUserGroupInfo(
                            GroupInfoEntity(
                                UserServiceHelper.getUserId() ?: "",
                                groupId,
                                "y",
                                System.currentTimeMillis(),
                                UserServiceHelper.getUserName()
                            )
                        )
                        viewModel.groupOfferId = groupId
                    } else {
                        ConfigManager.saveUserGroupInfo(null)
                        viewModel.groupOfferId = ""
                    }
                }
                .doOnError {
                    viewModel.groupOfferId = ""
                    ConfigManager.saveUserGroupInfo(null)
                }
                .doFinally {
                    loadDataIfNeeded(true, false)
                }
                .subscribe(
                    Functions.emptyConsumer(),
                    RxAction.errorPrint("ProductDetailFragment getUserInfo ")
                )
            disposable.addTo(disposables)
        } else {
            loadDataIfNeeded(false, false)
        }
    }

    /**
     * zip emits once all three requests have answered and fails as soon as any one fails, so one
     * bad request shows an error state for the whole page. The clear flag goes only to the details
     * request. The other fields of the merged response start null, and the invite codes are added
     * afterwards in onProductLoaded.
     */
    private fun loadData(clearRecycler: Boolean) {
        val pageObservable = viewModel.getProductPage(productId)
        val detailsObservable = viewModel.getProductDetails(productId, clearRecycler)
        val reviewsObservable = viewModel.getProductReviews(productId)
        val disposable = Observable.zip(
            pageObservable,
            detailsObservable,
            reviewsObservable
        ) { pageResponse: ProductPageResponse, detailsResponse: ProductDetailsResponse, reviewResponse: ProductReviewResponse ->
            return@zip ProductResponse(pageResponse, detailsResponse, null, reviewResponse, null, null)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                onProductLoaded(response)
            }
            .doOnError {
                onLoadDataError(it)
            }
            .doFinally {
                postLoadComplete()
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("ProductDetailFragment loadData "))
        disposable.addTo(disposables)

    }

    /**
     * Timeouts, unknown hosts and network errors show the network layout; a product that does not
     * exist shows the not-exist layout; anything else shows the server-error layout. Both retry
     * buttons rerun requestPage.
     */
    private fun onLoadDataError(error: Throwable?) {
        if (error is SocketTimeoutException || error is UnknownHostException
            || error is NetworkErrorException
        ) {
            stateHelper?.showNetworkError {
                requestPage()
            }
        } else if (error is MallProductNotExitException) {
            stateHelper?.showNotExist {
                finishToCategory()
            }
        } else {
            stateHelper?.showServerError {
                requestPage()
            }
        }
    }

    /**
     * Invite codes are requested only when the user is logged in and the helper finds product ids
     * that need them. A failed request leaves inviteCodeInfo null, and the page is bound in either
     * case.
     */
    private fun onProductLoaded(response: ProductResponse) {

        val availableCodeProductIds = ProductDetailFragmentDataHelper.collectInviteCodes(response)

        if (availableCodeProductIds.isNotEmpty() && UserServiceHelper.isLogin()
        ) {
            val disposable = viewModel.getAvailableInviteCode(availableCodeProductIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    response.inviteCodeInfo = it.skuInviteCode
                }
                .doOnError {
                    response.inviteCodeInfo = null
                }
                .doFinally {
                    onLoadFinished(response)
                }
                .subscribe(
                    Functions.emptyConsumer(),
                    RxAction.errorPrint("ProductDetailFragment getAvailableInviteCode ")
                )
            disposable.addTo(disposables)
        } else {
            onLoadFinished(response)
        }
    }

    /**
     * Copying the id onto the response lets a later loadUserGroupOffer compare against it and skip
     * another lookup. The state layouts are hidden only after binding.
     */
    private fun onLoadFinished(response: ProductResponse) {
        response.groupOfferId = viewModel.groupOfferId
        bindProductResponse(response)
        stateHelper?.hideAllStateLayouts()
    }

    private fun postLoadComplete() {
        val delay = 500L
        // The delay lets the skeleton stay up for a moment after binding starts.
        postDelayed(delay) {
            stateHelper?.hideSkeleton()
        }
    }

    /**
     * The field is assigned first because helpers called below read productResponse and not this
     * parameter. The sku used throughout is the first main sku's code; with an empty list it is
     * "", checkOutViewModel keeps its previous sku, and updateBottomBar finds no product and
     * leaves the bar unchanged.
     */
    private fun bindProductResponse(c: ProductResponse) {
        productResponse = c

        // title bar.
        updateTitleBar(c)

        val pageResponse = c.pageResponse
        var skuId = ""

        if (pageResponse?.mainSkuList?.isNotEmpty() == true) {
            skuId = c.pageResponse?.mainSkuList?.get(0)?.skuCode ?: ""

            checkOutViewModel.skuCode = skuId
        }


        bindGallery(c, skuId)
        ProductDetailFragmentDataHelper
            .bindInviteCodeButton(context, productResponse, binding, adapter)

        // Joining reloads with a cleared list and saves the flag as true. Leaving reloads without
        // clearing and saves it as false. A change made in the H5 page reloads clearing only when
        // the offer became active. Each action then recomputes the group id sent at checkout.
        ProductDetailFragmentDataHelper.bindGroupOffer(
            binding,
            c.groupOfferId ?: "",
            object : GroupOfferAction {
                override fun onActive() {
                    loadDataIfNeeded()
                    ProductDetailFragmentDataHelper.saveGroupFlag(true)
                    updateGroupOfferView(binding?.groupOffer)
                }

                override fun onActiveOrExitFromH5(isActive: Boolean) {
                    loadDataIfNeeded(isActive, false)
                    updateGroupOfferView(binding?.groupOffer)
                }

                override fun onExit() {
                    loadDataIfNeeded(false, false)
                    ProductDetailFragmentDataHelper.saveGroupFlag(false)
                    updateGroupOfferView(binding?.groupOffer)
                }
            })

        // A pre-sale first sku drops the coupon and delivery modules and is passed to the price
        // bar.
        val presale = isPreSale(c.pageResponse?.mainSkuList?.getOrNull(0))
        updateGroupOfferView(binding?.groupOffer)

        // modules.
        buildModules(
            c, skuId, presale
        )

        // Sku.
        val currentSku = c.pageResponse?.mainSkuList?.getOrNull(0)

        // The 3D button is shown only when the page has a 3D url.
        updateThreeDButtonForSku(currentSku)

        updateThreeDButton(c, false)

        updateBottomBar(c, skuId)

        ProductDetailFragmentDataHelper.bindPriceBar(c, binding, presale)

        ProductDetailFragmentDataHelper.getFloatPriceBarHeight(this, binding)

        ProductDetailFragmentDataHelper.bindProductRibbon(c, binding, adapter)
    }

    /**
     * Refreshes the 3D button from the stored response; the sku passed in is not read.
     */
    private fun updateThreeDButtonForSku(currentSku: ProductPageStoreSkuVO?) {
        productResponse?.run {
            updateThreeDButton(this, false)
        }
    }

    /**
     * ret 1 opens cart or checkout. Error code "331" offers the expired-flash-sale dialog only
     * while flash stock is positive; confirming drops the promotion codes and retries through
     * addToCart, so the item is added without the sale. Any other failure shows the out-of-stock
     * text, or an empty toast when it is missing.
     */
    private fun handleCheckoutResponse(response: HttpMallResponse<*>, isCheckout: Boolean) {
        if (response.ret == 1) {
            openCartOrCheckout(isCheckout)
        } else if (response.errCode == "331" && flashSaleQty > 0) {
            context?.let {
                AppServiceHelper.showFlashSaleExpiredDialog(it) {
                    if (productResponse != null) {
                        checkOutViewModel.promName = ""
                        checkOutViewModel.promCode = ""
                        addToCart(isCheckout)
                    }
                }
            }
        } else {
            ToastUtils.show(AppServiceHelper.getLocalString()?.productOutStock ?: "")
        }
    }

    /**
     * Used for trade-in quotes. One cart item with an error message is enough to show the error
     * dialog, which is created once and reused. With no errors, the item is then added through
     * addToCart.
     */
    private fun handleCartResponse(response: HttpMallResponse<TradeCartResponse>, isCheckout: Boolean) {
        if (response.ret == 1) {
            // cart items that carry an error block the checkout
            val errorCount = response.data?.cartItems
                ?.filter { it.errorMsg != null }
                ?.size ?: 0
            if (errorCount > 0) {
                if (addCartErrorDialog == null) {
                    addCartErrorDialog = AddCartErrorDialog(this)
                }
                addCartErrorDialog?.show()
            } else {
                addToCart(isCheckout)
            }
        } else {
            ToastUtils.show(response.errMsg ?: "")
        }
    }


    /**
     * Only buy-now needs a login; add-to-cart works without one. The random-purchase dialog comes
     * first unless it has already popped, no items exist, or the type is EASY_UPGRADE. Its
     * callback goes through checkoutOrAddToCart for any type. Without the dialog, a logged-in
     * FLASH_SALE tap calls requestCheckout, and every other type calls checkoutOrAddToCart.
     */
    fun handleAddToCart(
        c: ProductResponse,
        isCheckout: Boolean = true,
        productType: ProductType
    ) {
        val needLoginChecked =
            isCheckout && !UserServiceHelper.isLogin()

        val randomItems = RandomPurchaseDataHelper.createRandomPurchaseList(c)

        if (!randomPurchasePopped
            && randomItems.isNotEmpty() && productType != ProductType.EASY_UPGRADE
        ) {
            showRandomPurchaseDialog(c) {
                handleCheckoutAfterRandomPurchase(needLoginChecked, this, isCheckout)
            }
        } else {
            if (needLoginChecked) {
                UserServiceHelper.startLogin(
                    "${getPageName()} ProductCheckout"
                )
            } else if (productType == ProductType.FLASH_SALE) {
                requestCheckout(isCheckout)
            } else {
                checkoutOrAddToCart(isCheckout)
            }
        }
    }

    /**
     * The list is built again from the response; without a context no dialog is shown and the
     * callback never runs.
     */
    private fun showRandomPurchaseDialog(c: ProductResponse, function: () -> Unit) {
        context?.run {
            RandomPurchaseDialogHelper.show(
                this@run,
                SourceType.ADD_TO_CART,
                RandomPurchaseDataHelper.createRandomPurchaseList(c),
                ArrayList(),
                c.pageResponse?.productName ?: "",
                function
            )
        }
    }

    /**
     * Called only with this fragment. The checkout is posted 100 ms after the dialog's callback
     * instead of running inside it.
     */
    private fun handleCheckoutAfterRandomPurchase(
        needLoginChecked: Boolean,
        fragment: ProductDetailFragment,
        isCheckout: Boolean
    ) {

        if (needLoginChecked) {
            UserServiceHelper.startLogin(
                "${fragment.getPageName()} ProductCheckout"
            )
        } else {
            postDelayed(100L) {
                fragment.checkoutOrAddToCart(
                    isCheckout
                )
            }
        }
    }

    /**
     * A non-empty quote id means a trade-in quote, which goes through the trade-cart check first.
     */
    private fun checkoutOrAddToCart(isCheckout: Boolean) {
        if (checkOutViewModel.quoteId.isNotEmpty()) {
            requestCartCheckout(isCheckout)
        } else {
            addToCart(isCheckout)
        }
    }

    /**
     * The trade-cart answer decides between the error dialog and the real add-to-cart.
     */
    private fun requestCartCheckout(isCheckout: Boolean = true) {
        val disposable = viewModel.tradeCart
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .doOnNext {
                handleCartResponse(it, isCheckout)
            }
            .subscribe(
                Functions.emptyConsumer(),
                { logTradeCartError(it) }
            )
        disposable.addTo(disposables)
    }

    /**
     * Flash-sale purchases use their own endpoint, and its answer is checked in
     * handleCheckoutResponse.
     */
    private fun requestCheckout(isCheckout: Boolean = true) {
        val disposable = viewModel.flashSaleCheckout(buildCheckOutInfo(isCheckout))
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .doOnNext {
                handleCheckoutResponse(it, isCheckout)
            }
            .subscribe(
                Functions.emptyConsumer(),
                { logCheckoutError(it) }
            )
        disposable.addTo(disposables)
    }

    /**
     * The error message, or an empty toast when there is none, is shown before logging.
     */
    private fun logCheckoutError(error: Throwable) {
        ToastUtils.show(error.message ?: "")
        RxAction.errorPrint("requestCheckout").accept(error)
    }

    private fun logTradeCartError(error: Throwable) {
        ToastUtils.show(error.message ?: "")
        RxAction.errorPrint("requestTradeCart").accept(error)
    }

    /**
     * Every emitted response opens cart or checkout without a status check here; failures come
     * only through the error callback.
     */
    private fun addToCart(isCheckout: Boolean = true) {
        val disposable =
            viewModel.addToCart(buildCheckOutInfo(isCheckout))
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .doOnNext {
                    openCartOrCheckout(isCheckout)
                }
                .subscribe(
                    Functions.emptyConsumer(),
                    { handleCheckoutError(it) }
                )
        disposable.addTo(disposables)
    }

    /**
     * Only an Errors instance with code "auth.user-not-login" starts login; any other failure
     * shows its message. Every failure is logged.
     */
    private fun handleCheckoutError(it: Throwable) {
        if (it is Errors && it.errCode == "auth.user-not-login") {
            UserServiceHelper.startLogin()
        } else {
            ToastUtils.show(it.message ?: "")
        }
        RxAction.errorPrint("requestCheckout").accept(it)
    }


    /**
     * The main item is added only when a sku code is set, one unit each, with option codes
     * followed by service codes as sub-skus and one unit per gift. Only RelatedProduct entries of
     * the random-purchase list are added. Example: sku "A", options [o1], services [s1], gifts
     * [g1, g2] and one bundle entry give two cart lines: "A" with sub-skus [o1, s1] and two gifts,
     * then the bundle sku with its option codes.
     */
    private fun buildCheckOutInfo(isCheckout: Boolean = true): ProductDetailViewModel.CheckOutInfo {
        val carts = arrayListOf<CartSkuRequestVO>()
        if (checkOutViewModel.skuCode.isNotEmpty()) {
            val colorOptions = arrayListOf<String>()
            colorOptions.addAll(checkOutViewModel.optionCodes)
            colorOptions.addAll(checkOutViewModel.serviceOptionCodes)

            val giftArr = arrayListOf<CartGiftRequestVO>()
            checkOutViewModel.giftSkuCodes.forEach {
                giftArr.add(
                    CartGiftRequestVO().apply {
                        skuCode = it
                        skuCount = 1
                    })
            }

            val mainProductRequestVO = CartSkuRequestVO().apply {
                skuCode = checkOutViewModel.skuCode
                skuCount = 1

                this.activityCode = checkOutViewModel.promName
                this.activitySessionCode = checkOutViewModel.promCode
                this.tradeInAnythingFlag = checkOutViewModel.tradeAnything
                this.subSku = colorOptions

                this.giftSkus = giftArr.toList()
                this.euActivityCode = easyUpgradeCode
            }
            carts.add(mainProductRequestVO)
        }

        checkOutViewModel.randomPurchaseSkuList.filterIsInstance<CheckOutViewModel.RelatedProduct>().forEach {
            val recommendedOptions = arrayListOf<String>()
            // Bundle items take their option codes from the matching product and sku in
            // productWithMobiles. No match, or a null code, gives an empty list or "" entries.
            if (it.type == com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.ProductType.BUNDLE.value) {
                // Recommended products.
                productResponse?.pageResponse?.productWithMobiles?.run {
                    this.find { product -> product.productCode == it.productCode }?.run {
                        this.skuWithMobiles?.find { sku -> sku.skuCode == it.skuCode }
                            ?.run {
                                this.options?.forEach { option ->
                                    recommendedOptions.add(option.skuCode ?: "")
                                }
                            }
                    }
                }
            }

            val rpCart = CartSkuRequestVO().apply {
                skuCode = it.skuCode ?: ""
                skuCount = 1
                subSku = recommendedOptions
            }
            carts.add(rpCart)
        }

        // The quote id and trade-anything flag are sent on the whole request as well as on the
        // main item.
        val checkOutInfo = ProductDetailViewModel.CheckOutInfo().apply {
            this.carItems = carts
            this.buyNow = isCheckout
            this.quoteId = checkOutViewModel.quoteId
            this.tradeInAnythingFlag = checkOutViewModel.tradeAnything
        }

        return checkOutInfo
    }

    private fun initLargeImageGallery() {
        // The system UI flag is changed only when the gallery reports browse status 6.
        binding?.galleryViewPager?.setOnBrowseStatusListener {
            if (it == 6) {
                activity?.run {
                    val showOptions: Int = window.decorView.systemUiVisibility
                    // clear SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    window.decorView.systemUiVisibility =
                        showOptions and 0x400.inv()
                }
            }
        }

        // The delegate wraps the gallery pager; gallery item clicks use it to open images full
        // size.
        binding?.galleryViewPager?.let {
            largeImgDelegate =
                ProductDetailViewLargeImgDelegate(it)
        }
    }

    /**
     * With no 3D url an empty string is opened; the analytics event is sent in any case.
     */
    private fun initView3DClick() {
        binding?.threeDView?.setOnClickListener {
            context?.let {
                WebServiceHelper.startWeb(
                    it, productResponse?.pageResponse?.threeDUrl ?: ""
                )
            }

            AnalyticsHelper.onEvent(
                "Product_Image", mapOf(
                    "current_screen" to "Product Details Page + ${
                        productResponse?.pageResponse?.productName ?: ""
                    }",
                    "button_name" to "View 3D button",
                    "model" to "3D button"
                )
            )
        }
    }

    /**
     * The badge count arrives as text and is converted to an Int here.
     */
    private fun updateCartBadge(count: String) {
        binding?.titleBar?.run {
            this.updateBadge(count.toInt(), isAdded)
        }
    }

    /**
     * Does nothing when the button is already in the target state: shown and asked to show, or
     * gone and asked to hide. Otherwise the view is made visible first so the fade can be seen,
     * any running fade is cancelled, and a 150 ms alpha fade starts; a hide sets GONE only when
     * the fade ends.
     */
    private fun animateThreeDButton(isShow: Boolean) {
        val viewThreeD = this.binding?.threeDView ?: return

        if (viewThreeD.visibility == View.VISIBLE && isShow) {
            return
        } else if (viewThreeD.visibility == View.GONE && !isShow) {
            return
        }
        viewThreeD.visibility = View.VISIBLE

        threeDAnimator?.cancel()
        threeDAnimator = if (isShow) {
            ObjectAnimator.ofFloat(viewThreeD, "alpha", 0.0f, 1.0f)
        } else {
            ObjectAnimator.ofFloat(viewThreeD, "alpha", 1.0f, 0.0f)
        }
        threeDAnimator?.duration = 150
        threeDAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (!isShow) {
                    binding?.threeDView?.visibility = View.GONE
                }
            }
        })
        threeDAnimator?.start()
    }

    /**
     * A missing url hides the button no matter what isHidden says.
     */
    private fun updateThreeDButton(c: ProductResponse, isHidden: Boolean) {
        val r3d = c.pageResponse?.threeDUrl
        if (r3d.isNullOrEmpty()) {
            animateThreeDButton(false)
            return
        }

        if (isHidden) {
            animateThreeDButton(false)
            return
        }

        animateThreeDButton(true)
    }

    /**
     * On a pad the gallery is fixed at 260 dp high. Images come from the first image group of type
     * 1, and from its content for this sku code; with no match the gallery is empty. urls keeps
     * the same order as items, so a clicked position indexes the right full-size image.
     */
    private fun bindGallery(c: ProductResponse, colorCode: String) {
        if (SplitUtils.isPad()) {
            val layoutParams = binding?.gallery?.layoutParams
            layoutParams?.height = SizeUtils.dp2px(260f)
            binding?.gallery?.run {
                this.layoutParams = layoutParams
            }
        }
        binding?.gallery?.setListView(binding?.recyclerView)
        val items = arrayListOf<GalleryItem>()
        val urls = arrayListOf<String>()
        c.pageResponse?.productPageImages?.find {
            it.type == 1
        }?.run {
            this.productPageImageContents?.find {
                it.skuCode == colorCode
            }?.run {
                this.images?.forEach {
                    items.add(GalleryItem(it))
                    urls.add(it)
                }
            }
        }

        val galleryEntity = GalleryEntity(items = items).apply {
            this.action = object : GalleryAction {
                override fun onBind(position: Int, data: GalleryItem) {}

                override fun itemClick(position: Int, data: GalleryItem) {
                    getLargeImgDelegateValue()?.showImages(
                        position,
                        urls,
                        null,
                        null
                    )
                    AnalyticsHelper.onEvent(
                        "Product_Image",
                        mapOf(
                            "current_screen" to "Product Details Page +  ${
                                c.pageResponse?.productName ?: ""
                            }",
                            "model" to "image"
                        )
                    )
                }
            }
        }
        binding?.gallery?.setData(galleryEntity)
    }

    /**
     * The recycler setup creates the adapter, so it has to run before initDataHelper, which is
     * given that adapter.
     */
    private fun initView() {
        initTitleBar(false)
        initLargeImageGallery()
        initScrollListener()
        initRecyclerView()

        if (isCnApp) {
            initDataHelper()
        }
        initView3DClick()
    }

    private fun initDataHelper() {
        ProductDetailFragmentDataHelper.setupContactLink(
            binding, disposables, context, adapter
        )
    }


    /**
     * Runs on every scroll of the outer scroll view. The sticky anchor is the item one position
     * after the price module and is kept from an earlier pass when that item is not laid out now.
     */
    private fun initScrollListener() {
        binding?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->

            // scroller view.
            moduleAnimationHelper.updateAnimatedModules(
                adapter,
                binding?.recyclerView
            )

            // sticky.
            val priceModulePosition =
                adapter?.data?.indexOfFirst { item ->
                    item.moduleId == ModuleType.PRICE_MODULE.ordinal
                }
            if (priceModulePosition != null && priceModulePosition >= 0) {
                stickyView =
                    binding?.recyclerView?.findViewHolderForAdapterPosition(
                        priceModulePosition + 1
                    )?.itemView
            }

            val sticky = stickyView
            if (sticky != null && shouldShowPriceBar()) {
                // Example: scrollY 900, old 880, anchor top 500, gallery 300 gives 100 here and 20
                // below, so the bar is shown. Scrolling up with the anchor back below the gallery
                // hides it, and mixed signs leave it as it is.
                val normalPriceBarTop: Int =
                    scrollY - (sticky.top + binding!!.gallery.height)

                val stickyPriceBarTop: Int = scrollY - oldScrollY

                if (stickyPriceBarTop > 0 && normalPriceBarTop >= 0) {
                    if (binding?.priceBar?.visibility != View.VISIBLE) {
                        binding?.priceBar?.visibility = View.VISIBLE
                        priceBarAnimationHelper?.show()
                    }
                } else if (stickyPriceBarTop < 0 && normalPriceBarTop <= 0) {
                    if (binding?.priceBar?.visibility != View.GONE) {
                        binding?.priceBar?.visibility = View.GONE
                        priceBarAnimationHelper?.hide()
                    }
                }
            }
        })
    }

    // A blind sale below 40 progress keeps the sticky price bar off.
    private fun shouldShowPriceBar(): Boolean {
        // Only the first activity of the current sku counts, and a null progress counts as 0.
        val activityList =
            productResponse?.detailsResponse?.activities?.get(checkOutViewModel.skuCode)
        if (!activityList.isNullOrEmpty()) {
            val activityDetail = activityList[0]
            val progress = activityDetail.progress ?: 0
            if (activityDetail.activityType == 1 && progress < 40) {
                return false
            }
        }
        return true
    }

    /**
     * The custom layout manager takes dp_56 off any positive measured height once reloadRecycler
     * is set; a zero height passes unchanged.
     */
    private fun initRecyclerView() {

        recyclerView = this.binding?.recyclerView
        val detailAdapter = ProductDetailAdapter(
            this,
            checkOutViewModel,
            viewModel
        )
        adapter = detailAdapter

        recyclerView?.adapter = detailAdapter
        recyclerView?.layoutManager =
            object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                override fun setMeasuredDimension(widthSize: Int, heightSize: Int) {
                    val offset =
                        if (reloadRecycler) {
                            resources.getDimensionPixelSize(com.heytap.store.base.core.R.dimen.dp_56)
                        } else {
                            0
                        }
                    super.setMeasuredDimension(
                        widthSize,
                        if (heightSize > 0) heightSize.minus(offset)
                        else heightSize
                    )
                }
            }

        // current adds up every dy, up and down, and is never reset; once it passes the dp_56
        // title height, each scroll checks whether the specs-compare module is visible.
        var current = 0
        val titleBarHeight = resources.getDimensionPixelSize(com.heytap.store.base.core.R.dimen.dp_56)
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                current += dy
                if (current > titleBarHeight) {
                    checkSpecsCompareVisibility()
                }
            }
        })
    }

    /**
     * Clearing the composite also ends the observers made at construction; the current checkout
     * model's own subscriptions and the open dialogs are closed too.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.bottomBar?.release()
        disposables.clear()
        checkOutViewModel.clearDisposables()
        addCartErrorDialog?.dismiss()
        TradeInDialogHelper.dismissDialog()
    }

    /**
     * Set by openWebPage, so returning from that page reloads the product once.
     */
    override fun onResume() {
        super.onResume()

        if (needRefreshOnResume) {
            loadDataIfNeeded()
            needRefreshOnResume = false
        }
    }

    /**
     * The event is sent with an empty payload on every stop, not only when the fragment is
     * destroyed.
     */
    override fun onStop() {
        super.onStop()

        RxBus.get().sendEvent("rx_event_product_derail_destroy", "")
    }

    /**
     * The host activity finishes, the category page opens from it, and the start is reported.
     */
    private fun finishToCategory() {
        activity?.run {
            finish()
            CateGoryServiceHelper.startCategory(
                this, "productDetail"
            )
            ReportConversionRateHelper.reportCategoryPageStart("productDetail")
        }
    }

    /**
     * Config type 2 serves buy-now and type 1 the cart; the first uri of the matching entry is
     * opened, and nothing opens when it is missing or empty. Then, if still attached, the checkout
     * model is replaced (with its subscriptions disposed and the adapter moved to the new one),
     * the easy-upgrade and random-purchase state reset, and the page reloads as after a login.
     */
    private fun openCartOrCheckout(isCheckout: Boolean) {
        if (isCheckout) {
            val config = this.findCheckoutConfig(2)
            config?.run {
                val arr = this.uriList
                if (!arr.isNullOrEmpty()) {
                    context?.let {
                        WebServiceHelper.startWeb(
                            it, arr[0]
                        )

                        ReportConversionRateHelper.reportCheckOutPageStartSuccess(
                            "productDetailCheckOut"
                        )
                    }
                }
            }
        } else {
            val config = findCheckoutConfig(1)?.uriList
            config?.run {
                if (this@run.isNotEmpty()) {
                    context?.let {
                        WebServiceHelper.startWeb(
                            it, this[0]
                        )

                        ReportConversionRateHelper.reportCartPageStartSuccess(
                            "productDetailCart"
                        )
                    }
                }
            }
        }

        activity?.run {
            checkOutViewModel.clearDisposables()
            val model = CheckOutViewModel()
            checkOutViewModel = model
            easyUpgradeCode = ""
            adapter?.checkOutViewModel = model
            randomPurchasePopped = false
            loadDataIfNeeded(true, true)
        }
    }

    /**
     * Returns the first entry with the given type, or null when the list or a match is missing.
     */
    private fun findCheckoutConfig(type: Int): CartCheckoutConfig? {
        val checkoutConfig = productResponse?.pageResponse?.checkoutList
        checkoutConfig ?: return null

        for (item in checkoutConfig) {
            if (item.type == type) {
                return item
            }
        }
        return null
    }

    /**
     * Rebuilds the bar for one sku; with no details entry for that code it returns and the bar
     * keeps its old content. The listener is replaced on each call and captures this response and
     * type, so any change to the type needs another call, which is why the event handlers call
     * this method.
     */
    private fun updateBottomBar(
        c: ProductResponse,
        colorCode: String
    ) {
        val detailVO = c.detailsResponse?.products?.find { it.skuCode == colorCode }
        detailVO ?: return

        val productType = resolveProductType(
            detailVO, colorCode
        )

        val status = detailVO.skuStatus
            ?: ProductCenterStatus.OPEN_SALE.value

        val isJoined: Boolean = detailVO.memberInfo?.memberLevels?.isNotEmpty() == true

        var userLevel = ""

        // Picks the entry with the lowest level number. Example: levels (3, "Gold") then (1,
        // "Silver") start at Gold, and 1 < 3 switches to Silver. A null level counts as 0.
        if (isJoined) {
            var level =
                detailVO.memberInfo?.memberLevels!![0].level ?: 0
            userLevel = detailVO.memberInfo?.memberLevels!![0].levelName ?: ""
            detailVO.memberInfo?.memberLevels?.forEach {
                if ((it.level ?: 0) < level) {
                    userLevel = it.levelName ?: ""
                    level = it.level ?: 0
                }
            }
        }

        if (userLevel.isEmpty()) {
            userLevel = "Red cable explorer"
        }

        var isClubMember = detailVO.memberInfo?.userLevelReached ?: false
        // Logged-out users are always treated as club members here.
        if (!UserServiceHelper.isLogin()) {
            isClubMember = true
        }

        var progress = 0
        var saleTime = 0L
        var countDownTime = 0L

        // Progress, countdown and sale time come from the first activity of the sku, and stay 0
        // without one.
        val activityDetailVOList = c.detailsResponse?.activities?.get(colorCode)
        if (!activityDetailVOList.isNullOrEmpty()) {
            progress = activityDetailVOList[0].progress ?: 0
            countDownTime =
                activityDetailVOList[0].countDownTime ?: 0L
            saleTime = activityDetailVOList[0].saleTime ?: 0L
        }

        var flashSaleTime = detailVO.openSaleTime

        // For pre-orders the time comes from the delivery entry for the sku: each shipping entry
        // of type 1, 2 or 5 overwrites it, so the last one wins, and a null etd becomes 0. Blind
        // and deposit sales use the activity sale time instead.
        if (productType == ProductType.PRE_ORDER) {
            c.deliveryResponse?.products?.find { it.skuCode == colorCode }?.run {
                this.shippingList?.run {
                    this.forEach {
                        val shippingType = it.shippingType
                        if (shippingType == 1 || shippingType == 2 || shippingType == 5) {
                            flashSaleTime = it.etd ?: 0L
                        }
                    }
                }
            }
        } else if (productType == ProductType.BLIND_SALE || productType == ProductType.DEPOSIT_SALE) {
            flashSaleTime = saleTime
        }

        // A null start time is sent as -1. Stock status 0 (out of stock) and remind status 1 map
        // to true. The invite-code flag is negated, so true means no invite code exists for this sku.
        val bottomBarInfo = BottomBarInfo(
            productType,
            status,
            detailVO.stockStatus == 0,
            detailVO.notifyMe == 1,
            flashSaleTime ?: -1L,
            isClubMember,
            userLevel,
            c.pageResponse?.supportBuyNow ?: false,
            c.pageResponse?.supportAddToCart ?: false,
            c.pageResponse?.bottomBarButtonText ?: "",
            c.pageResponse?.bottomBarTitle ?: "",
            progress,
            countDownTime,
            !ProductDetailFragmentDataHelper.isInviteCodeValid(c.inviteCodeInfo, colorCode),
            c.pageResponse?.stockOutDesc ?: ""
        )

        binding?.bottomBar?.setData(BottomBarHelper.buildBottomBarEntity(bottomBarInfo))

        binding?.bottomBar?.listener = (object : ProductBottomBarListener {
            override fun onAddCartClick() {
                handleAddToCart(c, false, productType)
            }

            override fun onBuyNowClick() {
                handleAddToCart(c, true, productType)
            }

            override fun onRemindMeClick() {
                showNotifyDialog(c)
            }

            override fun onOrderHistoryClick() {
                context?.let {
                    WebServiceHelper.startWeb(it, getOrderHistoryUrl())
                }
            }
        })
    }

    /**
     * Without a context nothing is shown. A pre-sale first sku opens a subscribe dialog with the
     * selected sku's id; otherwise a notify dialog opens with the checkout sku code. App type 0
     * chooses one variant of each.
     */
    fun showNotifyDialog(response: ProductResponse) {
        if (context == null) {
            return
        }
        val preSale = isPreSale(response.pageResponse?.mainSkuList?.get(0))
        if (preSale) {
            val productName = response.pageResponse?.productName ?: ""
            if (Dispatcher.getDispatcher().appType == 0) {
                SubscribeCodeVerifyDialog(this, productName, selectedSku?.id ?: "").show()
            } else {
                SubscribeEmailDialog(this, productName, selectedSku?.id ?: "").show()
            }
        } else if (Dispatcher.getDispatcher().appType == 0) {
            NotifyMeDialogNew(
                this,
                response.pageResponse?.productName ?: "",
                checkOutViewModel.skuCode
            ).show()
        } else {
            NotifyMeDialog(
                this,
                response.pageResponse?.productName ?: "",
                checkOutViewModel.skuCode
            ).show()
        }
    }

    /**
     * Checks run in a fixed order, and the first match wins: pre-sale, easy upgrade,
     * trade-anything, flash sale (both promotion codes set), then trade-in. Example: with an
     * easy-upgrade code and flash codes both set, the result is EASY_UPGRADE.
     */
    private fun resolveProductType(
        detail: ProductDetailVO,
        colorCode: String
    ): ProductType {
        if (isPreSale(productResponse?.pageResponse?.mainSkuList?.get(0))) {
            return ProductType.SIMPLIFY_DETAIL
        }

        if (easyUpgradeCode.isNotEmpty()) {
            return ProductType.EASY_UPGRADE
        }
        if (checkOutViewModel.tradeAnything) {
            return ProductType.TRADE_ANYTHING
        }
        if (checkOutViewModel.promName.isNotEmpty()
            && checkOutViewModel.promCode.isNotEmpty()
        ) {
            return ProductType.FLASH_SALE
        }
        if (tradeInApplied && detail.tradeInType != 0) {
            return ProductType.TRADE_IN
        }

        // The base type is chosen from member info, then invite-code purchase, then sales type 1.
        // An activity of type 1 or 0 on the sku overrides it with BLIND_SALE or DEPOSIT_SALE.
        var productType = ProductType.COMMON

        if (detail.memberInfo != null) {
            productType = ProductType.RED_CABLE_EXPLORER
        } else if (detail.purchaseType == PurchaseType.INVITE_CODE.type) {
            productType = ProductType.INVITE_CODE
        } else if (detail.salesType == 1) {
            productType = ProductType.PRE_ORDER
        }

        val initialList = productResponse?.detailsResponse?.activities?.get(colorCode)

        if (initialList?.isNotEmpty() == true) {
            val initialDetail = initialList[0]
            if (initialDetail.activityType == 1) {
                productType = ProductType.BLIND_SALE
            } else if (initialDetail.activityType == 0) {
                productType = ProductType.DEPOSIT_SALE
            }
        }
        return productType
    }

    /**
     * The title bar switches to multi-product mode only when the page lists products to switch to.
     */
    private fun updateTitleBar(c: ProductResponse) {
        binding?.titleBar?.updateTitle(c.pageResponse?.productName ?: "")
        val multi = c.pageResponse?.switchedProductInfos
        if (!multi.isNullOrEmpty()) {
            initTitleBar(true)
        }
    }

    /**
     * Rebuilds the whole title bar entity. initView calls it first in single mode, before any data
     * exists, and updateTitleBar calls it again in multi mode.
     */
    private fun initTitleBar(multiModel: Boolean) {
        val titleBar = binding?.titleBar ?: return

        val entity = ProductTitleBarEntity()
        entity.title = ""
        entity.action = (
            object :
                ProductTitleBarAction {
                override fun onLeftIconClick() {
                    // Back goes through the activity's back dispatcher, which needs the context to
                    // be a ProductDetailActivity.
                    context?.let {
                        (it as ProductDetailActivity).onBackPressedDispatcher.onBackPressed()
                    }
                }

                override fun onRightIconClick() {
                    context?.let {
                        WebServiceHelper.startShoppingCart(it)
                    }

                    AnalyticsHelper.onEvent(
                        "Shopping_bag",
                        mapOf(
                            "current_screen" to "Product Details Page + ${
                                getProductResponseValue()?.pageResponse?.productName ?: ""
                            }",
                            "function_name" to "Shopping Cart Entry"
                        )
                    )

                }
            }
        )
        entity.multiProductComponentMode = multiModel
        entity.itemClickListener = (
            object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // A tap on a position the page no longer lists does nothing. Otherwise the
                    // product's detail url gets its productCode as a query parameter and opens as
                    // an inner H5 action.
                    val response = getProductResponseValue() ?: return
                    val switchedProductInfoResponse =
                        response.pageResponse?.switchedProductInfos?.getOrNull(position)
                            ?: return
                    // switch product detail.
                    val targetUrl =
                        Uri.parse(switchedProductInfoResponse.productDetailUrl)
                            .buildUpon()
                    targetUrl.appendQueryParameter(
                        "productCode",
                        switchedProductInfoResponse.productCode
                    )
                    AppServiceHelper.actionResponse(
                        ActionResponse(
                            type = "H5_INNER",
                            uri = targetUrl.toString(),
                            text = ""
                        ),
                        requireContext()
                    )
                }
            })

        entity.multiProductEntity.clear()
        productResponse?.pageResponse?.switchedProductInfos?.forEach {
            entity.multiProductEntity.add(
                MultiProductEntity().apply {
                    // The entry whose product code equals the current product is marked selected.
                    this.isSelect = it.productCode == productResponse?.pageResponse?.productCode
                    this.title = it.productName ?: ""
                })
        }

        titleBar.setData(entity)
    }

    /**
     * Modules appear in this fixed order and each gets the whole response. A module's id is its
     * ModuleType ordinal, so reordering that enum changes the ids that the scroll and visibility
     * lookups search for. The easy-upgrade check reads checkOutViewModel.skuCode, which
     * bindProductResponse sets before this call.
     */
    private fun buildModules(
        c: ProductResponse,
        colorCode: String,
        preSale: Boolean
    ) {
        val modules = ArrayList<ProductModuleEntity>()

        modules.add(ProductModuleEntity(ModuleType.SPECS_COMPARE_MODULE.ordinal, c))

        // flash sale.
        modules.add(ProductModuleEntity(ModuleType.FLASH_SALE.ordinal, c))

        // pre sale.
        modules.add(ProductModuleEntity(ModuleType.PRE_SALE.ordinal, c))

        // price.
        modules.add(ProductModuleEntity(ModuleType.PRICE_MODULE.ordinal, c))

        // rcc benefits.
        if (c.pageResponse?.showMemberLevBenefit == true) {
            modules.add(ProductModuleEntity(ModuleType.RCC_BENEFITS.ordinal, c))
        }

        // sku.
        modules.add(ProductModuleEntity(ModuleType.SKU_MODULE.ordinal, c))

        if (!c.pageResponse?.operatorInfo.isNullOrEmpty()) {
            modules.add(ProductModuleEntity(ModuleType.OPERATOR.ordinal, c))
        }

        // trade in module.
        if (c.pageResponse?.supportTradeIn == true) {
            modules.add(ProductModuleEntity(ModuleType.TRADE_IN_MODULE.ordinal, c))
        }

        // easy upgrade.
        if (c.pageResponse?.showEasyUpgrade == true) {
            if (c.detailsResponse?.getProductPrice(checkOutViewModel.skuCode)?.easyUpgradePromoInfo != null) {
                modules.add(ProductModuleEntity(ModuleType.EASY_UPGRADE.ordinal, c))
            }
        }

        // coupons.
        if (!preSale) {
            // Coupons and delivery are left out for pre-sale products.
            modules.add(
                ProductModuleEntity(
                    ModuleType.DISCOUNT_MODULE.ordinal,
                    c
                )
            )
        }

        // bank offer module.
        if (!c.pageResponse?.productBankInfo.isNullOrEmpty()) {
            modules.add(ProductModuleEntity(ModuleType.BANK_OFFER_MODULE.ordinal, c))
        }

        // benefits.
        modules.add(
            ProductModuleEntity(
                ModuleType.BENEFITS_MODULE.ordinal,
                c
            )
        )

        // Insurance.
        if (!c.pageResponse?.productInsurance?.insuranceSkuList.isNullOrEmpty()) {
            modules.add(ProductModuleEntity(ModuleType.INSURANCE_MODULE.ordinal, c))
        }

        if (!c.pageResponse?.productPaidMember?.paidMemberSkuList.isNullOrEmpty()) {
            modules.add(
                ProductModuleEntity(ModuleType.RCC_MODULE.ordinal, c)
            )
        }

        // Delivery module.
        if (!preSale) {
            modules.add(ProductModuleEntity(ModuleType.DELIVERY_MODULE.ordinal, c))
        }

        // video commerce.
        if (!c.pageResponse?.videoCommerces.isNullOrEmpty()) {
            modules.add(ProductModuleEntity(ModuleType.VIDEO_COMMERCE_MODULE.ordinal, c))
        }

        // official.
        if (!c.pageResponse?.afterSales.isNullOrEmpty()) {
            modules.add(ProductModuleEntity(ModuleType.OFFICIAL_MODULE.ordinal, c))
        }

        // regular list.
        modules.add(ProductModuleEntity(ModuleType.REGULAR_LIST_MODULE.ordinal, c))

        // box.
        if (!c.pageResponse?.box.isNullOrEmpty()) {
            modules.add(ProductModuleEntity(ModuleType.BOX_MODULE.ordinal, c))
        }

        // More benefits.
        modules.add(
            ProductModuleEntity(
                ModuleType.BENEFITS_DETAILS_MODULE.ordinal,
                c
            )
        )

        // Features.
        modules.add(ProductModuleEntity(ModuleType.HIGHLIGHT_MODULE.ordinal, c))

        // comment.
        if (c.pageResponse?.showReview == true) {
            if (!c.reviewResponse?.reviewList.isNullOrEmpty()) {
                modules.add(ProductModuleEntity(ModuleType.COMMENT_MODULE.ordinal, c))
            }
        }

        // FAQ.
        if (!c.pageResponse?.faqs.isNullOrEmpty()) {
            modules.add(ProductModuleEntity(ModuleType.FAQ_MODULE.ordinal, c))
        }

        // Feedback.
        modules.add(
            ProductModuleEntity(
                ModuleType.FEEDBACK_MODULE.ordinal,
                c
            )
        )
        adapter?.setList(modules)
    }

    /**
     * A missing sku counts as not pre-sale.
     */
    private fun isPreSale(currentSku: ProductPageStoreSkuVO?): Boolean {
        return currentSku?.run {
            SaleStatus.PRE_SALE.status == this.saleStatus
        } ?: false
    }

    /**
     * A new sku drops any applied trade-in, then updates the price bar, gallery images, bottom bar
     * and 3D button for it. The invite code is used only when the sku's entry has status 1;
     * otherwise it becomes "".
     */
    private fun skuSelected(
        currentSku: Sku
    ) {
        tradeInApplied = false
        selectedSku = currentSku
        ProductDetailFragmentDataHelper.updatePriceBarSku(currentSku, binding)
        // gallery.
        productResponse?.run {
            bindGallery(this, currentSku.id)
        }
        productResponse?.run {
            updateBottomBar(this, currentSku.id)
        }
        updateThreeDButtonForSku(currentSku.product)
        val inviteCode = productResponse?.inviteCodeInfo
            ?.get(currentSku.product.skuCode)
        checkOutViewModel.invite = (
            if (inviteCode != null && inviteCode.inviteStatus == 1) {
                inviteCode.inviteCode
            } else {
                ""
            }
        )
    }

    /**
     * The id is sent at checkout only while the bar is visible and active; in every other case it
     * is "".
     */
    private fun updateGroupOfferView(g: GroupOfferView?) {
        val groupOfferId: String =
            if (g != null && g.visibility == View.VISIBLE && g.active) {
                productResponse?.groupOfferId ?: ""
            } else {
                ""
            }

        checkOutViewModel.groupOfferId = groupOfferId
    }

    /**
     * Does nothing when the module is absent or its item is not laid out.
     */
    fun checkSpecsCompareVisibility() {
        val position =
            this.adapter?.data?.indexOfFirst { item ->
                item.moduleId == ModuleType.SPECS_COMPARE_MODULE.ordinal
            }

        if (position != null && position >= 0) {
            val itemView =
                this.binding?.recyclerView?.findViewHolderForAdapterPosition(position)?.itemView
            itemView ?: return

            checkTitleBarBtnStyle(
                itemView
            )
        }

    }

    /**
     * Any visible part of the specs-compare item shows the 3D button; once it scrolls fully out of
     * view, the button is hidden.
     */
    private fun checkTitleBarBtnStyle(
        itemView: View
    ) {
        val currentView = Rect()
        if (itemView.getLocalVisibleRect(currentView)) {
            // Visible.
            productResponse?.run {
                updateThreeDButton(this, false)
            }
        } else {
            productResponse?.run {
                updateThreeDButton(this, true)
            }
        }
    }

    fun setMemberLevelValue(u: MemberLevel?) {
        memberLevel = u
    }

    fun setScrollOffsetValue(x: Int) {
        scrollOffset = x
    }

    companion object {
        /**
         * Packs the three values under the argument keys that showFragmentContentView reads.
         */
        fun createInstance(productId: String, sourceFrom: String, showGroupOffer: Boolean): ProductDetailFragment {
            return ProductDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "product_id", productId
                    )
                    putString(
                        "source_from", sourceFrom
                    )
                    putBoolean(
                        "isShowGroupOffer", showGroupOffer
                    )
                }
            }
        }
    }

    fun getScrollOffsetValue(): Int {
        return scrollOffset
    }

    fun getDisposablesValue(): CompositeDisposable {
        return disposables
    }

    fun getProductId(): String {
        return productId
    }

    fun getProductResponseValue(): ProductResponse? {
        return productResponse
    }

    fun getMemberLevelValue(): MemberLevel? {
        return memberLevel
    }

    fun getLargeImgDelegateValue(): ProductDetailViewLargeImgDelegate? {
        return largeImgDelegate
    }

    /**
     * The offset is the top view plus the group-offer bar plus the gallery, minus scrollOffset.
     * Example: 100 + 50 + 300 - 20 = 430 px.
     */
    fun scrollToModule(i: Int) {
        val topHeight: Int = binding?.topView?.height ?: 0
        val groupOfferHeight: Int = binding?.groupOffer?.height ?: 0
        ProductDetailFragmentViewScrollHelper.scrollToModule(
            i,
            topHeight + groupOfferHeight - scrollOffset + (binding?.gallery?.height ?: 0),
            adapter,
            binding
        )
    }

    /**
     * The flag is set before leaving so that onResume reloads, which picks up invite codes gained
     * on that page.
     */
    fun openWebPage() {
        needRefreshOnResume = true
        WebServiceHelper.startWeb(
            requireContext(),
            ProductDetailFragmentDataHelper.buildInviteCodeUrl()
        )
    }

    fun getViewModelValue(): ProductDetailViewModel {
        return viewModel
    }

    /**
     * Built from the current store domain over https, followed by the fixed order-history path.
     */
    fun getOrderHistoryUrl(): String {
        val mallDomain: String = AppServiceHelper.getCurrentStoreDomain()
        val sb = StringBuilder()
        sb.append("https://")
        sb.append(mallDomain)
        sb.append("/sales/order/history#/")
        return sb.toString()
    }
}
