/*
 * Renders a slideshow module as a CarouselView. Each slide image becomes a CarouselItem with its
 * texts, price, colour and image URL. The click callbacks map back to the same image by position
 * to run its actions. convert also asks WebViewManager to preload the slides' first-action URIs.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.carousel.CarouselAction
import com.ixlalor.store.base.component.carousel.CarouselEntity
import com.ixlalor.store.base.component.carousel.CarouselItem
import com.ixlalor.store.base.component.carousel.CarouselView
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.R
import com.ixlalor.store.service.data.repo.ServiceModule

class CarouselItemProvider : BaseItemProvider<ServiceModule>() {

    override val itemViewType by lazy { ServiceModule.ModuleType.SLIDESHOW_IMAGE_MODULE.ordinal }
    /**
     * No layout id is used because onCreateViewHolder inflates item_slideshow_banner_layout
     * itself.
     */
    override val layoutId = 0

    private fun transformCarouselEntity(item: ServiceModule): CarouselEntity {
        val itemList = ArrayList<CarouselItem>()
        // A null image list yields an empty carousel. Otherwise one item is added per image in
        // list order, which keeps carousel positions equal to indexes into slideShowImages.
        item.slideShowImages?.forEach { images ->
            val carouselItem = CarouselItem()
            carouselItem.contentType = images.textStyle
            carouselItem.title = images.mainTitle ?: ""
            carouselItem.subTitle = images.subTitle ?: ""
            carouselItem.price = images.productSaleResponse?.nowPriceTag ?: ""
            carouselItem.firstButtonText = images.action?.text ?: ""
            carouselItem.secondButtonText = images.secondAction?.text ?: ""

            val textRgb = images.textColor
            // A null or empty textColor falls back to a fixed default. A non-empty value must be a
            // string that Color.parseColor accepts, or it throws IllegalArgumentException.
            if (textRgb.isNullOrEmpty()) {
                carouselItem.textColor = Color.parseColor("#D9000000")
            } else {
                carouselItem.textColor = Color.parseColor(textRgb)
            }

            carouselItem.imgUrl = images.mediaUrl ?: ""
            itemList.add(carouselItem)
        }

        val carouselEntity = CarouselEntity()
        carouselEntity.type = item.slideType
        carouselEntity.bgImgUrl = ""
        carouselEntity.items = itemList
        carouselEntity.loopTime = item.time

        carouselEntity.isRemovePadding = true

        // The callbacks capture item, so at click time they read the module's slideShowImages
        // rather than the built CarouselItem data.
        carouselEntity.action = object : CarouselAction() {
            override fun onItemShow(position: Int, data: CarouselItem) {}

            override fun onItemClick(position: Int, data: CarouselItem) {
                // A tap on the slide itself prefers secondAction and falls back to action, while
                // each button always runs its own action.
                if (item.slideShowImages[position].secondAction != null) {
                    AppServiceHelper.actionResponse(item.slideShowImages[position].secondAction, context)
                } else {
                    AppServiceHelper.actionResponse(item.slideShowImages[position].action, context)
                }
            }

            override fun onFirstButtonClick(position: Int, data: CarouselItem) {
                AppServiceHelper.actionResponse(item.slideShowImages[position].action, context)
            }

            override fun onSecondButtonClick(position: Int, data: CarouselItem) {
                AppServiceHelper.actionResponse(item.slideShowImages[position].secondAction, context)
            }
        }

        return carouselEntity
    }

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        (helper.itemView as? CarouselView)?.run {
            setData(transformCarouselEntity(item))
            // Only each image's first action uri is collected. Null images or actions put null
            // entries in the list rather than being dropped.
            val urlList = item.slideShowImages?.mapTo(ArrayList()) {
                it?.action?.uri
            }
            if (urlList != null) {
                WebViewManager.preloadUrls(urlList)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val mView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_slideshow_banner_layout, parent, false)
        return BaseViewHolder(mView)
    }


}
