/*
 * Shows a member-benefits panel with two linked banners: a swipeable level banner of cards and a
 * detail banner that cannot be swiped by hand and jumps to the same position when the level banner
 * settles. bindDetail takes a MemberBenefitDetailEntity, runs initView when either banner still
 * lacks an adapter, fills both banners, stores the close callback and selects the card matching
 * the user's member level. The view sets itself on the binding, so layout expressions can read
 * login and call onLoginClick and onClaimClick. A skeleton placeholder is created on first use.
 */
package com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.productdetail.helper.SkeletonHelper
import com.ixlalor.mall.productdetail.impl.component.rccbenefits.MemberBenefitDetailEntity
import com.ixlalor.mall.productdetail.impl.component.rccbenefits.banner.BenefitBannerAdapter
import com.ixlalor.mall.productdetail.impl.databinding.RccBenefitsViewLayoutBinding
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.R
import com.youth.banner.listener.OnPageChangeListener
import io.reactivex.disposables.CompositeDisposable

class RCCBenefitsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated and attached to this view during construction, so the binding and its child views
     * exist before init or any method runs.
     */
    private val binding: RccBenefitsViewLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        com.ixlalor.mall.productdetail.impl.R.layout.rcc_benefits_view_layout,
        this,
        true
    )
    var login = ObservableBoolean(false)
    private val disposables = CompositeDisposable()
    /**
     * Created lazily on the first showSkeleton or hideSkeleton call; calling hideSkeleton first
     * still creates it.
     */
    private val skeleton: ViewSkeletonScreen by lazy {
        SkeletonHelper.showSkeleton(binding.flSkeleton, com.ixlalor.mall.productdetail.impl.R.layout.dialog_member_benefit_skeleton_layout)
    }
    private var closeCallback: (() -> Unit)? = null

    init {
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.root.setPadding(0, SystemUIUtils.getStatusBarHeight(), 0, 0)
    }

    fun initView() {
        login.set(UserServiceHelper.isLogin())
        binding.benefitsView = this
        val benefitLevelBanner = binding.benefitLevelBanner
        benefitLevelBanner.setAdapter(BenefitBannerAdapter(null), false)
        benefitLevelBanner.isAutoLoop(false)
        benefitLevelBanner.setBannerGalleryEffect(8, 36, 8, 0.8f)
        benefitLevelBanner.setIndicator(binding.bannerIndicator, false)
        benefitLevelBanner.setIndicatorWidth(
            ResourcesUtils
                .getDimensionPixelOffset(R.dimen.dp_6),
            ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_6)
        )
        benefitLevelBanner.setIndicatorSelectedColorRes(R.color.color_000000)
        benefitLevelBanner.setIndicatorNormalColorRes(R.color.color_29000000)
        benefitLevelBanner.setIndicatorSpace(
            ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_4)
        )
        benefitLevelBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                LogUtils.debug("ViewPager onPageScrolled: $position")
            }

            override fun onPageSelected(position: Int) {}
            // Syncing only when the scroll is idle moves the detail banner once per swipe instead
            // of following each drag step; false skips the slide animation.
            override fun onPageScrollStateChanged(state: Int) {
                if (state == SCROLL_STATE_IDLE) {
                    LogUtils.debug("ViewPager: onPageScrollStateChanged" + benefitLevelBanner.currentItem)
                    // Positions are paired by index, so card i in the level banner shows the
                    // benefits at index i of the detail banner.
                    binding.benefitDetailBanner.setCurrentItem(
                        benefitLevelBanner.currentItem,
                        false
                    )
                }
            }
        })

        val benefitDetailBanner = binding.benefitDetailBanner
        benefitDetailBanner.setAdapter(BenefitDetailBannerAdapter(), false)
        benefitDetailBanner.isAutoLoop(false)
        benefitDetailBanner.addPageTransformer(BenefitAlphaPageTransformer())
        // With input disabled, the detail banner only changes page through the listener on the
        // level banner.
        benefitDetailBanner.setUserInputEnabled(false)
        binding.ivClose.setOnClickListener {
            // The callback may be null; the analytics event is still sent.
            closeCallback?.invoke()
            AnalyticsHelper.onEvent("Cancel_button_click")
        }
    }

    fun onLoginClick() {
        UserServiceHelper.startLogin()
        AnalyticsHelper.onEvent("Signin_button_click")
    }

    fun onClaimClick(text: String) {
        // An empty URL is passed when there is no member config or it has no upgradeUrl.
        WebServiceHelper.startWeb(context, binding.memberConfig?.upgradeUrl ?: "")
        AnalyticsHelper.onEvent(
            "Claim_button_click", mapOf(
                "button_name" to text
            )
        )
    }

    fun bindDetail(benefitsDetail: MemberBenefitDetailEntity, closeCallback: (() -> Unit)?) {
        // Returns early only when a list is present but empty; null lists pass this check. On
        // return nothing is rebound and the previous closeCallback is kept.
        if (benefitsDetail.benefitList?.isEmpty() == true ||
            benefitsDetail.cardList?.isEmpty() == true
        ) {
            return
        }
        this.closeCallback = closeCallback

        login.set(benefitsDetail.isLogin)

        this.binding.memberConfig = benefitsDetail.benefitConfig

        // Adapters are set only in initView, so this runs on the first bind. initView then calls
        // login.set(UserServiceHelper.isLogin()), which replaces the value set just above from
        // benefitsDetail.isLogin.
        if (this.binding.benefitLevelBanner.adapter == null ||
            this.binding.benefitDetailBanner.adapter == null
        ) {
            initView()
        }
        this.binding.benefitLevelBanner.setDatas(benefitsDetail.cardList)
        this.binding.benefitDetailBanner.setDatas(benefitsDetail.benefitList)

        // Picks the first card whose level equals the user's level, with the user's level taken as
        // 0 when userMemberLevel is null. Entries that are not BenefitBanner never match. E.g.
        // card levels [1, 2, 3] with user level 2 select index 1; no match or a null cardList
        // gives 0.
        val defaultSelectIndex = benefitsDetail.cardList?.indices?.firstOrNull {
            return@firstOrNull (benefitsDetail.cardList?.get(it) as? com.ixlalor.mall.productdetail.impl.component.rccbenefits.banner.BenefitBanner)?.level == (benefitsDetail.userMemberLevel?.level ?: 0)
        } ?: 0
        binding.benefitLevelBanner.setCurrentItem(defaultSelectIndex)
        // The sign-in view event is sent on every bind while logged out.
        if(!login.get()){
            AnalyticsHelper.onEvent("Signin_button_view")
        }
    }

    fun showSkeleton() {
        skeleton.show()
    }

    fun hideSkeleton() {
        skeleton.hide()
    }

    /**
     * Stores the given callback as closeCallback, run when the close button is clicked.
     * bindDetail also sets it.
     */
    fun setCloseClickBack(closeCallback: () -> Unit) {
        this.closeCallback = closeCallback
    }

    override fun onDetachedFromWindow() {
        // Disposing on detach ties anything held in disposables to the time the view is attached
        // to a window.
        disposables.dispose()
        super.onDetachedFromWindow()
    }
}
