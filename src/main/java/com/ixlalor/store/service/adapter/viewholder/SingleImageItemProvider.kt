/*
 * Binds a single-image service module into a SingleImageView row of a multi-type list adapter.
 * onCreateViewHolder builds the view in code, and convert hands it an entity made by
 * transformSingleImageEntity. That entity carries the module's texts and click callbacks, and
 * building it also preloads the module's URLs into the web view. The callbacks capture the bound
 * item, so a click acts on the module last bound to that row.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.text.TextUtils
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.singleimge.SingleImageAction
import com.ixlalor.store.base.component.singleimge.SingleImageEntity
import com.ixlalor.store.base.component.singleimge.SingleImageView
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.ServiceModule
import com.ixlalor.store.service.data.repo.ServiceModule.ModuleType

class SingleImageItemProvider : BaseItemProvider<ServiceModule>() {

    /**
     * Enum ordinal, so the value follows the declaration order in ModuleType and changes if its
     * entries are reordered; itemViewType returns it.
     */
    private val moduleType: Int by lazy { ModuleType.SINGLE_IMAGE_MODULE.ordinal }

    /**
     * Each nullable field falls back to an empty string, so the view never gets null text; for
     * example, a module with no action gets an empty button label.
     */
    private fun transformSingleImageEntity(item: ServiceModule): SingleImageEntity {
        val singleImageEntity = SingleImageEntity()
        singleImageEntity.imgUrl = item.mediaUrl ?: ""
        singleImageEntity.title = item.mainTitle ?: ""
        singleImageEntity.subTitle = item.subTitle ?: ""
        singleImageEntity.topic = item.topic ?: ""
        singleImageEntity.buttonText = item.action?.text ?: ""

        // Runs on every bind, including rebinds of recycled rows; the list may hold nulls when the
        // action or media URL is absent.
        WebViewManager.preloadUrls(arrayListOf(item.action?.uri, item.productMediaReactUrl))

        singleImageEntity.action = object: SingleImageAction() {
            override fun onBind(data: SingleImageEntity) {

            }

            override fun onButtonClick(data: SingleImageEntity) {
                AppServiceHelper.actionResponse(item.action, context)
            }

            // TextUtils.isEmpty treats null and "" alike, so a module without a media page falls
            // back to the module action. The Elvis below only satisfies the nullable type.
            override fun onItemClick(data: SingleImageEntity) {
                if (TextUtils.isEmpty(item.productMediaReactUrl)) {
                    AppServiceHelper.actionResponse(item.action, context)
                } else {
                    WebServiceHelper.startWeb(context, item.productMediaReactUrl ?: "")
                }
            }

            override fun onTopicClick(data: SingleImageEntity) {

            }
        }
        return singleImageEntity
    }

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        // Passes for every holder built by onCreateViewHolder here; the cast is needed because
        // itemView is typed as a plain View.
        if (helper.itemView is SingleImageView) {
            (helper.itemView as SingleImageView).setData(transformSingleImageEntity(item))
        }
    }

    override val itemViewType: Int
        get() = moduleType

    /**
     * No layout resource is used, because onCreateViewHolder is overridden to construct the view
     * directly.
     */
    override val layoutId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(SingleImageView(context))
    }
}
