/*
 * Shows a module of store products as a GoodsShelfView: a header built from the main title and
 * action, plus one GoodsItem per storeProductSales entry. While building the entity it collects
 * the header link and each product detail URL and preloads them, so preloading happens on every
 * bind. A product tap opens the detail URL of the sale at the tapped index in a web page, and the
 * header's more link runs the module action.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.goodsshelf.GoodsItem
import com.ixlalor.store.base.component.goodsshelf.GoodsShelfAction
import com.ixlalor.store.base.component.goodsshelf.GoodsShelfEntity
import com.ixlalor.store.base.component.goodsshelf.GoodsShelfView
import com.ixlalor.store.base.component.header.HeaderEntity
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.ServiceModule

class MutiProductItemProvider : BaseItemProvider<ServiceModule>() {
  override val itemViewType by lazy {
    ServiceModule.ModuleType.MULTI_PRODUCT_IMAGE_MODULE.ordinal
  }

  override val layoutId: Int = 0

  /**
   * Every null text field becomes an empty string.
   */
  private fun buildGoodsShelfEntity(serviceModule: ServiceModule): GoodsShelfEntity {
    val headerEntity = HeaderEntity()
    headerEntity.title = serviceModule.mainTitle ?: ""
    headerEntity.moreText = serviceModule.action?.text ?: ""
    headerEntity.moreLink = serviceModule.action?.uri ?: ""

    val goodsItems = mutableListOf<GoodsItem>()
    // The header URI comes first, then one URL per product, so two products give [action uri,
    // detail0, detail1]. The header URI may be null, while a missing detail URL is added as an
    // empty string.
    val urls = mutableListOf<String?>()
    urls.add(serviceModule.action?.uri)
    for (item in serviceModule.storeProductSales) {
      val goodsItem = GoodsItem()
      goodsItem.productPicUrl = item.productMediaUrl ?: ""
      goodsItem.productTitle = item.productName ?: ""
      goodsItem.productDes = item.desc ?: ""
      goodsItem.productDiscount = item.discountRateTag ?: ""
      goodsItem.giftTag = item.giftTag ?: ""
      goodsItem.appExclusiveTag = item.appExclusiveTag ?: ""
      goodsItem.productPrice = item.nowPriceTag ?: ""
      // The original price is always left empty.
      goodsItem.productOriginalPrice = ""

      goodsItems.add(goodsItem)

      val url = item.productDetailUrl ?: ""
      urls.add(url)
    }
    WebViewManager.preloadUrls(urls)
    val goodsShelfEntity = GoodsShelfEntity()
    goodsShelfEntity.header = headerEntity
    goodsShelfEntity.goodsList = goodsItems
    goodsShelfEntity.action = object : GoodsShelfAction {
      // Goods items are built in storeProductSales order, so pos points at the same sale. A
      // missing detail URL starts the web page with an empty string.
      override fun goodsItemClick(pos: Int, item: GoodsItem) {
        WebServiceHelper.startWeb(
          context,
          serviceModule.storeProductSales[pos].productDetailUrl ?: ""
        )
      }

      override fun headerMoreClick(header: HeaderEntity?) {
        AppServiceHelper.actionResponse(serviceModule.action, context)
      }

      override fun onBind(pos: Int, item: GoodsItem) {
      }

    }
    return goodsShelfEntity
  }

  override fun convert(helper: BaseViewHolder, item: ServiceModule) {
    val view = helper.itemView
    // Only views created by onCreateViewHolder are bound.
    if (view is GoodsShelfView) {
      view.setData(buildGoodsShelfEntity(item))
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val view = GoodsShelfView(context)
    return BaseViewHolder(view)
  }
}
