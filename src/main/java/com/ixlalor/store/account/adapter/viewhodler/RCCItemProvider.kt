/*
 * Renders the member benefits club card, picking its content by the user's stored account level.
 * On each bind, the level read from EasyDataStore indexes into the module's
 * memberBenefitsContents. The chosen entry's three offers (priority support, exclusive offer, free
 * protection plan) fill three fixed slots with an image URL and a title. Their action URIs go to
 * WebViewManager.preloadUrls, and each slot's click runs the matching offer's action.
 */
package com.ixlalor.store.account.adapter.viewhodler

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.data.repo.BaseModule
import com.ixlalor.store.account.data.repo.MemberBenefitsContent
import com.ixlalor.store.base.component.account.AccountBenefitsClubEntity
import com.ixlalor.store.base.component.account.AccountBenefitsClubView
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.global.WebViewManager

class RCCItemProvider: BaseItemProvider<BaseModule>() {

    override val layoutId: Int
        get() = 0
    override val itemViewType: Int by lazy {
        benefitsClubViewType()
    }

    private fun benefitsClubViewType(): Int {
        return BaseModule.ModuleType.MEMBER_BENEFITS_MODULE.ordinal
    }

    override fun convert(helper: BaseViewHolder, item: BaseModule) {
        val view = helper.itemView
        if (view is AccountBenefitsClubView) {
            view.setData(buildBenefitsClubEntity(item))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return BaseViewHolder(AccountBenefitsClubView(context))
    }

    private fun buildBenefitsClubEntity(
        item: BaseModule
    ): AccountBenefitsClubEntity {
        // The stored account level selects the matching benefits entry
        val accountLevel = EasyDataStore.getInt("account_level", 0)
        // getOrNull returns null for any index outside the list, such as level 3 against three
        // entries (indices 0 to 2) or a negative level. Every field and URI is then null, and
        // clicks pass a null action.
        val memberBenefitsContent =
            item.memberBenefitsContents?.getOrNull(accountLevel)
        WebViewManager.preloadUrls(
            arrayListOf(
                memberBenefitsContent?.prioritySupport?.action?.uri,
                memberBenefitsContent?.exclusiveOffer?.action?.uri,
                memberBenefitsContent?.freeProtectionPlan?.action?.uri
            )
        )
        // The arguments follow slot order: image and title of the first, second and third offer,
        // then the three click handlers in the same order.
        return AccountBenefitsClubEntity(
            memberBenefitsContent?.prioritySupport?.media?.mediaUrl,
            memberBenefitsContent?.prioritySupport?.mainTitle,
            memberBenefitsContent?.exclusiveOffer?.media?.mediaUrl,
            memberBenefitsContent?.exclusiveOffer?.mainTitle,
            memberBenefitsContent?.freeProtectionPlan?.media?.mediaUrl,
            memberBenefitsContent?.freeProtectionPlan?.mainTitle,
            { onFirstOfferClick(memberBenefitsContent) },
            { onSecondOfferClick(memberBenefitsContent) },
            { onThirdOfferClick(memberBenefitsContent) },
        )
    }

    /**
     * The content is the one captured at bind time, so a change of the stored level shows only
     * after the item binds again.
     */
    private fun onFirstOfferClick(
        memberBenefitsContent: MemberBenefitsContent?
    ) {
        AppServiceHelper.actionResponse(memberBenefitsContent?.prioritySupport?.action, context)
    }

    private fun onSecondOfferClick(
        memberBenefitsContent: MemberBenefitsContent?
    ) {
        AppServiceHelper.actionResponse(memberBenefitsContent?.exclusiveOffer?.action, context)
    }

    private fun onThirdOfferClick(
        memberBenefitsContent: MemberBenefitsContent?
    ) {
        AppServiceHelper.actionResponse(memberBenefitsContent?.freeProtectionPlan?.action, context)
    }
}
