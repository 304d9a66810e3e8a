/*
 * Renders the device-information module of the service screen as a DeviceInfoView that is built in
 * code. convert turns a ServiceModule into a DeviceInfoViewEntity of three fixed entries: the
 * module's own action, then insurance, then warranty. It binds that entity together with the
 * device IMEI, then preloads the three action URIs. Tapping an entry runs its action through
 * AppServiceHelper and logs an analytics event named with the action text.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.membership.sdk.utils.DeviceUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.deviceinfo.DeviceInfoView
import com.ixlalor.store.base.component.deviceinfo.DeviceInfoViewEntity
import com.ixlalor.store.base.component.rcc.BaseEntity
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.ServiceModule

class DeviceInfoItemProvider : BaseItemProvider<ServiceModule>() {

  /**
   * The adapter picks this provider for rows whose view type equals the DEVICE_INFO_MODULE
   * ordinal.
   */
  override val itemViewType by lazy {
    ServiceModule.ModuleType.DEVICE_INFO_MODULE.ordinal
  }

  /**
   * Zero because onCreateViewHolder creates the view in code rather than inflating a layout.
   */
  override val layoutId: Int = 0

  /**
   * Entries are added in a fixed order of main action, insurance, then warranty. Each click lambda
   * hands the provider itself to the matching handler, so an entry's place in this list decides
   * which action a tap runs.
   */
  private fun buildViewEntity(item: ServiceModule): DeviceInfoViewEntity {
    val moduleItems = mutableListOf<BaseEntity>()
    // The first entry shows only the action text; its description and media are empty strings.
    moduleItems.add(
      BaseEntity(
        item.action?.text, "", "",
        {
          onFirstItemClick(item, this)
        }
      )
    )

    moduleItems.add(
      BaseEntity(
        item.insuranceInfo?.action?.text,
        item.insuranceInfo?.description,
        item.insuranceInfo?.media?.mediaUrl,
        {
          onSecondItemClick(item, this)
        }
      )
    )

    moduleItems.add(
      BaseEntity(
        item.warrantyInfo?.action?.text,
        item.warrantyInfo?.description,
        item.warrantyInfo?.media?.mediaUrl,
        {
          onThirdItemClick(item, this)
        }
      )
    )

    // The second argument is passed empty, and isBound is taken straight from the module.
    return DeviceInfoViewEntity(
      item.deviceImgUrl,
      "",
      item.isBound,
      moduleItems
    )
  }

  /**
   * A missing action text is logged as an empty button name; the other two handlers follow the
   * same pattern.
   */
  private fun onFirstItemClick(item: ServiceModule, self: DeviceInfoItemProvider) {
    AppServiceHelper.actionResponse(item.action, self.context)
    self.reportEntryClick(item.action?.text ?: "")
  }

  private fun onSecondItemClick(item: ServiceModule, self: DeviceInfoItemProvider) {
    AppServiceHelper.actionResponse(item.insuranceInfo?.action, self.context)
    self.reportEntryClick(item.insuranceInfo?.action?.text ?: "")
  }

  private fun onThirdItemClick(item: ServiceModule, self: DeviceInfoItemProvider) {
    AppServiceHelper.actionResponse(item.warrantyInfo?.action, self.context)
    self.reportEntryClick(item.warrantyInfo?.action?.text ?: "")
  }

  override fun convert(helper: BaseViewHolder, item: ServiceModule) {
    val view = helper.itemView
    // The check passes for every holder made by onCreateViewHolder; any other view is left
    // untouched and nothing is preloaded.
    if (view is DeviceInfoView) {
      view.bindData(buildViewEntity(item), DeviceUtils.getImei(context))
      // URIs are collected in the same order as the entries, and null URIs are kept in the list.
      val uriLists = mutableListOf<String?>()
      uriLists.add(item.action?.uri)
      uriLists.add(item.insuranceInfo?.action?.uri)
      uriLists.add(item.warrantyInfo?.action?.uri)
      WebViewManager.preloadUrls(uriLists)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    return BaseViewHolder(DeviceInfoView(context))
  }

  private fun reportEntryClick(buttonName: String) {
    AnalyticsHelper.onEvent(
      "Device_information_entry",
      mapOf(
        "current_screen" to "Service",
        "button_name" to buttonName
      )
    )
  }
}
