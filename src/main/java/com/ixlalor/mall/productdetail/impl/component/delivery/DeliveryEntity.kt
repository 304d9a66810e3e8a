/*
 * Carries a product's delivery timing and store options and turns them into the delivery text.
 * That text is either a fixed blind-sale message or a formatted arrival estimate.
 */
package com.ixlalor.mall.productdetail.impl.component.delivery

import android.text.SpannableStringBuilder
import com.heytap.store.platform.tools.TimeUtils
import com.ixlalor.servicehelper.AppServiceHelper
import java.text.SimpleDateFormat
import java.util.Locale

data class DeliveryEntity(
    val etdTime: Long, //发货时间
    val etaTime: Long, //到货时间
    val cutOffTime: Long,
    val pickUpSupport: Boolean?,
    val deliverySupport: Boolean?,
    val storeList: List<OfflineStore>?,
    val pickUpStore: OfflineStore?,

    val blindSaleShippingInfo:String? = null,
) {

    fun buildDescription():SpannableStringBuilder {
        return if(blindSaleShippingInfo.isNullOrEmpty()) {
            var content =  TimeUtils.getWeekDayName(etaTime) + ", " + TimeUtils.getTime(etaTime, "MMM dd")

            // The cut-off line is added only while cutOffTime is still later than the current
            // time.
            if(cutOffTime >  System.currentTimeMillis()) {
                content += "\n" + String.format(AppServiceHelper.getLocalString()?.offTime ?: "", TimeUtils.getTime(cutOffTime, SimpleDateFormat("h:mm a", Locale.ENGLISH)))
            }
            // A missing localized string yields an empty title instead of failing.
            buildTitleDescription(AppServiceHelper.getLocalString()?.fastest ?: "" ,content)
        } else {
            SpannableStringBuilder(blindSaleShippingInfo)
        }

    }

}
