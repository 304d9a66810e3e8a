/*
 * Binds a software-upgrade module into a SoftwareUpdateView row of a multi-type list adapter.
 * convert builds a SoftwareUpdateViewEntity from the module's media URL, titles, description,
 * colours and action label, and preloads the action URI into the web view. The only behaviour
 * attached is a callback that runs the module action with the provider's context.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.saftwareupdate.SoftwareUpdateView
import com.ixlalor.store.base.component.saftwareupdate.SoftwareUpdateViewEntity
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.ServiceModule
import com.ixlalor.store.service.data.repo.ServiceModule.ModuleType

class SoftwareUpdateItemProvider : BaseItemProvider<ServiceModule>() {

    /**
     * Enum ordinal, so it shifts if ModuleType entries are reordered.
     */
    private val moduleType: Int by lazy { ModuleType.SOFTWARE_UPGRADE_MODULE.ordinal }

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        if (helper.itemView is SoftwareUpdateView) {
            (helper.itemView as SoftwareUpdateView).setData(createSoftwareUpdateEntity(item))
        }
    }

    override val itemViewType: Int
        get() = moduleType

    override val layoutId: Int = 0

    /**
     * Unlike the other providers, values go through without empty-string defaults, so a missing
     * media or action gives null image URL, button text and colour.
     */
    private fun createSoftwareUpdateEntity(item: ServiceModule): SoftwareUpdateViewEntity {
        val imgUrl = item.media?.mediaUrl
        val title = item.mainTitle
        val des = item.subTitle
        val name = item.desc
        val nameColor = item.descColor
        val buttonText = item.action?.text
        val buttonTextColor = item.action?.fontColor

        // Runs on each bind; the entry is null when the module has no action.
        WebViewManager.preloadUrls(arrayListOf(item.action?.uri))

        // The eighth argument is always empty. The trailing lambda captures this bind's item and
        // runs its action when invoked.
        return SoftwareUpdateViewEntity(imgUrl, title, des, name, nameColor, buttonText, buttonTextColor, "") {
            AppServiceHelper.actionResponse(item.action, context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(SoftwareUpdateView(context))
    }
}
