/*
 * Shows the easy-upgrade promotion for the currently selected SKU and reports the user's choice
 * through RxBus and analytics. From construction, the provider listens for the main-product SKU
 * event, so a later SKU change rebinds the view using the last module entity stored by convert.
 * convert keeps the created view, resets its joined flag, falls back to the fragment's default SKU
 * when no event has arrived yet, and binds. bindEasyUpgradeView looks up the price entry for
 * skuCode and attaches callbacks that publish either the chosen promo or an empty one and send
 * click events.
 */
package com.ixlalor.mall.productdetail.itemprovider

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.api.response.EUPromoInfo
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.component.easyupgrade.EasyUpgradeEntity
import com.ixlalor.mall.productdetail.impl.component.easyupgrade.EasyUpgradeView
import com.ixlalor.mall.productdetail.impl.component.sku.Sku
import com.ixlalor.mall.productdetail.impl.component.sku.SkuConverterUtils
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

class EasyUpgradeProvider( private var fragment: ProductDetailFragment) : BaseItemProvider<ProductModuleEntity>() {
  private var skuCode:String?=null
  private var productCode:String?=null
  override var layoutId : Int = 0
  private val itemViewTypeLazy: Lazy<Int> = lazy { computeItemViewType() }
  private var easyUpgradeView : EasyUpgradeView? = null
  private var moduleEntity :  ProductModuleEntity? = null

  private var productName = ""

  init {
    initMainProductSkuObserver()
  }

  /**
   * The subscription is added to the fragment's disposables, so it lasts as long as the fragment
   * rather than a view holder. Events that arrive before convert has run only set skuCode, because
   * moduleEntity is still null and bindEasyUpgradeView returns early.
   */
  private  fun initMainProductSkuObserver() {
    fragment.run {
      RxBus.get()
        .receiveEvent("rx_event_update_main_product_sku", Sku::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
          skuCode = it.id
          bindEasyUpgradeView(moduleEntity)
        }
        .subscribe(Functions.emptyConsumer(),
          RxAction.errorPrint("initMainProductSkuCodeObserver"))
        .addTo(disposables)
    }
  }

  private fun computeItemViewType(): Int {
    return ModuleType.EASY_UPGRADE.ordinal
  }
  private fun trackClick(productName : String, buttonName: String) {
    AnalyticsHelper.onEvent(
      "easy_upgrade_click",
      mapOf(
        "current_screen" to "Store_Product detail page",
        "module" to "Easy Upgrade",
        "product_name" to productName,
        "button_name" to buttonName,
        "nav_name" to "APP"
      )
    )
  }
  private fun trackExposure(productName : String){
    AnalyticsHelper.onEvent(
      "easy_upgrade_exp",
      mapOf(
        "current_screen" to "Store_Product detail page",
        "module" to "Easy Upgrade Popup",
        "product_name" to productName,
        "nav_name" to "APP"
      )
    )
  }
  private fun  bindEasyUpgradeView(moduleEntity: ProductModuleEntity?) {
      // Returns without calling bind when there is no entity, no details response, or no price
      // entry with a promo for skuCode, so the view keeps what it showed before.
      val easyUpgradeInfo = moduleEntity?.productResponse?.detailsResponse?.getProductPrice(skuCode)?.easyUpgradePromoInfo ?: return
      easyUpgradeView?.bind(
        buildUpgradeEntity(easyUpgradeInfo),
        onJoinedListener = { isAgree ->
          if (isAgree) {
            RxBus.get().sendEvent("rx_event_easy_upgrade", easyUpgradeInfo)
          }else{
            // Declining sends a newly constructed EUPromoInfo on the same event instead of the
            // real promo.
            RxBus.get().sendEvent("rx_event_easy_upgrade", EUPromoInfo())
          }
          trackClick(
            moduleEntity.productResponse?.pageResponse?.productName ?: "",
            if (isAgree) { "Agree and join"} else { "Cancel" }
          )
        },
        onShowListener = {
          trackClick(
            moduleEntity.productResponse?.pageResponse?.productName ?: "",
            "Join Now"
          )
        },
        onTextListener = {
          trackClick(
            moduleEntity.productResponse?.pageResponse?.productName ?: "",
            it
          )
        })
  }
  /**
   * productName is the field set in convert, so it stays empty until convert has run once.
   */
  private fun buildUpgradeEntity(easyUpgradeInfo : EUPromoInfo): EasyUpgradeEntity {
    return EasyUpgradeEntity(
      productName,
      easyUpgradeInfo.offerPercentage,
      easyUpgradeInfo.maximumEmiMonths,
      easyUpgradeInfo.amountMonth,
      easyUpgradeInfo.amountLast,
      moduleEntity?.productResponse?.pageResponse?.currencySymbol
    )
  }
  override val itemViewType: Int get() {
    return itemViewTypeLazy.value
  }

  @Override


  override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
    val view = helper.itemView
    if (view is EasyUpgradeView) {
      easyUpgradeView = view
      // The joined flag is reset every time the item is bound, before the promo is bound again.
      easyUpgradeView?.joined?.set(false)
      productCode = item.productResponse?.pageResponse?.productCode
      // A SKU already received from the RxBus event is kept; the default is picked from the
      // fragment's response only when none has arrived, and this requires mainSkuList to be
      // non-null.
      skuCode = skuCode ?: SkuConverterUtils.pickDefaultSku(
        mainList = fragment.productResponse?.pageResponse?.mainSkuList!!,
        attributes = fragment.productResponse?.pageResponse?.attrMap,
        productDetailsResponse = fragment.productResponse?.detailsResponse,
        inviteCodeInfo = fragment.productResponse?.inviteCodeInfo
      ).id
      productName = item.productResponse?.pageResponse?.productName ?: ""
      moduleEntity = item
      bindEasyUpgradeView(moduleEntity)
      // Exposure is reported on every convert call, so rebinding the same item reports it again.
      trackExposure(productName)
    }
  }

  @Override
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    // The item view is built in code, which is why layoutId stays 0; convert binds only when the
    // holder's view is this type.
    return BaseViewHolder(EasyUpgradeView(this.context))
  }
}
