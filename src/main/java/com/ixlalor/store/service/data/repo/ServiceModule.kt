/*
 * Describes one service-page module as a flat set of mostly nullable fields that Gson fills from
 * JSON through each @SerializedName key, and that travels between Android components as a
 * Parcelable. Many unrelated groups of fields sit side by side, so any one instance may leave most
 * of them null. TradeInType pairs trade-in modes with integer codes. ModuleType only names module
 * kinds, and no field here ties an instance to one of them.
 */
package com.ixlalor.store.service.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import com.ixlalor.store.service.data.entity.BannerImageResponse
import com.ixlalor.store.service.data.entity.CommonEventEntity
import com.ixlalor.store.service.data.entity.CustomerServiceSceneInfoEntity
import com.ixlalor.store.service.data.entity.DeviceHelpInfoEntity
import com.ixlalor.store.service.data.entity.MediaEntity
import com.ixlalor.store.service.data.entity.StoreProductSaleResponse
import com.ixlalor.store.service.data.entity.TradeInResponse
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class ServiceModule(
    @SerializedName("moduleId") val moduleId: String?,
    @SerializedName("action") val action: ActionResponse?,
    @SerializedName("actions") val actions: List<ActionResponse>?,
    @SerializedName("callUsAction") val callUsAction: ActionResponse?,
    @SerializedName("customerSceneUrl") val customerSceneUrl: String?,
    @SerializedName("customerServiceAvatar") val customerServiceAvatar: MediaEntity?,
    @SerializedName("customerServiceName") val customerServiceName: String?,
    @SerializedName("defaultScene") val defaultScene: CustomerServiceSceneInfoEntity?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("deviceImage") val deviceImage: MediaEntity?,
    @SerializedName("id") val id: String?,
    @SerializedName("insuranceInfo") val insuranceInfo: CommonEventEntity?,
    @SerializedName("mainTitle") val mainTitle: String?,
    @SerializedName("descColor") val descColor: String?,
    @SerializedName("media") val media: MediaEntity?,
    @SerializedName("messageUsAction") val messageUsAction: ActionResponse?,
    @SerializedName("publishTime") val publishTime: Long?,
    @SerializedName("repairServiceInfo") val repairServiceInfo: DeviceHelpInfoEntity?,
    @SerializedName("showProblemAction") val showProblemAction: ActionResponse?,
    @SerializedName("subTitle") val subTitle: String?,
    @SerializedName("troubleShootingInfo") val troubleShootingInfo: DeviceHelpInfoEntity?,
    @SerializedName("warrantyInfo") val warrantyInfo: CommonEventEntity?,
    @SerializedName("backgroundImg") val backgroundImg: @RawValue Any?,
    @SerializedName("textColor") val textColor: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("deviceName") val deviceName: String?,
    @SerializedName("newDeviceMedia") val newDeviceMedia: MediaEntity?,
    @SerializedName("newDeviceDesc") val newDeviceDesc: String?,
    @SerializedName("oneStepPriceText") val oneStepPriceText: String?,
    @SerializedName("oneStepPrice") val oneStepPrice: String?,
    @SerializedName("skuBonus") val skuBonus: String?,
    @SerializedName("skuBonusText") val skuBonusText: String?,
    @SerializedName("evaluatePrice") var evaluatePrice: Double?,
    @SerializedName("topPrice") var topPrice: Double?,
    @SerializedName("topProductBonus") var topProductBonus: Double?,
    @SerializedName("currency") var currency: String?,
    @SerializedName("isSupport") val isSupport: Boolean?,
    @SerializedName("contentType") var contentType: Int,
    @SerializedName("eurAmount") val eurAmount: String?, //回收金额
    @SerializedName("memberBenefitsContents") val memberBenefitsContents: List<MemberBenefitsContent>?,
    @SerializedName("mediaUrl") var mediaUrl: String?,
    @SerializedName("topicId") var topicId: String?,
    @SerializedName("topic") var topic: String?,
    @SerializedName("productMediaReactUrl") var productMediaReactUrl: String?,
    @SerializedName("slideShowImages") var slideShowImages: List<BannerImageResponse>,
    @SerializedName("slideType") var slideType: Int,
    @SerializedName("time") var time: Int,
    @SerializedName("productMediaUrl") var productMediaUrl: String?,
    @SerializedName("tradeIn") var tradeIn: TradeInResponse?,
    @SerializedName("productCode") var productCode: String?,
    @SerializedName("productName") var productName: String?,
    @SerializedName("nowPriceTag") var nowPriceTag: String?,
    @SerializedName("storeProductSales") var storeProductSales: List<StoreProductSaleResponse>, //多sku的产品
    @SerializedName("backgroundMedia") var backgroundMedia: MediaEntity?,
    @SerializedName("isBound") var isBound: Boolean,
    @SerializedName("deviceImgUrl") var deviceImgUrl: String?,
) : Parcelable {
    // Each constant carries its integer code in value. Because value is a var on a shared enum
    // constant, any assignment changes it for every reader in the process.
    enum class TradeInType(var value: Int) {
        NOTICE(1),//提示
        AUTO_PRICE(2)//跳新的后端预估价
    }

    // Constants carry no explicit codes, so their ordinal and name depend only on this declaration
    // order and spelling. Inserting, reordering or renaming one shifts what any ordinal- or
    // name-based lookup returns.
    enum class ModuleType {
        SERVICE_INFORMATION_MODULE, // 服务信息
        DEVICE_INFO_MODULE, // 设备信息
        TRADE_IN_MODULE, // trade in提示
        /**
         * This constant shares its wording with TradeInType.AUTO_PRICE, but nothing here maps one
         * enum onto the other, so the two lists must be kept aligned by hand.
         */
        TRADE_IN_AUTO_PRICE, // trade in预估价
        TRADE_IN_NOTICE, // trade in历史
        MEMBER_BENEFITS_MODULE, // 会员权益
        SOFTWARE_UPGRADE_MODULE, // 软件升级
        DEVICE_HELP_MODULE, // 设备帮助
        CUSTOMER_SERVICE_MODULE, // 客户服务
        FAQ_MODULE, // FAQ
        /**
         * This constant and the three below it are distinguished from each other only by name, and
         * the class has no field that records which of them an instance belongs to.
         */
        SLIDESHOW_IMAGE_MODULE, //多图总模块
        SINGLE_IMAGE_MODULE, //单图总模块
        PRODUCT_IMAGE_MODULE, //单产品图总模块
        MULTI_PRODUCT_IMAGE_MODULE //多产品图总模块
    }
}
