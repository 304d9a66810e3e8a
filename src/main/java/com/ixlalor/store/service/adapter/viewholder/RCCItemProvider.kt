/*
 * Builds the member-benefits card for the service list. The adapter calls onCreateViewHolder to
 * wrap a new RCCCardView, then calls convert to fill it with an RCCEntity. That entity is made
 * from the bound ServiceModule and the last AccountMemberResponse given to setMemberResponse. A
 * response set after binding shows only when the item is bound again, because convert is the only
 * place the entity is built.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.user.UserServiceHelper
import com.heytap.user.bean.AccountMemberResponse
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.rcc.BaseEntity
import com.ixlalor.store.base.component.rcc.RCCCardView
import com.ixlalor.store.base.component.rcc.RCCEntity
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.ServiceModule

class RCCItemProvider(private var pageName: String) : BaseItemProvider<ServiceModule>() {

    private var holder: BaseViewHolder? = null

    private var module: ServiceModule? = null

    /**
     * Last value passed to setMemberResponse. While it is null, the user name, icon and member
     * title are null, and level, point and nextLevelPoint fall back to 0.
     */
    private var memberResponse: AccountMemberResponse? = null

    private fun createEntity(module: ServiceModule, response: AccountMemberResponse?): RCCEntity {
        val isLogin = UserServiceHelper.isLogin()
        // The stored level, not the response's ecInfo.level, chooses the benefits entry. getOrNull
        // gives null when the index is out of range, for example level 3 with three entries. In
        // that case all three tiles get null titles, images and actions.
        val level = EasyDataStore.getInt("account_level", 0)
        val benefits = module.memberBenefitsContents?.getOrNull(level)
        val firstImageUrl = benefits?.prioritySupport?.media?.mediaUrl
        val firstTitle = benefits?.prioritySupport?.mainTitle
        val secondImageUrl = benefits?.exclusiveOffer?.media?.mediaUrl
        val secondTitle = benefits?.exclusiveOffer?.mainTitle
        val thirdImageUrl = benefits?.freeProtectionPlan?.media?.mediaUrl
        val thirdTitle = benefits?.freeProtectionPlan?.mainTitle

        return RCCEntity(
            userName = response?.accountInfo?.getUserName(),
            userIcon = response?.accountInfo?.getAvatar(),
            memberName = response?.ecInfo?.title,
            benefits = mutableListOf(
                BaseEntity(firstTitle, "", firstImageUrl) {
                    // Each tile's click captures benefits from this build. It runs that benefit's
                    // action with the provider's context and then logs the detail-entry event.
                    AppServiceHelper.actionResponse(benefits?.prioritySupport?.action, context)
                    trackDetailEntry()
                },
                BaseEntity(secondTitle, "", secondImageUrl) {
                    AppServiceHelper.actionResponse(benefits?.exclusiveOffer?.action, context)
                    trackDetailEntry()
                },
                BaseEntity(thirdTitle, "", thirdImageUrl) {
                    AppServiceHelper.actionResponse(benefits?.freeProtectionPlan?.action, context)
                    trackDetailEntry()
                },
            ),
            level = response?.ecInfo?.level ?: 0,
            point = response?.ecInfo?.point ?: 0,
            nextLevelPoint = response?.ecInfo?.nextLevelPoint ?: 0,
            isLogin = isLogin,
            isLight = false,
            signInClickCallBack = {
                UserServiceHelper.startLogin("$pageName ServiceRccView")
            }
        ).apply {
            // Preloads the three benefit URIs every time an entity is built, so once per bind.
            // Entries are added even when they are null.
            WebViewManager.preloadUrls(arrayListOf<String?>().apply {
                add(benefits?.prioritySupport?.action?.uri)
                add(benefits?.exclusiveOffer?.action?.uri)
                add(benefits?.freeProtectionPlan?.action?.uri)
            })
        }
    }

    /**
     * This value is not used here, because onCreateViewHolder is overridden to build the card in
     * code instead of inflating a layout.
     */
    override val layoutId: Int = 0

    /**
     * Works out the view type once and caches it. The value is the ordinal of
     * MEMBER_BENEFITS_MODULE, so reordering ModuleType changes it.
     */
    private val viewTypeLazy = lazy {
        getViewType()
    }

    private fun getViewType(): Int = ServiceModule.ModuleType.MEMBER_BENEFITS_MODULE.ordinal

    override val itemViewType: Int
        get() = viewTypeLazy.value

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        holder = helper
        module = item
        // If the holder's view is not an RCCCardView, nothing is bound and no URIs are preloaded.
        if (helper.itemView is RCCCardView) {
            (helper.itemView as RCCCardView).setData(createEntity(item, memberResponse))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(RCCCardView(context))
    }

    /**
     * Only stores the response. The card changes on the next convert call.
     */
    fun setMemberResponse(response: AccountMemberResponse?) {
        memberResponse = response
    }

    /**
     * All three benefit tiles send these same fixed parameters, so the event does not record which
     * benefit was tapped.
     */
    private fun trackDetailEntry() {
        AnalyticsHelper.onEvent(
            event = "Benefits_detail_entry",
            params = mapOf(
                "current_screen" to "Service",
                "content" to "Club Benefits",
            ),
        )
    }
}
