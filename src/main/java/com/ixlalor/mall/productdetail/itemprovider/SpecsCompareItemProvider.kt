/*
 * Builds and binds the product-detail specs-and-compare module. Each bind, and each main-SKU
 * change event from RxBus, rebuilds a SpecsCompareEntity from the cached module entity and gives
 * it to the cached SpecsCompareView. The rebuild combines four parts: a specs node tree made from
 * selling points and basic attributes, highlight items from description images, a compare summary
 * built around the cheapest SKU, and an optional limited-stock notice. A dialog tab is added only
 * for a section that has content. Both RxBus subscriptions go into the fragment's disposables, so
 * they last as long as that container does.
 */
package com.ixlalor.mall.productdetail.itemprovider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.adapter.ProductDetailAdapter
import com.ixlalor.mall.productdetail.impl.api.response.ProductDetailsResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.api.response.ProductPageContent
import com.ixlalor.mall.productdetail.impl.api.response.ProductPageStoreCompareSkuVO
import com.ixlalor.mall.productdetail.impl.api.response.ProductPageStoreSkuVO
import com.ixlalor.mall.productdetail.impl.component.highLight.HighlightEntity
import com.ixlalor.mall.productdetail.impl.component.highLight.HighlightItemEntity
import com.ixlalor.mall.productdetail.impl.component.sku.Sku
import com.ixlalor.mall.productdetail.impl.component.specs.SpecsEntity
import com.ixlalor.mall.productdetail.impl.component.specs.node.FeaturesNodeEntity
import com.ixlalor.mall.productdetail.impl.component.specs.node.FeaturesSubTitleNodeEntity
import com.ixlalor.mall.productdetail.impl.component.specs.node.FeaturesValueNodeEntity
import com.ixlalor.mall.productdetail.impl.component.specs.node.TitleNodeEntity
import com.ixlalor.mall.productdetail.impl.component.specs_compare.SpecsCompareAction
import com.ixlalor.mall.productdetail.impl.component.specs_compare.SpecsCompareEntity
import com.ixlalor.mall.productdetail.impl.component.specs_compare.SpecsCompareView
import com.ixlalor.mall.productdetail.impl.dialog.specsDialog.CompareInfoEntity
import com.ixlalor.mall.productdetail.impl.dialog.specsDialog.SpecsDialogEntity
import com.ixlalor.mall.productdetail.impl.dialog.specsDialog.SpecsDialogTab
import com.ixlalor.mall.productdetail.impl.dialog.specsDialog.SpecsDialogTabEntity
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.utils.DateUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

/**
 * Only the most recently bound view and entity are kept, and each convert call overwrites both
 * fields.
 */
class SpecsCompareItemProvider(private var fragment: ProductDetailFragment) :
    BaseItemProvider<ProductModuleEntity>() {
  private var compareView: SpecsCompareView? = null
  private var moduleEntity: ProductModuleEntity? = null
  override val itemViewType = ModuleType.SPECS_COMPARE_MODULE.ordinal
  override val layoutId = R.layout.detail_specs_compare_layout

  /**
   * Subscriptions start at construction, before any bind. An SKU event that arrives before convert
   * builds from a null moduleEntity and, since compareView is still null, never reaches setData.
   */
  init {
    subscribeDestroyEvent()
    subscribeSkuUpdates()
  }



  /**
   * Items bound to any other view type are ignored. The empty SKU id makes updateSpecsDialog fall
   * back to the checkout view model's SKU code.
   */
  override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
    if (helper.itemView is SpecsCompareView) {
      compareView = helper.itemView as SpecsCompareView
      moduleEntity = item
      updateSpecsDialog("")
    }
  }

  /**
   * Returns top-level TitleNodeEntity groups. The key-features group comes first when present,
   * followed by one group per basic attribute; each attribute group holds subtitle nodes, and each
   * subtitle node holds value nodes. The list is empty when the page response has neither kind of
   * data.
   */
  private fun buildSpecsList(): MutableList<BaseNode> {
    val itemEntityList = ArrayList<BaseNode>()
    val features = ArrayList<BaseNode>()
    moduleEntity?.productResponse?.pageResponse?.sellingPoint?.run {
      for (sellingPointsVo in this) {
        // A selling point is kept when either its title or its description is non-empty. The name
        // joins them with one space, so a description-only entry "desc" becomes " desc".
        if (!sellingPointsVo.mainTitle.isNullOrEmpty() ||
            !sellingPointsVo.desc.isNullOrEmpty()
        ) {
          val node = FeaturesNodeEntity()
          node.name = "${sellingPointsVo.mainTitle?: ""} ${sellingPointsVo.desc?: ""}"
          node.value = sellingPointsVo.image ?: ""
          features.add(node)
        }
      }
    }

    // The key-features group is added only when at least one selling point survived the filter
    // above.
    if (features.size > 0) {
      val featuresItemTitleEntity = TitleNodeEntity(features)
      featuresItemTitleEntity.title = AppServiceHelper.getLocalString()?.keyFeatures ?: ""
      itemEntityList.add(featuresItemTitleEntity)
    }

    moduleEntity?.productResponse?.pageResponse?.basicAttributeList?.run {
      for (basicAttribute in this) {
        val itemEntityTempList = ArrayList<BaseNode>()

        basicAttribute.nameDetailList?.run {
          for (nameDetail in this) {
            val proSubtitleData = ArrayList<BaseNode>()
            nameDetail.valueList?.run {
              for (value in this) {
                val featuresItemBody = FeaturesValueNodeEntity()
                featuresItemBody.value = value.content ?: ""
                proSubtitleData.add(featuresItemBody)
              }
            }
            val featuresItemSubTitleEntity = FeaturesSubTitleNodeEntity(proSubtitleData)
            featuresItemSubTitleEntity.title = nameDetail.name ?: ""
            itemEntityTempList.add(featuresItemSubTitleEntity)
          }
        }

        // An attribute group is added even when its nameDetailList is null; it then has a title
        // and no children.
        val featuresItemTitleEntity = TitleNodeEntity(itemEntityTempList)
        featuresItemTitleEntity.title = basicAttribute.name ?: ""
        itemEntityList.add(featuresItemTitleEntity)
      }
    }
    return itemEntityList
  }

  /**
   * Maps each description image one-to-one onto a highlight item. coverUrlList is always assigned,
   * even when the list is empty, and the caller checks its size to decide on the highlights tab.
   */
  private fun buildHighlight(): HighlightEntity {
    val highlightEntity = HighlightEntity()

    val highlightList = ArrayList<HighlightItemEntity>()
    moduleEntity?.productResponse?.pageResponse?.descImageList?.run {
      for (descImage in this) {
        val highlightItem = HighlightItemEntity()
        highlightItem.colorStyle = descImage.colorStyle
        highlightItem.coverUrl = descImage.imageUrl
        highlightItem.title = descImage.mainTitle
        highlightItem.subTitle = descImage.subTitle
        highlightItem.textStyle = descImage.textStyle
        highlightList.add(highlightItem)
      }
    }
    highlightEntity.coverUrlList = highlightList

    return highlightEntity
  }

  /**
   * Does a linear minimum search by sale price, starting from the first SKU. The strict comparison
   * keeps the earlier SKU on ties: for prices [5.0, 3.0, 3.0] the second SKU wins. A missing price
   * counts as 0.0, so an unpriced SKU beats any priced one. Returns null for a null or empty list.
   */
  private fun findCheapestSku(
      skus: List<ProductPageStoreSkuVO>?,
      detailsResponse: ProductDetailsResponse?,
  ): ProductPageStoreSkuVO? {
    skus?.takeIf { it.isNotEmpty() }?.run {
      var skuResult: ProductPageStoreSkuVO? = this.getOrNull(0)
      var price: Double = detailsResponse?.getProductPrice(this[0].skuCode)?.salePrice?.toDouble()
          ?: 0.0
      for (sku in this) {
        val tmpPrice: Double = detailsResponse?.getProductPrice(sku.skuCode)?.salePrice?.toDouble()
            ?: 0.0
        if (tmpPrice < price) {
          skuResult = sku
          price = tmpPrice
        }
      }
      return skuResult
    }
    return null
  }

  /**
   * Returns the first SKU in mainSkuList whose code matches, or null if no SKU matches or the list
   * is absent.
   */
  private fun findSkuById(skuCode: String): ProductPageStoreSkuVO? {
    var skuResult: ProductPageStoreSkuVO? = null
    moduleEntity?.productResponse?.pageResponse?.mainSkuList?.run {
      for (sku in this) {
        if (sku.skuCode == skuCode) {
          skuResult = sku
          break
        }
      }
    }
    return skuResult
  }

  /**
   * Builds the current product's card for comparison. Its SKU, prices and fallback image come from
   * the cheapest SKU, not from the selected one, and publishTime is fixed at 0.
   */
  private fun buildCompareSku(): ProductPageStoreCompareSkuVO {
    val compareSku = ProductPageStoreCompareSkuVO()
    // run is called on a nullable receiver, which is why every access inside uses this?.
    moduleEntity.run {
      compareSku.productCode = this?.productResponse?.pageResponse?.productCode
      compareSku.productName = this?.productResponse?.pageResponse?.productName
      compareSku.publishTime = 0
      this?.productResponse?.pageResponse?.mainSkuList?.run {
        val miniSku = findCheapestSku(this, moduleEntity?.productResponse?.detailsResponse)
        compareSku.skuCode = miniSku?.skuCode
        val skuPriceInfo = moduleEntity?.productResponse?.detailsResponse?.getProductPrice(
            compareSku.skuCode)
        compareSku.originPrice = skuPriceInfo?.originalPrice
        compareSku.nowPrice = skuPriceInfo?.salePrice

        val productPageImages = moduleEntity?.productResponse?.pageResponse?.productPageImages
        // The first image of the first page-image content is preferred. The cheapest SKU's first
        // image is used only when productPageImages is null or empty. If that list is non-empty
        // but its nested lists are empty, primeImageUrl stays null and there is no fallback.
        if (!productPageImages.isNullOrEmpty()) {
          compareSku.primeImageUrl = productPageImages.getOrNull(0)?.productPageImageContents
                ?.getOrNull(0)?.images?.getOrNull(0)
        } else {
          if (miniSku?.imageList?.isNotEmpty() == true) {
            compareSku.primeImageUrl = miniSku.imageList?.get(0)
          }
        }

        // The multi-price flag is set to 1 only when there is more than one SKU; otherwise it
        // keeps its default value.
        if (this.size > 1) {
          compareSku.hasMultiSkuPrice = 1
        }
      }
      compareSku.currencySymbol = this?.productResponse?.pageResponse?.currencySymbol
      val attrItems = this?.productResponse?.pageResponse?.attrMap
      // Color swatches come from the first attribute entry only. A missing imageUrl adds "", so
      // each swatch stays at the same position as its option.
      if (!attrItems.isNullOrEmpty()) {
        attrItems[0].options?.run {
          for (item in this) {
            compareSku.colorAttrs.add(item.imageUrl ?: "")
          }
        }
      }
      compareSku.productSpecAttrs = this?.productResponse?.pageResponse?.productSpecAttrs

      this?.productResponse?.pageResponse?.sellingPoint?.run {
        for (item in this) {
          // Each selling point is copied field by field into a new ProductPageContent. If
          // compareSku.sellingPoint is null, the safe call skips every add.
          compareSku.sellingPoint?.add(
              ProductPageContent().apply {
                this.image = item.image
                this.images = item.images
                this.mainTitle = item.mainTitle
                this.pcImage = item.pcImage
                this.uriText = item.uriText
                this.uri = item.uri
                this.desc = item.desc
              }
          )
        }
      }

      compareSku.basicAttributeList = this?.productResponse?.pageResponse?.basicAttributeList
    }
    return compareSku
  }

  /**
   * When the product-detail destroy event arrives, any web-view dialog opened from the compare
   * view is dismissed on the main thread.
   */
  private fun subscribeDestroyEvent() {
    RxBus.get()
        .receiveEvent("rx_event_product_derail_destroy", Any::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          compareView?.webViewDialog?.dialog?.dismiss()
        }.addTo(fragment.disposables)
  }

  /**
   * The work runs in doOnNext with an empty consumer, and errors go to RxAction.errorPrint instead
   * of being thrown out of the stream.
   */
  private fun subscribeSkuUpdates() {
    RxBus.get()
        .receiveEvent("rx_event_update_main_product_sku", Sku::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { sku: Sku ->
          updateSku(sku.id)
        }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
        .addTo(fragment.disposables)
  }

  private fun updateSku(selectedSkuId: String) {
    updateSpecsDialog(selectedSkuId)
  }

  /**
   * An empty skuId means the checkout view model's current SKU code is used; any other value
   * overrides it.
   */
  private fun updateSpecsDialog(skuId: String) {
    val adapter = getAdapter() as ProductDetailAdapter
    var selectedSkuId: String = adapter.checkOutViewModel.skuCode
    if (skuId.isNotEmpty()) {
      selectedSkuId = skuId
    }
    val activities = moduleEntity?.productResponse?.detailsResponse?.activities
    // Activities are looked up by SKU code, and only the first activity for that SKU is examined.
    val skuActivities = activities?.get(selectedSkuId)
    var fullSpecStr = ""
    if (!skuActivities.isNullOrEmpty()) {
      val skuActivity = skuActivities[0]
      val stockCount = skuActivity.stock ?: 0
      // The notice needs activity type 1 and stock below 40. A null stock counts as 0 and so
      // qualifies. For example, stock 12 produces the notice, while stock 40 does not.
      if (skuActivity.activityType == 1 && stockCount < 40) {
        val fullSpec = AppServiceHelper.getLocalString()?.fullSpecStr
        val endTime = DateUtil.formatDate(skuActivity.endTime)
        // The localized template is formatted with the formatted end time. If the template is
        // missing, the text becomes "".
        fullSpecStr = String.format(fullSpec ?: "", endTime)
      }
    }

    val specsDialogEntity = SpecsDialogEntity()
    specsDialogEntity.title = moduleEntity?.productResponse?.pageResponse?.productName

    val items = ArrayList<SpecsDialogTabEntity>()

    val specsEntity = SpecsEntity()
    specsEntity.fullSpecsRevealedStr = fullSpecStr
    specsEntity.featuresList.addAll(buildSpecsList())
    // The specs tab is added before the highlights tab. A tab is added only when its section has
    // content, but both section entities are always attached to the dialog entity.
    if (specsEntity.featuresList.size > 0) {
      val specsTabEntity = SpecsDialogTabEntity()
      specsTabEntity.text = AppServiceHelper.getLocalString()?.specs ?: ""
      specsTabEntity.type = SpecsDialogTab.SPECS.type
      items.add(specsTabEntity)
    }
    specsDialogEntity.specsEntity = specsEntity

    specsDialogEntity.highlightEntity = buildHighlight()
    if ((specsDialogEntity.highlightEntity?.coverUrlList?.size ?: 0) > 0) {
      val highlightTab = SpecsDialogTabEntity()
      highlightTab.text = AppServiceHelper.getLocalString()?.highlights ?: ""
      highlightTab.type = SpecsDialogTab.HIGHLINFHTS.type
      items.add(highlightTab)
    }
    specsDialogEntity.tabList.addAll(items)

    val specsCompareEntity = SpecsCompareEntity()
    specsCompareEntity.specsDialogEntity = specsDialogEntity

    specsCompareEntity.compareInfoEntity = CompareInfoEntity().apply {
      this.productCompareInfo = moduleEntity?.productResponse?.pageResponse?.productCompareInfo
      this.product = buildCompareSku()
    }

    specsCompareEntity.compare = AppServiceHelper.getLocalString()?.compare ?: ""
    specsCompareEntity.specs = AppServiceHelper.getLocalString()?.specs ?: ""
    specsCompareEntity.productName = moduleEntity?.productResponse?.pageResponse?.productName
    // Specs and compare taps report with separate keys: a start report on click and a success
    // report when the dialog is shown.
    specsCompareEntity.specsCompareAction = object : SpecsCompareAction {
      override fun specsClick() {
        ReportConversionRateHelper.reportSpecsPageStart("productDetailSpecs")
      }

      override fun compareClick() {
        ReportConversionRateHelper.reportSpecsPageStart("productDetailCompare")
      }

      override fun specsDialogShow() {
        ReportConversionRateHelper.reportSpecsStartSuccess("productDetailSpecs")
      }

      override fun compareDialogShow() {
        ReportConversionRateHelper.reportSpecsStartSuccess("productDetailCompare")
      }
    }
    // mainSku is the selected SKU, while the compare card built above uses the cheapest SKU.
    specsCompareEntity.mainSku = findSkuById(selectedSkuId)
    // The fragment is attached to the view before the data is set. Both calls are skipped while no
    // SpecsCompareView has been bound.
    compareView?.setView(fragment)
    compareView?.setData(specsCompareEntity)
  }
}
