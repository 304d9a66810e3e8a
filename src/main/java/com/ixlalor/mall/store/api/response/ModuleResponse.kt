/*
 * Holds one store-page module as Gson deserializes it and turns it into the view entities of the
 * store's UI components. Modules of many kinds share this one flat class, so each build method
 * reads only the fields its component needs and mostly replaces missing values with empty strings
 * or fixed colors. Each builder returns a new entity. Most builders also attach an action object
 * whose callbacks capture the caller's Context and this response, so a tap reads the response's
 * fields at the moment it happens. Those callbacks route taps to the app's action, product-detail,
 * web and login helpers, and send analytics to Firebase or the shared tracker. Most builders also
 * pass the URLs a user may open to WebViewManager.preloadUrls as soon as the entity is filled.
 */
package com.ixlalor.mall.store.api.response

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.bean.ActionResponse
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.widget.R
import com.heytap.store.platform.tools.LogUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.store.helper.StoreTabObserver
import com.ixlalor.mall.util.ObusReportUtil
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.ProductDetailServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.advantage.AdvantageEntity
import com.ixlalor.store.base.component.advantage.AdvantageItem
import com.ixlalor.store.base.component.carousel.CarouselAction
import com.ixlalor.store.base.component.carousel.CarouselEntity
import com.ixlalor.store.base.component.carousel.CarouselItem
import com.ixlalor.store.base.component.comment.CommentAction
import com.ixlalor.store.base.component.comment.CommentEntity
import com.ixlalor.store.base.component.comment.CommentItem
import com.ixlalor.store.base.component.dialog.DialogEntity
import com.ixlalor.store.base.component.featuredproduct.FeatureProductsAction
import com.ixlalor.store.base.component.featuredproduct.FeaturedProductsEntity
import com.ixlalor.store.base.component.featuredproduct.ProductItem
import com.ixlalor.store.base.component.fullimage.FullImageAction
import com.ixlalor.store.base.component.fullimage.FullImageEntity
import com.ixlalor.store.base.component.goodsshelf.GoodsItem
import com.ixlalor.store.base.component.goodsshelf.GoodsShelfAction
import com.ixlalor.store.base.component.goodsshelf.GoodsShelfEntity
import com.ixlalor.store.base.component.header.HeaderEntity
import com.ixlalor.store.base.component.lantern.LanternAction
import com.ixlalor.store.base.component.lantern.LanternEntity
import com.ixlalor.store.base.component.lantern.LanternItemEntity
import com.ixlalor.store.base.component.limitedtime.LimitedTimeEntity
import com.ixlalor.store.base.component.limitedtime.LimitedTimeItem
import com.ixlalor.store.base.component.live.LiveEntity
import com.ixlalor.store.base.component.live.LiveModuleAction
import com.ixlalor.store.base.component.mulitcoupon.CouponItemEntity
import com.ixlalor.store.base.component.mulitcoupon.MultiCouponEntity
import com.ixlalor.store.base.component.newbie.NewbieAction
import com.ixlalor.store.base.component.newbie.NewbieEntity
import com.ixlalor.store.base.component.notification.NotificationAction
import com.ixlalor.store.base.component.notification.NotificationEntity
import com.ixlalor.store.base.component.product.ProductAction
import com.ixlalor.store.base.component.product.ProductEntity
import com.ixlalor.store.base.component.regularactivity.RegularActivityAction
import com.ixlalor.store.base.component.regularactivity.RegularActivityEntity
import com.ixlalor.store.base.component.regularactivity.RegularActivityItem
import com.ixlalor.store.base.component.singleimge.SingleImageAction
import com.ixlalor.store.base.component.singleimge.SingleImageEntity
import com.ixlalor.store.base.component.singleproduct.SingleProductAction
import com.ixlalor.store.base.component.singleproduct.SingleProductEntity
import com.ixlalor.store.base.component.storelogin.StoreLoginBean
import com.ixlalor.store.base.component.tradein.TradeInViewEntity
import com.ixlalor.store.base.component.tradeinnotice.TradeInNoticeEntity
import com.ixlalor.store.base.component.utils.DateUtil
import com.ixlalor.store.global.WebViewManager
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

@Parcelize
data class ModuleResponse(
    /**
     * 当前内容的ID
     */
    @SerializedName("id")
    var id: Int = 0,

    /**
     * 跳转链接
     */
    @SerializedName("action")
    var action: ActionResponse? = null,
    /**
     * 背景图地址
     */
    @SerializedName("backgroundImageUrl")
    var backgroundImageUrl: String? = null,
    /**
     * 视频播放react地址
     */
    @SerializedName("productMediaReactUrl")
    var productMediaReactUrl: String? = null,
    /**
     * 文案标题
     */
    @SerializedName("mainTitle")
    var mainTitle: String? = null,
    /**
     * 媒体类型
     */
    @SerializedName("mediaType")
    var mediaType: String? = null,
    /**
     * 视频播放地址或宣传图地址
     */
    @SerializedName("mediaUrl")
    var mediaUrl: String? = null,
    /**
     * 图片宽度
     */
    @SerializedName("mediaWidth")
    var mediaWidth: Int? = null,
    /**
     * 图片高度
     */
    @SerializedName("mediaHeight")
    var mediaHeight: Int? = null,
    /**
     * 视频封面地址
     */
    @SerializedName("videoCoverImageUrl")
    var videoCoverUrl: String? = null,

    /**
     * 本次内容的唯一标识
     */
    @SerializedName("moduleId")
    var moduleId: String? = null,
    /**
     * 数据发布的时间戳
     */
    @SerializedName("publishTime")
    var publishTime: Long? = null,
    /**
     * 副标题
     */
    @SerializedName("subTitle")
    var subTitle: String? = null,
    /**
     * 话题
     */
    @SerializedName("topic")
    var topic: String? = null,
    /**
     * 话题id
     */
    @SerializedName("topicId")
    var topicId: String? = null,
    /**
     * 话题地址
     */
    @SerializedName("topicUrl")
    var topicUrl: String? = null,
    /**
     * 多媒体资源信息
     */
    @SerializedName("medias")
    var medias: List<ModuleMediaResponse>? = emptyList(),
    /**
     * 内容字符串列表
     */
    @SerializedName("contents")
    var contents: List<String>? = null,

    @SerializedName("content")
    var content: List<ModuleTopicResponse>? = null,

    /**
     * 其他模块活动图
     */
    @SerializedName("commonActivities")
    var commonActivities: List<ModuleActivityResponse>? = emptyList(),

    /*****************************
     * Store 推荐的单品
     ***************************/

    /**
     * 商品id
     */
    @SerializedName("productCode")
    var productCode: String? = null,
    /**
     * 商品的名称
     */
    @SerializedName("productName")
    var productName: String? = null,
    /**
     * 商品多媒体类型
     */
    @SerializedName("productMediaType")
    var productMediaType: String? = null,
    /**
     * 商品多媒体地址
     */
    @SerializedName("productMediaUrl")
    var productMediaUrl: String? = null,

    /**
     * 商品详情地址
     */
    @SerializedName("productDetailUrl")
    var productDetailUrl: String? = null,
    /**
     * 折扣信息
     */
    @SerializedName("discountRateTag")
    var discountRateTag: String? = null,
    /**
     * 原价
     */
    @SerializedName("originPrice")
    var originPrice: String? = null,
    /**
     * 商品限制条件后的实际售价
     */
    @SerializedName("salePrice")
    var salePrice: String? = null,

    /**
     * 当前价格
     */
    @SerializedName("nowPrice")
    var nowPrice: String? = null,

    /**
     * 现价标签
     */
    @SerializedName("nowPriceTag")
    var nowPriceTag: String? = null,
    /**
     * 商品颜色分类方案
     */
    @SerializedName("colorStyleImgs")
    var colorStyleImgs: List<ModuleProductColorStyleResponse>? = emptyList(),
    /**
     * 商品描述
     */
    @SerializedName("desc")
    var desc: String? = null,
    /**
     * 标签
     */
    @SerializedName("tag")
    var tag: String? = null,
    /**
     * 多个商品
     */
    @SerializedName("storeProductSales")
    var storeProductSales: List<StoreProductSaleResponse>? = emptyList(),

    /*****************************
     * 活动信息
     ***************************/
    /**
     * 活动id
     */
    @SerializedName("activityCode")
    var activityCode: String? = null,

    @SerializedName("activityName")
    var activityName: String? = null,
    /**
     * 活动开始时间
     */
    @SerializedName("activityStartTime")
    var activityStartTime: Long = 0L,
    /**
     * 活动结束时间
     */
    @SerializedName("activityEndTime")
    var activityEndTime: Long = 0L,
    /**
     * 活动状态
     */
    @SerializedName("activityStatus")
    var activityStatus: String? = null,
    @SerializedName("remainTime")
    var remainTime: Long = 0L,

    /*****************************
     * 多门店信息
     ***************************/
    /**
     * 标题
     */
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("storeType")
    var storeType: String? = null,

    @SerializedName("storeImg")
    var storeImg: String? = null,

    /**
     * 门店名称
     */
    @SerializedName("defaultStoreName")
    var defaultStoreName: String? = null,
    /**
     * 门店地址
     */
    @SerializedName("defaultStoreAddress")
    var defaultStoreAddress: String? = null,
    /**
     * 纬度
     */
    @SerializedName("defaultStoreLat")
    var defaultStoreLat: String? = null,
    /**
     * 经度
     */
    @SerializedName("defaultStoreLng")
    var defaultStoreLng: String? = null,
    /**
     * 默认展示门店的点击链接
     */
    @SerializedName("defaultLearnMoreAction")
    var defaultLearnMoreAction: ActionResponse? = null,
    /**
     * 全部门店按钮的点击链接
     */
    @SerializedName("allStoreAction")
    var allStoreAction: ActionResponse? = null,

    @SerializedName("tradeIn")
    var tradeIn: TradeInResponse? = null,

    @SerializedName("currency")
    var currency: String? = null,

    @SerializedName("contentType")
    var contentType: Int = 0,

    @SerializedName("isSupport")
    var isSupport: Boolean = false,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    /**
     * 设备名
     */
    @SerializedName("deviceName")
    var deviceName: String? = null,
    @SerializedName("oneStepPrice")
    var oneStepPrice: String? = null,
    @SerializedName("skuBonus")
    var skuBonus: String? = null,

    @SerializedName("oneStepPriceText")
    var oneStepPriceText: String? = null,
    @SerializedName("skuBonusText")
    var skuBonusText: String? = null,

    /**
     * 轮播时间
     */
    @SerializedName("time")
    var time: Int = 1,
    /**
     * 轮播图片
     */
    @SerializedName("slideShowImages")
    var slideShowImages: List<BannerImageResponse>? = emptyList(),
    /**
     * 轮播类型
     */
    @SerializedName("slideType")
    var slideType: Int = 1,

    @SerializedName("exclusiveDiscountTag")
    var appExclusiveTag: String? = null,

    /**
     * 赠品标签文案
     */
    @SerializedName("exclusiveGiftTag")
    var giftTag: String? = null,
    /**
     * 头像
     */
    @SerializedName("profilePhotoUrl")
    var profilePhotoUrl: String? = null,

    @SerializedName("username")
    var username: String? = null,

    @SerializedName("description")
    var description: String? = null,
    /**
     * 图文类型
     */
    @SerializedName("type")
    var type: String? = null,

    @SerializedName("coverImageUrl")
    var coverImageUrl: String? = null,

    /**
     * 浏览量未格式化
     */
    @SerializedName("viewCount")
    var viewCount: Int = 0,
    /**
     * 点赞数量未格式化
     */
    @SerializedName("thumbsUpCount")
    var thumbsUpCount: Int = 0,
    /**
     * UI展示浏览量
     */
    @SerializedName("viewCountFormatted")
    var viewCountFormatted: String? = null,
    /**
     * UI展示点赞数量
     */
    @SerializedName("thumbsUpCountFormatted")
    var thumbsUpCountFormatted: String? = null,

    /**
     * 视频地址
     */
    @SerializedName("videoUrl")
    var videoUrl: String? = null,

    /**
     * 图集
     */
    @SerializedName("pictureUrls")
    var pictureUrls: List<String> = emptyList(),

    /**
     * 是否点赞
     */
    @SerializedName("whetherThumbsUp")
    var whetherThumbsUp: Boolean = false,

    /*****************************
     * 以旧换新信息
     ***************************/
    @SerializedName("backgroundImg")
    var backgroundImg: ModuleMediaResponse? = null,
    @SerializedName("newDeviceMedia")
    var newDeviceMedia: ModuleMediaResponse? = null,
    @SerializedName("newDeviceDesc")
    var newDeviceDesc: String? = null,
    /**
     * 官方优势
     */
    @SerializedName("contentsNew")
    var officialAdvantages: List<StoreOfficialAdvantageResponse>? = emptyList(),

    /**
     * 评论组件
     */
    @SerializedName("productReviewDetailList")
    var productReviewDetailList: List<ProductReviewDetailVOResponse>? = emptyList(),

    /**
     * 活动入口
     */
    @SerializedName("lanterns")
    var lanterns: List<LanternSiteMediaResponse>? = emptyList(),
    /**
     * 样式
     */
    @SerializedName("style")
    var style: Int = 0,

    @SerializedName("media")
    var media: ModuleMediaResponse? = null,
    @SerializedName("descColor")
    var descColor: String? = null,
    @SerializedName("moduleKey")
    var moduleKey: String? = null,

    /**
     * 其他模块优惠券
     */
    @SerializedName("couponModules")
    var couponModules: List<CouponDetailResponse>? = emptyList(),

    /**
     * 限量商品
     */
    @SerializedName("storeProductSalesList")
    var storeProductSalesDTOList: List<StoreProductSaleResponse>? = emptyList(),
    /**
     * 活动类型,activityType = 1 表示：skuSalesList
     */
    @SerializedName("activityType")
    var activityType: Int? = null,
    /**
     * 活动类型,activityType 表示：skuSalesList
     */
    @SerializedName("storeSkuSalesList")
    var storeSkuSalesList: List<StoreSkuSalesResponse>? = null,

    @SerializedName("backgroundMedia")
    var backgroundMedia: ModuleMediaResponse? = null,

    /**
     * 限时活动头部跳转
     */
    @SerializedName("mallModuleAction")
    var actionDTO: ActionResponse? = null,

    /**
     * 积分抵扣文案
     */
    @SerializedName("pointsDeductionPriceText")
    var pointsDeduction: String? = null,
    /**
     * 是否展示
     */
    @SerializedName("show")
    var show: Boolean? = true,
    /**
     * 是否需要授权登录
     */
    @SerializedName("needBind")
    var needBind: Boolean? = false,

    @SerializedName("userCouponUrl")
    var userCouponUrl: String? = null,
    /**
     * 多优惠券组件标题
     */
    @SerializedName("moduleTitle")
    var moduleTitle: String? = null,

    /**
     * Pad媒体
     */
    @SerializedName("padMedia")
    var padMedia: MediaEntity? = null,

    @SerializedName("padProductList")
    var padProductList: List<SingleProductEntity>? = null,

    @SerializedName("padSingleImageList")
    var padSingleImageList: List<SingleImageEntity>? = null,

    @SerializedName("padBannerList")
    var padBannerList: List<CarouselEntity>? = null,

    @SerializedName("padFullImageList")
    var padFullImageList: List<FullImageEntity>? = null,

    @SerializedName("isRemovePadding")
    var isRemovePadding: Boolean = false,

    /**
     * 按钮文案
     */
    @SerializedName("buttonText")
    var buttonText: String = "",

    /**
     * 总价
     */
    @SerializedName("totalValue")
    var totalValue: String = "",
) : Parcelable {

    // Reads action.fontColor as a color. A missing action or color, or any string Color.parseColor
    // rejects, ends in the catch and yields the fixed banner text color resource.
    // buildFullImageEntity uses it for both the button color and the text color.
    private fun parseFontColor(context: Context): Int {
        return try {
            Color.parseColor(action?.fontColor)
        } catch (e: Exception) {
            context.getColor(R.color.color_fixed_banner_text) // 默认颜色
        }
    }

    // Dispatches the module's action through the app action helper, then records a
    // Trade_in_component event for the Upgrade button on the Home screen. It is reached only
    // through the actionCallBack set in buildTradeInViewEntity, which passes this response in.
    private fun onTradeInUpgradeClick(response: ModuleResponse, context: Context) {
        AppServiceHelper.actionResponse(response.action, context)
        AnalyticsHelper.onEvent(
            "Trade_in_component",
            mapOf(
                "current_screen" to "Home",
                "button_name" to "Upgrade"
            )
        )
    }

    // Dispatches the action with no analytics. It is wired as the callback of the trade-in notice
    // entity.
    private fun onTradeInNoticeClick(response: ModuleResponse, context: Context) {
        AppServiceHelper.actionResponse(response.action, context)
    }

    // Maps each officialAdvantages entry, in order, to an item holding its media URL (empty when
    // null) and its text. A null list gives an empty item list. No callback or preloading is
    // attached.
    fun buildAdvantageEntity() = AdvantageEntity().apply {
        val itemList = mutableListOf<AdvantageItem>()
        officialAdvantages?.forEach { item ->
            itemList.add(
                AdvantageItem(
                    item.mediaUrl ?: "",
                    item.text
                )
            )
        }
        this.itemList = itemList
        // On a pad, the module's padMedia URL is used only when it is non-blank. Otherwise, and on
        // every other device, the background media URL is used, or an empty string. For example, a
        // pad whose padMedia.mediaUrl is "  " still gets the backgroundMedia image.
        bgPicUrl = if (SplitUtils.isPad() && !padMedia?.mediaUrl.isNullOrBlank()) {
            padMedia?.mediaUrl ?: ""
        } else backgroundMedia?.mediaUrl ?: ""
    }

    // Builds the banner carousel with one CarouselItem per slideShowImages entry, in order, so the
    // position a callback receives indexes the same slide in slideShowImages. The callbacks read
    // slideShowImages at tap time, so replacing that list after building changes which actions
    // run. Every slide's action URI is queued for preloading, and slideType, time and the
    // background image are copied onto the entity.
    fun buildCarouselEntity(context: Context) = CarouselEntity().apply {
        val itemList = mutableListOf<CarouselItem>()
        slideShowImages?.forEach {
            itemList.add(CarouselItem().apply {
                // The slide's textStyle becomes the item's contentType. The price line shows the
                // linked sale's nowPriceTag text rather than a numeric price.
                immersiveMode = it.immersiveMode
                contentType = it.textStyle
                title = it.mainTitle ?: ""
                subTitle = it.subTitle ?: ""
                price = it.productSaleResponse?.nowPriceTag ?: ""
                firstButtonText = it.action?.text ?: ""
                secondButtonText = it.secondAction?.text ?: ""
                // A null or empty textColor falls back to the fixed default color string. A
                // non-empty one must be in a format Color.parseColor accepts, because there is no
                // catch here as there is in parseFontColor.
                if (it.textColor.isNullOrEmpty()) {
                    textColor =
                        Color.parseColor("#D9000000") //DEFAULT_BANNER_TEXT_COLOR
                } else {
                    textColor = Color.parseColor(it.textColor)
                }
                // Same pad rule as the advantage background: on a pad, a non-blank pad media URL
                // of the slide is used; otherwise the slide's mediaUrl, or an empty string.
                imgUrl = if (SplitUtils.isPad() && !it.padMedia?.mediaUrl.isNullOrBlank()) {
                    it.padMedia?.mediaUrl ?: ""
                } else it.mediaUrl ?: ""
            })
        }

        // Collects each slide's action.uri in slide order, nulls included. An empty list gives the
        // empty range IntRange(0, -1) and so no URLs. A null slideShowImages skips the preload
        // call entirely.
        val preUrls = slideShowImages?.run {
            val list = arrayListOf<String?>()
            for (i in IntRange(0, size - 1)) {
                list.add(this.get(i).action?.uri)
            }
            list
        }
        preUrls?.let { WebViewManager.preloadUrls(it) }

        // The carousel type taken from slideType also steers the analytics below. Type 2 reports
        // under the Campaign Carousel slot on Home; every other value reports under Top Banner on
        // the current store tab.
        type = slideType
        bgImgUrl = backgroundMedia?.mediaUrl ?: ""
        this.items = itemList
        loopTime = time
        // Qualified because the entity has its own isRemovePadding, which the bare name would
        // resolve to inside apply.
        isRemovePadding = this@ModuleResponse.isRemovePadding
        action = object : CarouselAction() {
            // A tap on the slide body dispatches the slide's backgroundAction; action and
            // secondAction belong to the two buttons. It then logs select_promotion with a nested
            // items bundle whose only key is an empty item_category.
            override fun onItemClick(position: Int, data: CarouselItem) {
                val bundle = Bundle()
                bundle.putString("item_category", "")

                slideShowImages?.let { list ->
                    AppServiceHelper.actionResponse(list[position].backgroundAction, context)

                    val eventName: String
                    val bXXBundle: Bundle
                    if (type == 2) {
                        eventName = "select_promotion"
                        bXXBundle = Bundle().apply {
                            putString("creative_name", data.title ?: "")
                            putString("creative_slot", "Campaign Carousel")
                            putString("promotion_id", "")
                            putString("promotion_name", data.title ?: "")
                            putParcelableArray("items", arrayOf(bundle))
                            putString("current_screen", "Home")
                            // Joins position and title with a plus: position 0 with title Sale
                            // gives 0+Sale. The Top Banner branch sends Img+Sale instead.
                            putString("title", "$position+${data.title ?: ""}")
                        }
                    } else {
                        eventName = "select_promotion"
                        bXXBundle = Bundle().apply {
                            putString("creative_name", data.title ?: "")
                            putString("creative_slot", "Top Banner")
                            putString("promotion_id", "")
                            putString("promotion_name", data.title ?: "")
                            putParcelableArray("items", arrayOf(bundle))
                            // Store- plus the current tab name from StoreTabObserver, read when
                            // the tap happens rather than when the entity is built.
                            putString(
                                "current_screen",
                                "Store-" + StoreTabObserver.getTabName()
                            )
                            putString("title", "Img+" + (data.title ?: ""))
                        }
                    }

                    // Logged only when slideShowImages is non-null, because it sits inside the
                    // same let that guards the action dispatch.
                    FirebaseAnalytics.getInstance(context).logEvent(eventName, bXXBundle)
                }
            }

            // Both button callbacks index the same slide as the body tap and dispatch its action
            // or secondAction. A null list makes them do nothing.
            override fun onFirstButtonClick(position: Int, data: CarouselItem) {
                slideShowImages?.also { list ->
                    AppServiceHelper.actionResponse(list[position].action, context)
                }
            }

            override fun onSecondButtonClick(position: Int, data: CarouselItem) {
                slideShowImages?.let { list ->
                    AppServiceHelper.actionResponse(list[position].secondAction, context)
                }
            }

            // The impression counterpart of onItemClick. It logs view_promotion with the same slot
            // and screen choice, but dispatches nothing and does not read slideShowImages. Its
            // titles differ from the click event: for position 1 and title Sale, type 2 sends
            // "img+ 1+Sale" and other types send just Sale.
            override fun onItemShow(position: Int, data: CarouselItem) {
                val bundle = Bundle()
                bundle.putString("item_category", "")
                val eventName: String
                val bXXBundle: Bundle
                if (type == 2) {
                    eventName = "view_promotion"
                    bXXBundle = Bundle().apply {
                        putString("creative_name", data.title ?: "")
                        putString("creative_slot", "Campaign Carousel")
                        putString("promotion_id", "")
                        putString("promotion_name", data.title ?: "")
                        putParcelableArray("items", arrayOf(bundle))
                        putString("current_screen", "Home")
                        putString("title", "img+ $position+${data.title ?: ""}")
                    }
                } else {
                    eventName = "view_promotion"
                    bXXBundle = Bundle().apply {
                        putString("creative_name", data.title ?: "")
                        putString("creative_slot", "Top Banner")
                        putString("promotion_id", "")
                        putString("promotion_name", data.title ?: "")
                        putParcelableArray("items", arrayOf(bundle))
                        putString(
                            "current_screen",
                            "Store-" + StoreTabObserver.getTabName()
                        )
                        putString("title", data.title ?: "")
                    }
                }
                FirebaseAnalytics.getInstance(context).logEvent(eventName, bXXBundle)
            }
        }
    }

    // Builds the rating block: a header from mainTitle and the action text, plus one CommentItem
    // per productReviewDetailList entry in order, so callback positions index that list. pageName
    // is used only as part of the source label passed to the product-detail helper.
    fun buildCommentEntity(context: Context, pageName: String) = CommentEntity().apply {
        val preUrls = arrayListOf<String?>()
        val header = HeaderEntity().apply {
            title = mainTitle ?: ""
            moreText = this@ModuleResponse.action?.text ?: ""
        }
        // The header action URI is queued first, ahead of every entry's productUrl. All of them
        // are preloaded together in one call after the loop.
        preUrls.add(this@ModuleResponse.action?.uri)

        val itemList = mutableListOf<CommentItem>()
        productReviewDetailList?.forEach {
            itemList.add(CommentItem().apply {
                spuCode = it.spuCode ?: ""
                userName = it.userName ?: ""
                profilePicUrl = it.userAvatar ?: ""
                // star is passed through as a Float, unchanged, for the rating widget.
                rating = it.star.toFloat()
                commentText = it.content ?: ""
                skuName = it.productName ?: ""
            })
            // A null productUrl is queued as an empty string.
            preUrls.add(it.productUrl ?: "")
        }
        WebViewManager.preloadUrls(preUrls)
        this.header = header
        this.content = itemList
        this.action = object : CommentAction {
            // The header's more link dispatches the module action and tracks a button event whose
            // title is the more text and the header title joined by a plus, for example
            // More+Ratings.
            override fun headerMoreClick(data: HeaderEntity?) {
                AppServiceHelper.actionResponse(this@ModuleResponse.action, context)
                AppServiceHelper.trackEvent(
                    "Product_review_button",
                    mapOf(
                        "current_screen" to "Home",
                        "title" to "${data?.moreText ?: ""}+${data?.title ?: ""}"
                    )
                )
            }

            // A tap on an entry asks the product-detail helper to open that entry's spuCode and
            // productUrl, with pageName plus Comment as the source label. It also hands over a
            // lambda that opens productUrl as a web page. The topic event, titled
            // skuName+userName, is tracked inside the same let, so nothing happens at all when the
            // list is null.
            override fun commentItemClick(position: Int, data: CommentItem) {
                productReviewDetailList?.let {
                    ProductDetailServiceHelper.jumpToProductDetail(
                        it[position].spuCode,
                        it[position].productUrl,
                        context,
                        "$pageName Comment"
                    ) {
                        openReviewDetail(context, it, position)
                    }
                    AppServiceHelper.trackEvent(
                        "Product_review_topic",
                        mapOf(
                            "current_screen" to "Home",
                            "title" to "${data.skuName}+${data.userName}",
                        )
                    )
                }
            }

            // Opens the entry's productUrl in the web view, passing an empty string when it is
            // null.
            private fun openReviewDetail(
                context: Context,
                it: List<ProductReviewDetailVOResponse>,
                position: Int
            ) {
                WebServiceHelper.startWeb(context, it[position].productUrl ?: "")
            }
        }
    }

    // Fills a dialog from the action's link and text, the media image, the titles and moduleKey.
    // No callback is attached here and nothing is preloaded.
    fun buildDialogEntity() = DialogEntity().apply {

        link = this@ModuleResponse.action?.uri ?: ""
        imgUrl = media?.mediaUrl ?: ""
        title = mainTitle ?: ""
        subTitle = this@ModuleResponse.subTitle ?: ""
        moduleKey = this@ModuleResponse.moduleKey ?: ""
        buttonText = this@ModuleResponse.action?.text ?: ""
        // descColor and action.fontColor each default to white when null or empty. Otherwise they
        // must be strings Color.parseColor accepts.
        if (descColor.isNullOrEmpty()) {
            textColor = Color.WHITE
        } else {
            textColor = Color.parseColor(descColor)
        }
        if (this@ModuleResponse.action?.fontColor.isNullOrEmpty()) {
            btnTextColor = Color.WHITE
        } else {
            btnTextColor = Color.parseColor(this@ModuleResponse.action?.fontColor)
        }
    }

    // Builds a featured-products list. style becomes the entity type, the header comes from the
    // module action, and each storeProductSales entry becomes a ProductItem card. Unlike the goods
    // shelf, the card callbacks read the ProductItem they receive instead of indexing
    // storeProductSales, so they do not depend on that list's later contents.
    fun buildFeaturedProductsEntity(context: Context, pageName: String) =
        FeaturedProductsEntity().apply {
            val preUrls = arrayListOf<String?>()
            // This type also picks the header button's event name in headerMoreClick.
            this.type = style
            headerData = HeaderEntity()
            headerData?.title = mainTitle ?: ""
            headerData?.moreText = this@ModuleResponse.action?.text ?: ""
            headerData?.moreLink = this@ModuleResponse.action?.uri ?: ""

            // The header link is queued first; each product's detail URL follows, with null queued
            // as an empty string.
            preUrls.add(headerData?.moreLink)
            val itemList = arrayListOf<ProductItem>()
            storeProductSales?.forEach {
                itemList.add(ProductItem().apply {
                    this.productPicUrl = it.productMediaUrl ?: ""
                    this.productDetailUrl = it.productDetailUrl ?: ""
                    this.productName = it.productName ?: ""
                    this.productDes = it.desc ?: ""
                    this.priceText = it.nowPriceTag ?: ""
                    this.nowPrice = it.nowPrice?.toDouble() ?: 0.0
                    this.productCode = it.productCode ?: ""
                    this.labelText = it.tagText ?: ""

                    // 有标签文案时才使用配置的标签颜色
                    if (!it.tagText.isNullOrEmpty()) {
                        if (it.tagColor.isNullOrEmpty()) {
                            this.labelTextColor = Color.WHITE
                        } else {
                            // A non-empty tagColor must parse with Color.parseColor. An empty one
                            // keeps white, the same color used when there is no tag text.
                            this.labelTextColor = Color.parseColor(it.tagColor)
                        }
                    } else {
                        this.labelTextColor = Color.WHITE
                    }

                    this.labelBgUrl = it.tagMedia?.mediaUrl ?: "" // 获取图片地址
                    this.clickUrl = it.action?.uri ?: ""
                    // Every card built here gets cardType 3.
                    this.cardType = 3
                })
                preUrls.add(it.productDetailUrl ?: "")
            }
            WebViewManager.preloadUrls(preUrls)
            productList = itemList
            action = object : FeatureProductsAction {
                // Logs view_item_list for the bound card, using mainTitle as the list name and
                // product_position as the name plus the position, for example "Phone + 2". The
                // index is the position as a Long.
                override fun onBind(position: Int, data: ProductItem) {
                    val bundle = Bundle()
                    bundle.apply {
                        putLong("index", position.toLong())
                        putString("item_id", data.productCode ?: "")
                        putString("item_name", data.productName ?: "")
                        putString("item_category", "")
                        putString("item_variant", "")
                        putString("item_brand", "oneplus")
                        putDouble("price", data.nowPrice)
                    }

                    FirebaseAnalytics.getInstance(context).logEvent(
                        "view_item_list",
                        Bundle().apply {
                            putString(
                                "item_list_name",
                                mainTitle ?: ""
                            )
                            putString(
                                "product_position",
                                "${data.productName} + $position"
                            )
                            putString("current_screen", "Home")
                            putParcelableArray("items", arrayOf(bundle))
                        }
                    )
                }

                // Opens the product through the product-detail helper, labelled pageName plus
                // FeaturedProducts, with a fallback that opens productDetailUrl as a web page. The
                // apply on storeProductSales only skips navigation when that list is null. The
                // select_item event, with action click+Name, is logged either way.
                override fun productCardClick(position: Int, data: ProductItem) {
                    storeProductSales?.apply {
                        ProductDetailServiceHelper.jumpToProductDetail(
                            data.productCode,
                            data.productDetailUrl,
                            context,
                            "$pageName FeaturedProducts"
                        ) {
                            openProduct(context, data)
                        }
                    }
                    val bundle = Bundle()
                    bundle.apply {
                        putString("item_id", data.productCode)
                        putString("item_name", data.productName ?: "")
                        putString("item_category", "")
                        putString("item_variant", "")
                        putString("item_brand", "oneplus")
                        putDouble("price", data.nowPrice)
                    }

                    FirebaseAnalytics.getInstance(context).logEvent(
                        "select_item",
                        Bundle().apply {
                            putString(
                                "item_list_name",
                                mainTitle ?: ""
                            )
                            putString(
                                "action",
                                "click+${data.productName}"
                            )
                            putString("current_screen", "Home")
                            putParcelableArray("items", arrayOf(bundle))
                        }
                    )
                }

                private fun openProduct(context: Context, data: ProductItem) {
                    WebServiceHelper.startWeb(context, data.productDetailUrl)
                }

                // Dispatches the header action, then names the event by the type set from style: 2
                // gives Hot_sale_button and any other style gives Rank_list_button.
                override fun headerMoreClick(data: HeaderEntity?) {
                    AppServiceHelper.actionResponse(this@ModuleResponse.action, context)
                    val headerEvent = if (type == 2)
                        "Hot_sale_button"
                    else
                        "Rank_list_button"

                    AppServiceHelper.trackEvent(
                        headerEvent,
                        mapOf(
                            "current_screen" to "Home",
                            "action" to (data?.moreText ?: "")
                        )
                    )
                }
            }
        }

    // Builds a full-bleed image block from mediaUrl, the titles, and topic as the tag. Button and
    // text color both come from parseFontColor, so one fontColor drives both, and a bad value
    // makes both fall back. The primary tap dispatches the action, the secondary tap does nothing,
    // and the action URI is preloaded after the entity is filled.
    fun buildFullImageEntity(context: Context) =
        FullImageEntity().apply {
            backgroundUrl = mediaUrl ?: ""
            title = mainTitle ?: ""
            desc = this@ModuleResponse.subTitle ?: ""
            buttonColor = parseFontColor(context)
            textColor = parseFontColor(context)
            tag = topic ?: ""
            isBlurVisible = false
            actionTitle = this@ModuleResponse.action?.text ?: ""
            action = object : FullImageAction() {
                override fun onPrimaryClick() {
                    AppServiceHelper.actionResponse(this@ModuleResponse.action, context)
                }

                override fun onSecondaryClick() {
                }
            }

            WebViewManager.preloadUrls(arrayListOf(this@ModuleResponse.action?.uri))
        }

    // Builds a goods shelf: a header from the module action and one GoodsItem per
    // storeProductSales entry, in order. The header link and each detail URL are preloaded. A null
    // detail URL is queued as null here, not as an empty string.
    fun buildGoodsShelfEntity(context: Context, pageName: String) =
        GoodsShelfEntity().apply {
            val preUrls = arrayListOf<String?>()
            val header = HeaderEntity().apply {
                title = mainTitle ?: ""
                moreText = this@ModuleResponse.action?.text ?: ""
                moreLink = this@ModuleResponse.action?.uri ?: ""
            }
            preUrls.add(header.moreLink)

            val itemList = mutableListOf<GoodsItem>()
            storeProductSales?.forEach {
                itemList.add(GoodsItem().apply {
                    // Pad 图片是否可用以模块的 padMedia 为准
                    productPicUrl = if (SplitUtils.isPad() && !this@ModuleResponse.padMedia?.mediaUrl.isNullOrBlank() && !it.padMedia?.mediaUrl.isNullOrBlank()) {
                        it.padMedia?.mediaUrl ?: ""
                    } else {
                        it.productMediaUrl ?: ""
                    }
                    productTitle = it.productName ?: ""
                    productDes = it.desc ?: ""
                    // Prices are shown as the server sends them: the discount tag, origin price
                    // and sale price. nowPriceTag goes into the points-deduction slot, and the
                    // exclusive tag is always empty. Only nowPrice is parsed, and only for
                    // analytics.
                    productDiscount = it.discountRateTag ?: ""
                    productOriginalPrice = it.originPrice ?: ""
                    productPrice = it.salePrice ?: ""
                    giftTag = it.giftTag ?: ""
                    pointsDeductionTag = it.nowPriceTag ?: ""
                    appExclusiveTag = ""
                    nowPrice = it.nowPrice?.toDouble() ?: 0.0
                    productCode = it.productCode ?: ""
                })
                preUrls.add(it.productDetailUrl)
            }
            WebViewManager.preloadUrls(preUrls)
            this.header = header
            this.goodsList = itemList
            this.action = object : GoodsShelfAction {
                // The header's more link dispatches the module action and tracks
                // Multi_product_button with the more text as its action.
                override fun headerMoreClick(data: HeaderEntity?) {
                    AppServiceHelper.actionResponse(this@ModuleResponse.action, context)
                    AppServiceHelper.trackEvent(
                        "Multi_product_button",
                        mapOf(
                            "current_screen" to "Home",
                            "action" to (data?.moreText ?: "")
                        )
                    )
                }

                // Logs view_item_list the same way as the featured list, with productTitle as the
                // name.
                override fun onBind(position: Int, data: GoodsItem) {
                    //埋点
                    val bundle = Bundle()
                    bundle.apply {
                        putLong("index", position.toLong())
                        putString("item_id", data.productCode)
                        putString("item_name", data.productTitle ?: "")
                        putString("item_category", "")
                        putString("item_variant", "")
                        putString("item_brand", "oneplus")
                        putDouble("price", data.nowPrice)
                    }

                    FirebaseAnalytics.getInstance(context).logEvent(
                        "view_item_list",
                        Bundle().apply {
                            putString(
                                "item_list_name",
                                mainTitle ?: ""
                            )
                            putString(
                                "product_position",
                                "${data.productTitle} + $position"
                            )
                            putString("current_screen", "Home")
                            putParcelableArray("items", arrayOf(bundle))
                        }
                    )
                }

                // Unlike the featured list, this callback indexes storeProductSales by position,
                // so the built item list and storeProductSales must keep the same order and size.
                // Navigation is labelled pageName plus GoodsShelf and falls back to opening the
                // product's detail URL. The select_item event sits inside the also, so a null list
                // logs nothing.
                override fun goodsItemClick(position: Int, data: GoodsItem) {
                    storeProductSales?.also {
                        ProductDetailServiceHelper.jumpToProductDetail(
                            it[position].productCode,
                            it[position].productDetailUrl,
                            context,
                            "$pageName GoodsShelf"
                        ) {
                            openGoods(context, it, position)
                        }
                        val bundle = Bundle()
                        bundle.apply {
                            putString("item_id", data.productCode)
                            putString("item_name", data.productTitle ?: "")
                            putString("item_category", "")
                            putString("item_variant", "")
                            putString("item_brand", "oneplus")
                            putDouble("price", data.nowPrice)
                        }

                        FirebaseAnalytics.getInstance(context).logEvent(
                            "select_item", Bundle().apply {
                                putString(
                                    "item_list_name",
                                    mainTitle ?: ""
                                )
                                putString(
                                    "action",
                                    "click+${data.productTitle ?: ""}"
                                )
                                putString("current_screen", "Home")
                                putParcelableArray("items", arrayOf(bundle))
                            }
                        )
                    }
                }

                // Opens the product at position as a web page, passing an empty string for a null
                // URL.
                private fun openGoods(
                    context: Context,
                    it: List<StoreProductSaleResponse>,
                    position: Int
                ) {
                    WebServiceHelper.startWeb(context, it[position].productDetailUrl ?: "")
                }
            }
        }

    // Builds the row of activity entries from each lantern's title, media image and raw fontColor
    // string, and preloads each action URI. A tap looks up the lantern at that position for the
    // action and the built item at the same position for the event title. The two line up because
    // both lists are filled in one loop.
    fun buildLanternEntity(context: Context) =
        LanternEntity().apply {
            val itemList = mutableListOf<LanternItemEntity>()
            val preUrls = arrayListOf<String?>()
            lanterns?.forEach {
                itemList.add(LanternItemEntity().apply {
                    itemName = it.mainTitle
                    itemUrl = it.media?.mediaUrl ?: ""
                    // Kept as a raw string and not parsed here; a missing color becomes an empty
                    // string.
                    textColor = it.action?.fontColor ?: ""
                })
                preUrls.add(it.action?.uri)
            }
            WebViewManager.preloadUrls(preUrls)
            this.bgImgUrl = backgroundMedia?.mediaUrl ?: ""
            this.productList = itemList
            this.action = object : LanternAction {
                override fun onItemClick(position: Int) {
                    lanterns?.also {
                        val item = it[position]
                        AppServiceHelper.actionResponse(item.action, context)
                        // Tracked under the screen name Homepage, not the Home used by the other
                        // components.
                        AppServiceHelper.trackEvent(
                            "activity_entry",
                            mapOf(
                                "current_screen" to "Homepage",
                                "title" to (itemList[position].itemName ?: "")
                            )
                        )
                    }
                }
            }
        }

    // Builds the limited-time sale block from one of two lists. activityType 1 reads
    // storeSkuSalesList and computes a discount label. Any other value, including null, reads
    // storeProductSalesDTOList with no label. The header comes from actionDTO, the
    // mallModuleAction field, rather than from action, and the countdown is fixed when this method
    // runs.
    fun buildLimitedTimeEntity(context: Context) =
        LimitedTimeEntity().apply {
            val itemList = mutableListOf<LimitedTimeItem>()
            val preUrls = arrayListOf<String?>()
            if (activityType != 1) {
                storeProductSalesDTOList?.forEach {
                    itemList.add(LimitedTimeItem().apply {
                        productCode = it.productCode ?: ""
                        imgUrl = it.productMediaUrl ?: ""
                        title = it.productName ?: ""
                        productDetailUrl = it.productDetailUrl ?: ""
                        // The price texts are copied as sent, nulls included; only nowPrice is
                        // parsed to a Double.
                        originalPrice = it.originPriceText
                        price = it.nowPriceText
                        nowPrice = it.nowPrice?.toDouble() ?: 0.0
                    })
                    preUrls.add(it.productDetailUrl ?: "")
                }
            } else {
                // The SKU branch uses skuImageUrl and skuName where the other branch uses the
                // product image and name.
                storeSkuSalesList?.forEach {
                    preUrls.add(it.productDetailUrl ?: "")

                    itemList.add(LimitedTimeItem().apply {
                        productCode = it.productCode ?: ""
                        imgUrl = it.skuImageUrl ?: ""
                        title = it.skuName ?: ""
                        productDetailUrl = it.productDetailUrl ?: ""
                        originalPrice = it.originPriceText
                        price = it.nowPriceText
                        nowPrice = it.nowPrice?.toDouble() ?: 0.0

                        // The discount is computed only when both raw prices are present;
                        // otherwise offRate keeps the item's default.
                        if (it.originPrice != null && it.nowPrice != null) {
                            val originPrice = it.originPrice!!.toFloat()
                            val currentPrice = it.nowPrice!!.toFloat()

                            // 折扣百分比，四舍五入
                            val discount = ((originPrice - currentPrice) / originPrice * 100).roundToInt()
                            // Worked example: origin 100 and now 80 give (100 - 80) / 100 * 100 =
                            // 20, which is formatted with str_product_off_rate. Origin 99.9 and
                            // now 99.5 give about 0.4, which rounds to 0 and leaves offRate empty.
                            if (discount == 0) {
                                offRate = ""
                            } else {
                                offRate = context.getString(
                                    com.ixlalor.mall.store.R.string.str_product_off_rate,
                                    discount
                                )
                            }
                        }
                    })
                }
            }

            // The header title is mainTitle, but its more text and link come from actionDTO.
            val header = HeaderEntity().apply {
                title = mainTitle ?: ""
                moreText = actionDTO?.text ?: ""
                moreLink = actionDTO?.uri ?: ""
            }
            // The header link is queued after every product's detail URL.
            preUrls.add(header.moreLink)
            WebViewManager.preloadUrls(preUrls)
            this.headerData = header
            this.activityCode = this@ModuleResponse.activityCode ?: ""
            // Milliseconds left until activityEndTime at build time, so activityEndTime must be an
            // epoch time in milliseconds. An end one hour ahead gives 3,600,000. An activity that
            // has ended, or the default 0, gives a negative value. This method sets the value once
            // and never refreshes it.
            this.countDownTime = this@ModuleResponse.activityEndTime - System.currentTimeMillis()
            this.itemList = itemList
        }

    // Builds the live block: mediaUrl becomes the video URL, and the titles and action text are
    // copied, with fixed black button text. A tap dispatches the action, whose URI is preloaded.
    fun buildLiveEntity(context: Context) =
        LiveEntity().apply {
            title = mainTitle ?: ""
            liveDes = this@ModuleResponse.subTitle ?: ""
            videoUrl = mediaUrl ?: ""
            buttonText = this@ModuleResponse.action?.text ?: ""
            buttonTextColor = Color.BLACK
            action = object : LiveModuleAction {
                override fun onLiveClick(data: LiveEntity) {
                    AppServiceHelper.actionResponse(this@ModuleResponse.action, context)
                }
            }

            WebViewManager.preloadUrls(arrayListOf(this@ModuleResponse.action?.uri))
        }

    // Copies each couponModules entry's activity code, name, status, start and end times,
    // detailsLoaded flag and titles into a coupon item, in order, under moduleTitle. No callback
    // is attached and nothing is preloaded. A null couponModules gives an empty list.
    fun buildMultiCouponEntity(context: Context) =
        MultiCouponEntity().apply {
            val itemList = mutableListOf<CouponItemEntity>()
            couponModules?.forEach {
                itemList.add(CouponItemEntity().apply {
                    activityCode = it.activityCode ?: ""
                    activityName = it.activityName ?: ""
                    activityStatus = it.activityStatus
                    activityStartTime = it.activityStartTime
                    activityEndTime = it.activityEndTime
                    detailsLoaded = it.detailsLoaded
                    mainTitle = it.mainTitle ?: ""
                    subTitle = it.subTitle ?: ""
                })
            }
            this.moduleTitle = this@ModuleResponse.moduleTitle
            this.couponList = itemList
        }

    // Sets two separate images: mediaUrl becomes backgroundUrl and backgroundMedia becomes
    // bgImgUrl. The button tap dispatches the action, whose URI is preloaded.
    fun buildNewbieEntity(context: Context) =
        NewbieEntity().apply {
            backgroundUrl = mediaUrl ?: ""
            title = mainTitle ?: ""
            des = this@ModuleResponse.subTitle ?: ""
            btnName = this@ModuleResponse.action?.text ?: ""
            bgImgUrl = backgroundMedia?.mediaUrl ?: ""
            action = object : NewbieAction {
                override fun actionClick() {
                    AppServiceHelper.actionResponse(this@ModuleResponse.action, context)
                }
            }

            WebViewManager.preloadUrls(arrayListOf(this@ModuleResponse.action?.uri))
        }

    fun buildNotificationEntity(context: Context) =
        NotificationEntity().apply {
            title = mainTitle ?: ""
            // The text is trimmed, so a whitespace-only action text ends up empty.
            actionText = (this@ModuleResponse.action?.text ?: "").trim()
            this.action = object : NotificationAction {
                override fun onActionClick(data: NotificationEntity) {
                    AppServiceHelper.actionResponse(this@ModuleResponse.action, context)
                }
            }

            WebViewManager.preloadUrls(arrayListOf(this@ModuleResponse.action?.uri))
        }

    // Builds a single product card from the module's own product fields. index is used only as
    // product_position in the two tracked events. originPrice is always blank, and the price shown
    // is the nowPriceTag text. The detail URL is queued for preloading before any field is set.
    fun buildProductEntity(context: Context, index: Int, pageName: String) =
        ProductEntity().apply {
            WebViewManager.preloadUrls(arrayListOf(this@ModuleResponse.productDetailUrl))
            productCode = this@ModuleResponse.productCode ?: ""
            discount = discountRateTag ?: ""
            coverUrl = productMediaUrl ?: ""
            name = this@ModuleResponse.productName ?: ""
            desc = this@ModuleResponse.desc ?: ""
            originPrice = ""
            this.presentPrice = nowPriceTag ?: ""
            giftTag = this@ModuleResponse.giftTag ?: ""
            appExclusiveTag = this@ModuleResponse.appExclusiveTag ?: ""
            pointsDeductionTag = this@ModuleResponse.pointsDeduction ?: ""
            action = object : ProductAction {
                // Navigates through the product-detail helper, labelled pageName plus productItem,
                // with a fallback that opens productDetailUrl as a web page, and then tracks
                // select_item.
                override fun onItemClick() {
                    ProductDetailServiceHelper.jumpToProductDetail(
                        this@ModuleResponse.productCode,
                        this@ModuleResponse.productDetailUrl,
                        context,
                        "$pageName productItem"
                    ) {
                        openProduct(context, this@ModuleResponse)
                    }
                    AppServiceHelper.trackEvent(
                        "select_item",
                        mapOf(
                            "current_screen" to " Store-accessory",
                            "product_name" to (this@ModuleResponse.productName ?: ""),
                            "productPrice" to (this@ModuleResponse.nowPriceTag ?: ""),
                            "product_position" to index.toString()
                        )
                    )
                }

                // Tracks view_item_list with the same screen, name, price text and position as the
                // tap event.
                override fun onBind() {
                    AppServiceHelper.trackEvent(
                        "view_item_list",
                        mapOf(
                            "current_screen" to " Store-accessory",
                            "product_name" to (this@ModuleResponse.productName ?: ""),
                            "productPrice" to (this@ModuleResponse.nowPriceTag ?: ""),
                            "product_position" to index.toString()
                        )
                    )
                }

                private fun openProduct(context: Context, it: ModuleResponse) {
                    WebServiceHelper.startWeb(context, it.productDetailUrl ?: "")
                }
            }
        }

    // Builds a block of activity cards from commonActivities. The header carries only mainTitle,
    // and its more tap does nothing. Each card's text color comes from its action's fontColor,
    // white when empty, and its image follows the pad rule, with imageUrl as the normal image. A
    // card tap dispatches the action of the activity at the same position.
    fun buildRegularActivityEntity(context: Context) =
        RegularActivityEntity().apply {
            this.header = HeaderEntity().apply {
                title = mainTitle ?: ""
            }
            val itemList = mutableListOf<RegularActivityItem>()
            val preUrls = arrayListOf<String?>()
            commonActivities?.forEach {
                itemList.add(RegularActivityItem().apply {
                    // action is read here without a null check, so every commonActivities entry is
                    // expected to carry one. A non-empty fontColor must parse with
                    // Color.parseColor.
                    textColor = if (it.action.fontColor.isNullOrEmpty()) {
                        Color.WHITE
                    } else {
                        Color.parseColor(it.action.fontColor)
                    }
                    imgUrl = if (SplitUtils.isPad() && !it.padMedia?.mediaUrl.isNullOrBlank()) {
                        it.padMedia?.mediaUrl ?: ""
                    } else {
                        it.imageUrl ?: ""
                    }
                    contentDes = it.subTitle ?: ""
                })
                // Every card's action URI is queued, then preloaded in one call after the loop.
                preUrls.add(it.action.uri)
            }
            WebViewManager.preloadUrls(preUrls)
            this.contentList = itemList
            action = object : RegularActivityAction {
                override fun headerMoreClick(data: HeaderEntity?) {
                }

                override fun itemCardClick(position: Int, data: RegularActivityItem) {
                    commonActivities?.also {
                        val item = it[position]
                        AppServiceHelper.actionResponse(item.action, context)
                    }
                }
            }
        }

    // Builds a single image block, with the date taken from publishTime through
    // DateUtil.formatDate, or empty when there is none. The button tap and the image tap both log
    // select_promotion first and then act on needBind. Only the image tap prefers
    // productMediaReactUrl over the action.
    fun buildSingleImageEntity(context: Context) =
        SingleImageEntity().apply {
            imgUrl = mediaUrl ?: ""
            title = mainTitle ?: ""
            subTitle = this@ModuleResponse.subTitle ?: ""
            topic = this@ModuleResponse.topic ?: ""
            buttonText = this@ModuleResponse.action?.text ?: ""
            date = publishTime?.let { DateUtil.formatDate(it) } ?: ""
            action = object : SingleImageAction() {
                // The impression event takes its title and promotion_id from productName and
                // productCode, not from the image's own titles.
                override fun onBind(data: SingleImageEntity) {
                    AppServiceHelper.trackEvent(
                        "view_promotion",
                        mapOf(
                            "current_screen" to "Store-" + StoreTabObserver.getTabName(),
                            "title" to (this@ModuleResponse.productName ?: ""),
                            "promotion_id" to (this@ModuleResponse.productCode ?: "")
                        )
                    )
                }

                override fun onButtonClick(data: SingleImageEntity) {
                    AppServiceHelper.trackEvent(
                        "select_promotion",
                        mapOf(
                            "current_screen" to "Store-" + StoreTabObserver.getTabName(),
                            "title" to (this@ModuleResponse.mainTitle ?: ""),
                            "button_name" to (this@ModuleResponse.action?.text ?: "")
                        )
                    )

                    LogUtils.d("transformSingleImageEntity needBind: ${this@ModuleResponse.needBind}")
                    // With needBind true, this callback never dispatches the action. A logged-out
                    // user is sent to login with the page name plus CategorySingleImageView as the
                    // source, and a logged-in user gets no navigation. Only a false or null
                    // needBind dispatches the action.
                    if (this@ModuleResponse.needBind == true) {
                        if (!UserServiceHelper.isLogin()) {
                            UserServiceHelper.startLogin(ObusReportUtil.getContextPageName(context, "") + " CategorySingleImageView")
                        }
                    } else {
                        AppServiceHelper.actionResponse(this@ModuleResponse.action, context)
                    }
                }

                override fun onItemClick(data: SingleImageEntity) {
                    AppServiceHelper.trackEvent(
                        "select_promotion",
                        mapOf(
                            "current_screen" to "Store-" + StoreTabObserver.getTabName(),
                            "title" to "Img ${this@ModuleResponse.mainTitle ?: ""}"
                        )
                    )
                    LogUtils.d("transformSingleImageEntity needBind: ${this@ModuleResponse.needBind}")
                    if (this@ModuleResponse.needBind == true) {
                        if (!UserServiceHelper.isLogin()) {
                            UserServiceHelper.startLogin(ObusReportUtil.getContextPageName(context, "") + " CategorySingleImageView")
                        }
                    } else {
                        // A non-empty productMediaReactUrl opens directly as a web page; only an
                        // empty or null one falls back to the module action.
                        if (TextUtils.isEmpty(this@ModuleResponse.productMediaReactUrl)) {
                            AppServiceHelper.actionResponse(this@ModuleResponse.action, context)
                        } else {
                            WebServiceHelper.startWeb(
                                context,
                                this@ModuleResponse.productMediaReactUrl ?: ""
                            )
                        }
                    }
                }

                // Topic taps are ignored.
                override fun onTopicClick(data: SingleImageEntity) {}
            }

            // Preloads both the action URI and productMediaReactUrl, passing either one as null
            // when it is absent.
            WebViewManager.preloadUrls(
                arrayListOf(
                    this@ModuleResponse.action?.uri,
                    this@ModuleResponse.productMediaReactUrl
                )
            )
        }

    // Builds a single product block with a separate pad image, tradeIn.desc as the discount text
    // and nowPriceTag as the price. The card tap and the image tap both log select_item with the
    // same item bundle. They differ only in the title and in how they navigate.
    // productMediaReactUrl and the action URI are preloaded at the end.
    fun buildSingleProductEntity(context: Context, pageName: String) =
        SingleProductEntity().apply {
            productPicUrl = productMediaUrl ?: ""
            // The pad image falls back step by step: a non-blank padMedia URL, else
            // productMediaUrl, else empty. If padMedia.mediaUrl is " " and a product image is set,
            // ifBlank returns the product image. If padMedia is null, the chain goes straight to
            // productMediaUrl.
            padProductPicUrl =
                padMedia?.mediaUrl?.ifBlank { productMediaUrl } ?: productMediaUrl ?: ""
            discountDes = tradeIn?.desc ?: ""
            this.productTitle = this@ModuleResponse.productName ?: ""
            this.productDes = this@ModuleResponse.desc ?: ""
            this.price = nowPriceTag ?: ""
            this.pointsDeduction = this@ModuleResponse.pointsDeduction ?: ""
            originalPrice = ""
            buttonText = this@ModuleResponse.action?.text ?: ""
            action = object : SingleProductAction() {
                override fun onExpose(data: SingleProductEntity) {
                    AppServiceHelper.trackEvent(
                        "view_promotion",
                        mapOf(
                            "current_screen" to "Store-" + StoreTabObserver.getTabName(),
                            "title" to (this@ModuleResponse.productName ?: ""),
                            "promotion_id" to (this@ModuleResponse.productCode ?: "")
                        )
                    )
                }

                // A card tap dispatches the action first, then logs select_item titled with the
                // action text and the product name joined by a plus, for example Buy+Phone. price
                // is nowPrice parsed as a Double, or 0.0 when null.
                override fun onItemClick(data: SingleProductEntity) {
                    AppServiceHelper.actionResponse(this@ModuleResponse.action, context)
                    //埋点
                    val bundle = Bundle()
                    bundle.putString("item_id", this@ModuleResponse.productCode ?: "")
                    bundle.putString("item_name", data.productTitle ?: "")
                    bundle.putString("item_category", "")
                    bundle.putString("item_variant", "")
                    bundle.putString("item_brand", "oneplus")
                    bundle.putDouble("price", this@ModuleResponse.nowPrice?.toDouble() ?: 0.0)

                    FirebaseAnalytics.getInstance(context).logEvent(
                        "select_item", Bundle().apply {
                            putString(
                                "current_screen",
                                "Home"
                            )
                            putString(
                                "title",
                                "${(this@ModuleResponse.action?.text ?: "")}+${this@ModuleResponse.productName ?: ""}"
                            )
                            putString("item_list_name", "SingleProduct")
                            putParcelableArray("items", arrayOf(bundle))
                        }
                    )
                }

                // An empty productMediaReactUrl dispatches the action. A non-empty one goes
                // through the product-detail helper with that URL, labelled pageName plus
                // SingleProduct, with a fallback that opens the same URL as a web page. The
                // select_item event, titled img+ plus the product name, is logged in both cases.
                override fun onImageClick(data: SingleProductEntity) {
                    if (TextUtils.isEmpty(this@ModuleResponse.productMediaReactUrl)) {
                        AppServiceHelper.actionResponse(this@ModuleResponse.action, context)
                    } else {
                        ProductDetailServiceHelper.jumpToProductDetail(
                            this@ModuleResponse.productCode,
                            this@ModuleResponse.productMediaReactUrl,
                            context,
                            "$pageName SingleProduct"
                        ) {
                            openProduct(context, this@ModuleResponse)
                        }
                    }
                    //埋点
                    val bundle = Bundle()
                    bundle.putString("item_id", this@ModuleResponse.productCode ?: "")
                    bundle.putString("item_name", data.productTitle ?: "")
                    bundle.putString("item_category", "")
                    bundle.putString("item_variant", "")
                    bundle.putString("item_brand", "oneplus")
                    bundle.putDouble("price", this@ModuleResponse.nowPrice?.toDouble() ?: 0.0)

                    FirebaseAnalytics.getInstance(context).logEvent(
                        "select_item", Bundle().apply {
                            putString(
                                "current_screen",
                                "Home"
                            )
                            putString(
                                "title",
                                "img+${this@ModuleResponse.productName ?: ""}"
                            )
                            putString("item_list_name", "SingleProduct")
                            putParcelableArray("items", arrayOf(bundle))
                        }
                    )
                }

                private fun openProduct(context: Context, it: ModuleResponse) {
                    WebServiceHelper.startWeb(context, it.productMediaReactUrl ?: "")
                }
            }

            val preUrls = arrayListOf<String?>()
            preUrls.add(this@ModuleResponse.productMediaReactUrl)
            preUrls.add(this@ModuleResponse.action?.uri)
            WebViewManager.preloadUrls(preUrls)
        }

    // Maps the module into the login prompt bean: desc becomes its main title and media its
    // background. The text and button colors stay as strings and default to the white hex string
    // when empty. Only btnBgColor is parsed, and only when backgroundColor is non-empty; otherwise
    // the bean keeps its own default.
    fun buildStoreLoginBean() = StoreLoginBean().apply {
        mainTitle = this@ModuleResponse.desc ?: ""
        bgUrl = media?.mediaUrl ?: ""
        textColor = if (descColor.isNullOrEmpty()) "#FFFFFF" else descColor ?: ""
        btnTextColor = if (this@ModuleResponse.action?.fontColor.isNullOrEmpty()) "#FFFFFF" else this@ModuleResponse.action?.fontColor ?: ""
        btnText = this@ModuleResponse.action?.text ?: ""
        if (!this@ModuleResponse.action?.backgroundColor.isNullOrEmpty()) {
            btnBgColor = Color.parseColor(this@ModuleResponse.action?.backgroundColor)
        }
    }

    // Builds the trade-in view with fixed text and title color strings. imageUrl, deviceName,
    // newDeviceMedia, newDeviceDesc and oneStepPriceText fill bgImgUrl, currency, eurAmount,
    // devicePrice and exchangePrice. upgradeLink stays empty because the upgrade tap goes through
    // actionCallBack. The action URI is preloaded.
    fun buildTradeInViewEntity(context: Context) =
        TradeInViewEntity().apply {
            this.mainTitle = this@ModuleResponse.mainTitle
            bgUrl = backgroundImg?.mediaUrl ?: ""
            textColor = "#D9000000"
            titleColor = "#D9000000"
            bgImgUrl = this@ModuleResponse.imageUrl ?: ""
            currency = this@ModuleResponse.deviceName ?: ""
            eurAmount = newDeviceMedia?.mediaUrl ?: ""
            devicePrice = newDeviceDesc
            exchangePrice = oneStepPriceText
            // skuBonusText is copied unless skuBonus is exactly the string "0". A null skuBonus is
            // not equal to "0", so its text is still copied, while "0" leaves skuBonus at the
            // entity's default.
            if (this@ModuleResponse.skuBonus != "0") {
                skuBonus = skuBonusText
            }
            upgradeLink = ""

            // bgUrl ends up as the pad media URL on a pad that has a non-blank one, otherwise
            // backgroundMedia's URL or empty, whatever backgroundImg held.
            bgUrl = if (SplitUtils.isPad() && !padMedia?.mediaUrl.isNullOrBlank()) {
                padMedia?.mediaUrl ?: ""
            } else {
                backgroundMedia?.mediaUrl ?: ""
            }

            // Captures this response and the context. A tap dispatches the action and logs the
            // Upgrade event through onTradeInUpgradeClick.
            actionCallBack = {
                onTradeInUpgradeClick(this@ModuleResponse, context)
            }

            WebViewManager.preloadUrls(arrayListOf(this@ModuleResponse.action?.uri))
        }

    // Builds the trade-in notice from desc, oneStepPriceText and the action text. Its callback
    // dispatches the action with no analytics, and the action URI is preloaded.
    fun buildTradeInNoticeEntity(context: Context) =
        TradeInNoticeEntity().apply {
            des = this@ModuleResponse.desc ?: ""
            valueText = oneStepPriceText ?: ""
            btnName = this@ModuleResponse.action?.text ?: ""

            actionCallBack = {
                onTradeInNoticeClick(this@ModuleResponse, context)
            }

            WebViewManager.preloadUrls(arrayListOf(this@ModuleResponse.action?.uri))
        }
}
