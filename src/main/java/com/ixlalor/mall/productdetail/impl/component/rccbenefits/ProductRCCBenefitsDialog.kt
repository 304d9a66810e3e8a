/*
 * Shows a bottom-sheet dialog with member-level benefits for the product's selected SKU: one
 * banner per level and, for each level, rows for discounts, coupons, services and red-coin
 * savings. On creation it picks a default SKU and loads benefit data. Logged-in users get member
 * level, points and benefits zipped together; logged-out users get benefits alone. SKU events on
 * the RxBus, sign-in changes and successful coupon claims all update the shared fields (skuCode,
 * memberLevel, userPointInfo, benefitResponse) and end in updateBenefitsView, which rebuilds
 * everything and rebinds the view. Every subscription is added to the fragment's disposables, so
 * it lives as long as the fragment, not the dialog.
 */
package com.ixlalor.mall.productdetail.impl.component.rccbenefits

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager

import com.heytap.store.base.core.R
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.productdetail.impl.api.response.MemberBenefitType
import com.ixlalor.mall.productdetail.impl.api.response.MemberLevBenefit
import com.ixlalor.mall.productdetail.impl.api.response.MemberLevel
import com.ixlalor.mall.productdetail.impl.api.response.ProductBenefitEntity
import com.ixlalor.mall.productdetail.impl.api.response.ProductBenefitResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductDetailsResponse
import com.ixlalor.mall.productdetail.impl.api.response.PromoStatusType
import com.ixlalor.mall.productdetail.impl.api.response.RedCoinsAmountResponseVO
import com.ixlalor.mall.productdetail.impl.api.response.UserPointInfoVO
import com.ixlalor.mall.productdetail.impl.component.rccbenefits.banner.BenefitBanner
import com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit.ItemBenefit
import com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit.ItemBenefitsEntity
import com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit.RCCBenefitsView
import com.ixlalor.mall.productdetail.impl.component.sku.Sku
import com.ixlalor.mall.productdetail.impl.component.sku.SkuConverterUtils
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import kotlin.math.min

/**
 * The fragment supplies the view model, the loaded product response and the disposable container.
 * Subscriptions start in init, before onCreate, so SKU and sign-in events can change fields before
 * the dialog is shown.
 */
class ProductRCCBenefitsDialog(context: Context, private var fragment: ProductDetailFragment) :
    Dialog(context, R.style.Dialog_Bottom) {
    /**
     * Created with the dialog and only assigned here, so updateBenefitsView can bind to it at any
     * time, even before onCreate sets it as the content view.
     */
    private var benefitsView: RCCBenefitsView? = RCCBenefitsView(context)
    /**
     * Key into both benefit.skuBenefits and getProductPrice; it is set by the default pick in
     * onCreate and replaced by each main-SKU event.
     */
    private var skuCode: String? = null
    /**
     * Stays null when logged out or not yet loaded; the builders then treat the user's level as 0.
     */
    private var memberLevel: MemberLevel? = null
    private var userPointInfo: UserPointInfoVO? = null
    private var benefitResponse: ProductBenefitResponse? = null
    private var currencyCode: String? = null
    /**
     * Lets the sign-in subscriber ignore the first emission, which only reports the current state.
     */
    private var signInStatusReceived: Boolean = false

    init {
        subscribeMainSkuUpdate()
        subscribeSignInStatus()
    }

    private fun subscribeMainSkuUpdate() {
        // Each new main SKU replaces skuCode and rebuilds the view; before benefitResponse has
        // loaded, the rebuild does nothing.
        RxBus.get().receiveEvent("rx_event_update_main_product_sku", Sku::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                skuCode = it.id
                updateBenefitsView()
            }
            .subscribe({}, RxAction.errorPrint("initMainProductSkuCodeObserver"))
            .addTo(fragment.disposables)
    }

    /**
     * Transparent background and match-parent size let the content view draw the sheet itself,
     * anchored at the bottom; onCreate calls this after setContentView.
     */
    private fun configureWindow() {
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
    }

    /**
     * Picks the request set by login state at call time. Sign-in changes and successful claims
     * call it again, so each call replaces the fields with fresh data.
     */
    private fun loadMemberInfo() {
        if (UserServiceHelper.isLogin()) {
            val userPointObservable = fragment.productViewModel.getUserPointInfo(fragment.getProductId())
            val memberLevelObservable = fragment.productViewModel.getUserMemberInfo
            val benefitObservable = fragment.productViewModel.getProductBenefit(fragment.getProductId())
            // zip emits only after all three requests have emitted. If any of them fails, the zip
            // fails, errorPrint handles it and none of the fields change.
            Observable.zip(
                memberLevelObservable,
                userPointObservable,
                benefitObservable
            ) { memberLevel: HttpMallResponse<*>, userPoint: HttpMallResponse<*>, benefit: HttpMallResponse<*> ->
                ProductBenefitEntity(
                    memberLevel.data as MemberLevel?,
                    userPoint.data as UserPointInfoVO?,
                    benefit.data as ProductBenefitResponse?
                )
            }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Points are replaced even when null, so a previous user's points are not
                    // kept; member level is only replaced when one came back.
                    this.userPointInfo = it.userPointInfoVO
                    it.userMemberLevel?.let { level ->
                        memberLevel = level
                        // The fragment keeps its own copy of the level for use outside this
                        // dialog.
                        fragment.memberLevel = level
                    }
                    // The view is rebound only when benefits came back; the skeleton is hidden
                    // after 500 ms either way.
                    it.benefitResponse?.let { benefit ->
                        this.benefitResponse = benefit
                        updateBenefitsView()
                    }
                    postDelayed(500L) {
                        benefitsView?.hideSkeleton()
                    }
                }
                .subscribe({}, RxAction.errorPrint("getUserMemberInfo"))
                .addTo(fragment.disposables)
        } else {
            // Logged-out path: member level and points are not requested, and the skeleton is
            // hidden at once instead of after a delay.
            fragment.productViewModel.getProductBenefit(fragment.getProductId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    (it.data as ProductBenefitResponse?)?.let { benefit ->
                        this.benefitResponse = benefit
                        updateBenefitsView()
                    }
                    benefitsView?.hideSkeleton()
                }
                .subscribe({}, RxAction.errorPrint("getProductBenefit"))
                .addTo(fragment.disposables)
        }
    }

    private fun subscribeSignInStatus() {
        // throttleFirst keeps only the first emission in each 500 ms window, so a burst of login
        // events triggers one reload; if the helper returns no observable, nothing is subscribed.
        UserServiceHelper.toLoginObservable()?.throttleFirst(500, TimeUnit.MILLISECONDS)?.observeOn(AndroidSchedulers.mainThread())?.doOnNext { isSignedIn ->
            LogUtils.log("subscribeSignInStatus:${isSignedIn}")
            // The first emission only reports the current state; later ones refresh the benefits
            if (signInStatusReceived) {
                // On a later sign-in change, the full load runs if no member level has been
                // fetched yet. Otherwise the earlier user's level and points are cleared, a rebind
                // refreshes the login-dependent buttons and banner labels, and the full load runs.
                if (memberLevel == null) {
                    loadMemberInfo()
                } else {
                    memberLevel = null
                    userPointInfo = null
                    updateBenefitsView()
                    loadMemberInfo()
                }
            }
            // Set after the check, so only emissions after the first trigger a reload.
            signInStatusReceived = true
        }?.subscribe(
            {},
            RxAction.errorPrint("subscribeSignInStatus")
        )?.addTo(fragment.disposables)
    }

    /**
     * Does nothing until both benefits and the view exist. It rebuilds the banners and level lists
     * from scratch, so it is safe to call after any field change.
     */
    private fun updateBenefitsView() {
        benefitResponse?.let { response ->
            benefitsView?.let { view ->
                val productDetail = fragment.productResponse?.detailsResponse
                // The login flag is read at bind time, so a rebind after a sign-in change shows
                // the new state.
                val memberBenefitDetailEntity = MemberBenefitDetailEntity(
                    UserServiceHelper.isLogin(),
                    memberLevel,
                    response.benefitMemberConfig,
                    buildBenefitBanners(response),
                    buildLevelBenefits(response, productDetail)
                )
                // The callback given to the view closes the dialog.
                view.bindDetail(memberBenefitDetailEntity) {
                    dismiss()
                }
            }
        }
    }

    /**
     * Returns one inner list per level entry of the SKU, in the server's order. Empty inner lists
     * are still added, so index i matches banner i from buildBenefitBanners, which walks the same
     * entries.
     */
    private fun buildLevelBenefits(
        benefit: ProductBenefitResponse,
        productDetail: ProductDetailsResponse?
    ): List<List<ItemBenefitsEntity>> {
        // Level 0 stands in for a missing member level, so logged-out users see the level-0 entry
        // selected.
        val levelId = memberLevel?.level ?: 0
        // Per-level settle prices for the SKU; the discount for a level comes from the first entry
        // whose level matches.
        val skuSalePriceList = productDetail?.getProductPrice(skuCode)?.memberSettleInfo
        val recoinsAmount = productDetail?.getProductPrice(skuCode)?.redCoinsAmount
        val levelBenefits = mutableListOf<List<ItemBenefitsEntity>>()
        benefit.skuBenefits?.get(skuCode)?.let { levels ->
            levels.forEach { item ->
                val levelItemBenefits = mutableListOf<ItemBenefitsEntity>()
                item.memberLevBenefits?.forEach {
                    // memberDiscount is parsed as a double and truncated, so "12.9" becomes 12. A
                    // string that does not parse gives null, and the Discount row is skipped.
                    val benefitsEntity = buildBenefitsEntity(
                        isSelected = levelId == item.level,
                        levelName = item.levelName ?: "",
                        benefit = it,
                        perUnitPrice = skuSalePriceList?.firstOrNull { sku ->
                            (sku.memberLevel?.level ?: 0) == item.level
                        }?.memberDiscount?.toDoubleOrNull()?.toInt(),
                        recoinsAmount = recoinsAmount
                    )
                    // A null entity means the label produced no rows, so the whole label is left
                    // out for this level.
                    if (benefitsEntity != null) {
                        levelItemBenefits.add(benefitsEntity)
                    }
                }
                levelBenefits.add(levelItemBenefits)
            }
        }
        return levelBenefits
    }

    /**
     * Turns one label of one level into its rows according to labelType; a label type not handled
     * below yields no rows and so null.
     */
    private fun buildBenefitsEntity(
        isSelected: Boolean,
        levelName: String,
        benefit: MemberLevBenefit,
        perUnitPrice: Int?,
        recoinsAmount: RedCoinsAmountResponseVO?
    ): ItemBenefitsEntity? {
        val benefits = mutableListOf<ItemBenefit>()
        when (benefit.labelType) {
            MemberBenefitType.Discount.value -> {
                // A missing or non-positive discount adds no row.
                if ((perUnitPrice ?: 0) > 0) {
                    benefits.add(ItemBenefit().apply {
                        // A discount of 12 gives "12", then the localized offFor text, then the
                        // level name.
                        setTitle("$perUnitPrice${AppServiceHelper.getLocalString()?.offFor} $levelName")
                        img = benefit.iconUrl
                    })
                }
            }

            MemberBenefitType.Coupon.value -> {
                val coupons = benefit.benefitCoupons
                coupons?.forEach {
                    // Set once this row's claim succeeds; the coupon's own status stays as loaded.
                    var claimedHere = false
                    benefits.add(ItemBenefit().apply {
                        title = it.promoName
                        img = benefit.iconUrl
                        // The claim button appears only for a logged-in user and only on the
                        // user's own level.
                        isShowBtn = UserServiceHelper.isLogin() && isSelected
                        // The initial button state comes from the loaded promo status; later taps
                        // can only change it through claimedHere.
                        if (it.promoStatus == PromoStatusType.GET_NOW.value) {
                            btnText.set(AppServiceHelper.getLocalString()?.claim)
                            btnColor.set(com.ixlalor.mall.productdetail.impl.R.color.color_007BFF)
                        } else {
                            btnText.set(AppServiceHelper.getLocalString()?.claimed)
                            btnColor.set(com.ixlalor.store.base.component.R.color.color_8c000000)
                        }
                        // A missing code becomes blank, which the click guard below rejects.
                        benefitCode = it.benefitCode ?: ""
                        // Claims only when the row has not already succeeded, the code is
                        // non-blank and the loaded status is GET_NOW, so repeated taps after
                        // success do nothing.
                        clickCallback = {
                            if (!claimedHere && benefitCode.isNotBlank() && it.promoStatus == PromoStatusType.GET_NOW.value) {
                                isShowLoading.set(true)
                                // Arguments map by position: benefitCode goes to promoCode,
                                // assetsCode to benefitCode, region to phoneNumber, and
                                // benefitType picks the endpoint.
                                claimMemberBenefit(
                                    benefitCode,
                                    it.assetsCode ?: "",
                                    it.region ?: "",
                                    it.benefitType
                                ) { success ->
                                    postDelayed(200L) {
                                        isShowLoading.set(false)
                                    }
                                    if (success) {
                                        claimedHere = true
                                        btnText.set(AppServiceHelper.getLocalString()?.claimed)
                                        btnColor.set(com.ixlalor.store.base.component.R.color.color_8c000000)
                                        AppServiceHelper.showDefaultToast(
                                            AppServiceHelper.getLocalString()?.claimedSuccess ?: "",
                                            false
                                        )
                                        // A reload fetches fresh coupon statuses and points; the
                                        // rebind it triggers replaces these rows.
                                        loadMemberInfo()
                                    }
                                }
                                // Logged when the claim is started, without waiting for its
                                // result.
                                AnalyticsHelper.onEvent(
                                    "Claim_button_click",
                                    mapOf(
                                        "button_name" to (AppServiceHelper.getLocalString()?.claim ?: "")
                                    )
                                )
                            }
                        }
                    })
                }
            }

            MemberBenefitType.Service.value -> {
                // One row per machine benefit. The button appears only for a non-blank link URL,
                // and the question icon only for a non-blank prompt.
                benefit.machineBenefits?.forEach {
                    benefits.add(ItemBenefit().apply {
                        isShowBtn = (it.benefitLink?.url ?: "").isNotBlank()
                        title = it.rightsText ?: ""
                        img = it.iconUrl
                        btnText.set(it.linkName ?: "")
                        btnColor.set(com.ixlalor.mall.productdetail.impl.R.color.color_007BFF)
                        questionPrompt = it.questionPrompt ?: ""
                        isShowQuestion = questionPrompt.isNotBlank()
                        // Opens the benefit link in the web helper and logs the link name as the
                        // button name.
                        clickCallback = {
                            WebServiceHelper.startWeb(
                                context,
                                it.benefitLink?.url ?: ""
                            )
                            AnalyticsHelper.onEvent(
                                "Claim_button_click",
                                mapOf(
                                    "button_name" to (it.linkName ?: "")
                                )
                            )
                        }
                    })

                }
            }

            // Gives up to two rows: the point-deduction saving and the coins to be earned. Each is
            // added only if it has content.
            MemberBenefitType.Recoins.value -> {
                val savingBenefit = ItemBenefit().apply {
                    setTitle(
                        formatRedCoinsSaving(
                            recoinsAmount?.deductAmount,
                            currencyCode
                        )
                    )
                    img = benefit.iconUrl
                }
                // formatRedCoinsSaving returns blank when there is nothing to save, and then the
                // row is dropped.
                if (savingBenefit.title.isNotBlank()) {
                    benefits.add(savingBenefit)
                }
                // The earn row uses the localized earnRedCoins pattern filled with the reward
                // count; zero or missing rewards add no row.
                if ((recoinsAmount?.rewardRedCoins ?: 0) > 0) {
                    benefits.add(ItemBenefit().apply {
                        setTitle(
                            String.format(
                                AppServiceHelper.getLocalString()?.earnRedCoins ?: "",
                                recoinsAmount?.rewardRedCoins
                            )
                        )
                        img = benefit.iconUrl
                    })
                }

            }
        }
        // A null result makes the caller drop this label.
        if (benefits.isEmpty()) {
            return null
        }
        return ItemBenefitsEntity().apply {
            title = benefit.labelName
            labelType = benefit.labelType
            this.benefits = benefits
        }
    }

    /**
     * One banner per level entry of the SKU. For a user at level 2, levels 0 and 1 read "Level
     * achieved", 2 reads "Your level" and 3 reads "Level not achieved". Logged out, the text is
     * empty.
     */
    private fun buildBenefitBanners(benefit: ProductBenefitResponse): MutableList<BenefitBanner> {
        val benefitBanners = mutableListOf<BenefitBanner>()
        benefit.skuBenefits?.get(skuCode)?.let { levels ->
            levels.forEach { item ->
                benefitBanners.add(BenefitBanner().apply {
                    level = item.level
                    title = item.levelName
                    val state: String = when {
                        UserServiceHelper.isLogin() -> when {
                            // The elvis binds tighter than the comparison, so a logged-in user
                            // without a loaded level compares against 0.
                            item.level < memberLevel?.level ?: 0 -> {
                                "Level achieved"
                            }

                            item.level == memberLevel?.level ?: 0 -> {
                                "Your level"
                            }

                            else -> {
                                "Level not achieved"
                            }
                        }

                        else -> ""
                    }
                    desc = state
                    // Colours and icon follow the level number; levels 2 and 3 get light text, and
                    // any other level gets the level-0 style.
                    descTextColor = getBannerTitleColor(item.level)
                    textColor = getBannerSubColor(item.level)
                    img = getLevelIconRes(item.level)
                })
            }
        }
        return benefitBanners
    }

    private fun formatRedCoinsSaving(redUseAmount: String?, currencyCode: String?): String {
        // Empty or exactly "0" gives no saving. "0.0" gets past this check but truncates to 0 and
        // is caught below.
        if (redUseAmount.isNullOrEmpty() || redUseAmount == "0") {
            return ""
        }
        // The server amount is truncated, so "150.7" becomes 150.
        var redCoinsAmount = redUseAmount.toFloat().toInt()
        userPointInfo?.let {
            val points = it.amount ?: 0
            val exchangeRate = (it.proportion ?: BigDecimal(0)).toInt()
            // Caps the saving at what the user's points can cover, using integer division. For
            // example, with redUseAmount "150.7" giving 150, and with 1000 points at an exchange
            // rate of 10, the cap is 100, so 100 is shown. Without point info, or with an exchange
            // rate below one, the server amount is used uncapped.
            if (exchangeRate > 0) {
                redCoinsAmount = min(redCoinsAmount, points / exchangeRate)
            }
        }
        if (redCoinsAmount <= 0) {
            return ""
        }
        // The pattern is filled with the currency code first and the amount second; logged-out and
        // logged-in users get different localized patterns.
        return String.format(
            if (!UserServiceHelper.isLogin()) {
                AppServiceHelper.getLocalString()?.saveUpRedCoins ?: ""
            } else {
                AppServiceHelper.getLocalString()?.saveRedCoins ?: ""
            },
            currencyCode, redCoinsAmount
        )
    }

    /**
     * Levels 0 to 3 map to the four icons; any other value falls back to the first.
     */
    private fun getLevelIconRes(level: Int): Int {
        return when (level) {
            0 -> com.ixlalor.mall.productdetail.impl.R.drawable.ic_member_level1
            1 -> com.ixlalor.mall.productdetail.impl.R.drawable.ic_member_level2
            2 -> com.ixlalor.mall.productdetail.impl.R.drawable.ic_member_level3
            3 -> com.ixlalor.mall.productdetail.impl.R.drawable.ic_member_level4
            else -> com.ixlalor.mall.productdetail.impl.R.drawable.ic_member_level1
        }
    }


    /**
     * Dark title text for levels 0, 1 and unknown levels; light text for levels 2 and 3.
     */
    private fun getBannerTitleColor(level: Int): Int {
        return when (level) {
            0,
            1 -> com.ixlalor.mall.productdetail.impl.R.color.color_F2000000

            2,
            3 -> com.ixlalor.mall.productdetail.impl.R.color.color_F2FFFFFF

            else -> com.ixlalor.mall.productdetail.impl.R.color.color_F2000000
        }
    }

    /**
     * A lambda property, so it is invoked like a function; it uses the same level split as
     * getBannerTitleColor.
     */
    private val getBannerSubColor = { level: Int ->
        when (level) {
            0,
            1 -> com.ixlalor.store.base.component.R.color.color_8C000000

            2,
            3 -> com.ixlalor.store.base.component.R.color.color_8cffffff

            else -> com.ixlalor.store.base.component.R.color.color_8C000000
        }
    }

    /**
     * A promoStatus of 1 claims through the asset endpoint with all three codes; any other value
     * uses queryBenefit with promoCode alone.
     */
    private fun claimMemberBenefit(
        promoCode: String,
        benefitCode: String,
        phoneNumber: String,
        promoStatus: Int,
        result: (Boolean) -> Unit
    ) {
        val observable = when (promoStatus) {
            1 -> fragment.productViewModel.queryAssetBenefit(
                promoCode,
                benefitCode,
                phoneNumber
            )

            else -> fragment.productViewModel.queryBenefit(promoCode)
        }
        observable.observeOn(AndroidSchedulers.mainThread()).doOnNext {
            // Success means ret is 1. A failure with a non-empty message shows that message as a
            // toast.
            result(it.ret == 1)
            if (it.ret != 1 && it.errMsg.length > 0) {
                AppServiceHelper.showDefaultToast(it.errMsg, false)
            }
        }.doOnError {
            // A stream error reports false to the caller before errorPrint handles it, so the
            // row's spinner is still cleared.
            result(false)
        }.subscribe(
            {},
            RxAction.errorPrint("memberBenefitObtain")
        ).addTo(fragment.disposables)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dialog calls onCreate when the dialog is first created, so the default SKU and the
        // initial load happen then.
        super.onCreate(savedInstanceState)
        window?.let { window ->
            SystemUIUtils.setSystemBarLight(window, true)
            SystemUIUtils.setNavigationBarColor(
                window,
                ResourcesUtils.getColor(com.ixlalor.mall.productdetail.impl.R.color.color_F8F8F8)
            )
        }
        // These flags let the window extend past the screen decorations; the system bar colours
        // above are set so light icons on the F8F8F8 bar stay readable.
        window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // The view must be attached before initView and configureWindow run on it.
        setContentView(benefitsView!!)
        benefitsView?.initView()
        configureWindow()
        // Read before any load so red-coin savings can be formatted with the page's currency.
        currencyCode = fragment.productResponse?.pageResponse?.currencyCode
        // A default SKU is picked and data loaded only when the SKU list, attribute map and
        // details are all present; otherwise skuCode stays as it was and nothing loads here.
        if (fragment.productResponse?.pageResponse?.mainSkuList != null
            && fragment.productResponse?.pageResponse?.attrMap != null
            && fragment.productResponse?.detailsResponse != null
        ) {
            skuCode = SkuConverterUtils.pickDefaultSku(
                fragment.productResponse?.pageResponse?.mainSkuList!!,
                fragment.productResponse?.pageResponse?.attrMap,
                fragment.productResponse?.detailsResponse,
                fragment.productResponse?.inviteCodeInfo
            ).id
            loadMemberInfo()
        }
        // The view's close control dismisses the dialog, as the bind callback does.
        benefitsView?.setCloseClickBack {
            dismiss()
        }
    }
}
