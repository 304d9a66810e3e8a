/*
 * Renders a member-benefits row and opens a benefits dialog from any of its entries. The row is
 * filled in three ways. When the user is logged out, convert renders it at once with level 0. When
 * logged in, the member-info stream delivers the level and the row is rendered from it. Sign-in
 * changes rebuild it from the cached page response and the level stored on the fragment. The view
 * created in onCreateViewHolder is kept so these later callbacks can update it.
 */
package com.ixlalor.mall.productdetail.itemprovider

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.rx.RxAction
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.api.response.MemberLevel
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.api.response.ProductPageResponse
import com.ixlalor.mall.productdetail.impl.component.rccbenefits.BenefitsViewEntity
import com.ixlalor.mall.productdetail.impl.component.rccbenefits.ProductRCCBenefitsDialog
import com.ixlalor.mall.productdetail.impl.component.rccbenefits.ProductRCCBenefitsView
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class RCCBenefitsItemProvider(private val fragment: ProductDetailFragment) : BaseItemProvider<ProductModuleEntity>() {

    /**
     * Runs at construction, so sign-in changes are observed from the start, before any row has
     * been bound.
     */
    init {
        observeSignInStatus()
    }

    private val viewTypeLazy = lazy {
        resolveViewType()
    }

    private fun resolveViewType(): Int {
        return ModuleType.RCC_BENEFITS.ordinal
    }

    private var pageResponse: ProductPageResponse? = null
    private var benefitsDialog: ProductRCCBenefitsDialog? = null
    override val itemViewType: Int
        get() = viewTypeLazy.value

    override val layoutId: Int
        get() = layoutResId

    private var layoutResId: Int = 0
    private var benefitsView: ProductRCCBenefitsView? = null

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        // Each logged-in bind starts a new member-info subscription, and that subscription is
        // added to the fragment's disposables.
        if (helper.itemView is ProductRCCBenefitsView) {
             // When pageResponse is null, nothing is set. When logged in, the data arrives later
             // through member info. When logged out, it renders at once with level 0.
             item.productResponse.pageResponse?.let {
                this.pageResponse = it
                 if (UserServiceHelper.isLogin()) {
                     subscribeMemberInfo()
                 } else {
                     (helper.itemView as ProductRCCBenefitsView).setData(buildBenefitsEntries(it, 0))
                 }
            }
            AnalyticsHelper.onEvent("Benefit_entrance_rcc_view")
        }
    }

    @SuppressLint("CheckResult")
    private fun subscribeMemberInfo() {
       fragment.productViewModel.getUserMemberInfo
           .observeOn(AndroidSchedulers.mainThread())
           .doOnNext(this::onMemberInfoLoaded)
           .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getUserMemberInfo"))
           .addTo(fragment.disposables)
    }

    /**
     * A null member payload is ignored. Otherwise the level is stored on the fragment, so sign-in
     * changes can reuse it, and a missing level counts as 0.
     */
    private fun onMemberInfoLoaded(r: HttpMallResponse<*>) {
        val member = r.data as MemberLevel?
        if (member != null) {
            fragment.memberLevel = member
            benefitsView?.setData(buildBenefitsEntries(pageResponse, member.level ?: 0))
        }
    }

    private fun showBenefitsDialog() {
        // Does nothing once the fragment is detached, so no dialog is built without a host.
        if (!fragment.isAdded) return

        // The dialog is built once and reused on later clicks.
        if(benefitsDialog == null) {
            benefitsDialog = ProductRCCBenefitsDialog(context, fragment)
        }
        benefitsDialog?.show()
        AnalyticsHelper.onEvent("Benefit_entrance_rcc_click")
    }

    @SuppressLint("CheckResult")
    private fun observeSignInStatus() {
        // throttleFirst lets through only the first emission in each 500 ms window, so bursts of
        // sign-in events cause one rebuild.
        UserServiceHelper.toLoginObservable()
            ?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext(this::onSignInStatusChanged)
            ?.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("subscribeSignInStatus"))
            ?.addTo(fragment.disposables)
    }

    /**
     * The emitted value is not used; the login state is read again inside buildBenefitsEntries.
     */
    private fun onSignInStatusChanged(it: Boolean?) {
        benefitsView?.let { view ->
                pageResponse?.let {
                    view.setData(buildBenefitsEntries(it, fragment.memberLevel?.level?:0))
                }
        }
    }

    /**
     * A null response gives an empty list. Otherwise the list always has two entries: a tip, then
     * a benefit-entry link. Each entry opens the dialog when clicked.
     */
    private fun buildBenefitsEntries(response: ProductPageResponse?, userLevel: Int): MutableList<BenefitsViewEntity> {
        response ?: return mutableListOf()
        val entries = mutableListOf<BenefitsViewEntity>()

        val isLogin = UserServiceHelper.isLogin()
        if (!isLogin) {
            BenefitsViewEntity().apply {
                //In {not login} status, Should resolve unLoginTip method
                title = response.unLoginTip?.buyTip
                img = response.unLoginTip?.iconUrl
                clickCallBack = {
                    showBenefitsDialog()
                }
            }.also {
                entries.add(it)
            }

        } else {
            // The title comes from the member level equal to userLevel. For example, level 2 with
            // levelName "A" and descText "B" gives "A-B".
            BenefitsViewEntity().apply {
                //In {Login} status, Should resolve loginTip method
                val tip = response.loginTip?.memberLevels?.find {
                    it.level == userLevel
                }
                // When no member level matches userLevel, the title is left null.
                title = tip?.let { "${it.levelName}-${it.descText}" }
                img = response.unLoginTip?.iconUrl
                clickCallBack = {
                    showBenefitsDialog()
                }
            }.also {
                entries.add(it)
            }
        }

        // The link entry uses the accent color and hides its image.
        BenefitsViewEntity()
            .apply {
                title = response.unLoginTip?.benefitEntry
                textColor = R.color.color_007BFF
                isShowImg = false
                clickCallBack = {
                    showBenefitsDialog()
                }
            }.also {
                entries.add(it)
            }

        return entries

    }

    /**
     * The view is built in code rather than inflated. benefitsView keeps only the most recently
     * created view, and that view is the one later updates reach.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        benefitsView = ProductRCCBenefitsView(context)
        return BaseViewHolder(benefitsView!!)
    }
}
