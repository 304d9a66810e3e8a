/*
 * Maps the module descriptions sent by the store backend to layout resources, then fills the
 * inflated views with data built from each ModuleResponse. Each enum constant holds the moduleId
 * string the backend sends. getLayoutResId picks a layout, or -1 when the module should not
 * appear. bindData then casts the view to the matching component and hands it its data. The
 * coupon, limited-time and new-user modules also attach listeners that load more detail through
 * StoreViewModel on RxJava, write the results back into the response and rebind. Both lookups
 * switch on the same moduleId, so bindData must receive the view inflated from layoutResId's
 * result for that same response, or the casts throw ClassCastException.
 */
package com.ixlalor.mall.store.helper

import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.category.view.NpsWindowView
import com.ixlalor.mall.store.R
import com.ixlalor.mall.store.adapter.CategoryAdapter
import com.ixlalor.mall.store.api.response.ModuleResponse
import com.ixlalor.mall.store.data.TradeInType
import com.ixlalor.mall.store.viewmodel.StoreViewModel
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.ProductDetailServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.advantage.AdvantageView
import com.ixlalor.store.base.component.carousel.CarouselView
import com.ixlalor.store.base.component.carousel.PadCarouselView
import com.ixlalor.store.base.component.comment.CommentModuleView
import com.ixlalor.store.base.component.featuredproduct.FeaturedProductsView
import com.ixlalor.store.base.component.fullimage.FullImageView
import com.ixlalor.store.base.component.fullimage.PadFullImageView
import com.ixlalor.store.base.component.goodsshelf.GoodsShelfView
import com.ixlalor.store.base.component.header.HeaderEntity
import com.ixlalor.store.base.component.lantern.LanternView
import com.ixlalor.store.base.component.limitedtime.LimitedTimeAction
import com.ixlalor.store.base.component.limitedtime.LimitedTimeItem
import com.ixlalor.store.base.component.limitedtime.LimitedTimeView
import com.ixlalor.store.base.component.live.LiveModuleView
import com.ixlalor.store.base.component.mulitcoupon.BaseCouponView
import com.ixlalor.store.base.component.mulitcoupon.CouponAction
import com.ixlalor.store.base.component.mulitcoupon.MultiCouponView
import com.ixlalor.store.base.component.newbie.NewBieListener
import com.ixlalor.store.base.component.newbie.NewBieView2
import com.ixlalor.store.base.component.newbie.NewbieView
import com.ixlalor.store.base.component.notification.NotificationView
import com.ixlalor.store.base.component.regularactivity.RegularActivityView
import com.ixlalor.store.base.component.singleimge.PadSingleImageView
import com.ixlalor.store.base.component.singleimge.SingleImageView
import com.ixlalor.store.base.component.singleproduct.PadSingleProductView
import com.ixlalor.store.base.component.singleproduct.SingleProductView
import com.ixlalor.store.base.component.tradeinnotice.TradeInNoticeView
import com.ixlalor.store.base.component.tradeinstore.StoreTradeInView
import com.ixlalor.store.constant.NpsType
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.global.QuestionnaireVO
import com.ixlalor.store.global.WebViewManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions

/**
 * 广场页面模块类型枚举类，和后台对应
 */
enum class ModuleType(var value: String) {
    /** 新人组件(新) */
    NEWBIE_NEW_MODULE("NEWBIE_NEW_MODULE"),
    /** 新手有礼任务组件 */
    NEWBIE_MODULE("NEWBIE_MODULE"),
    /** 公告组件 */
    NOTICE_MODULE("NOTICE_MODULE"),
    /** 单商品组件 */
    PRODUCT_IMAGE_MODULE("PRODUCT_IMAGE_MODULE"),
    /** 单图图文组件 */
    SINGLE_IMAGE_MODULE("SINGLE_IMAGE_MODULE"),
    /** pad 图文组件(单图) */
    PAD_SINGLE_IMAGE_MODULE("PAD_SINGLE_IMAGE_MODULE"),
    /** 限时活动模块 */
    LIMITED_TIME_ACTIVITY_MODULE("LIMITED_TIME_ACTIVITY_MODULE"),
    /** 常驻活动模块 */
    COMMON_ACTIVITY_MODULE("COMMON_ACTIVITY_MODULE"),
    /** 多图单行组件 */
    MULTI_PRODUCT_IMAGE_MODULE("MULTI_PRODUCT_IMAGE_MODULE"),
    /** 折抵组件 */
    TRADE_IN_MODULE("TRADE_IN_MODULE"),
    /** 官方权益 */
    OFFICE_ADVANTAGE_MODULE("OFFICE_ADVANTAGE_MODULE"),
    /** 轮播图组件(side show) */
    SIDESHOW_IMAGE_MODULE("SLIDESHOW_IMAGE_MODULE"),
    /** pad 轮播图组件 （side show） */
    PAD_SIDESHOW_IMAGE_MODULE("PAD_SIDESHOW_IMAGE_MODULE"),
    /** 灯笼位组件 */
    LANTERN_SITE_MODULE("LANTERN_SITE_MODULE"),
    /** 商品推送模块 */
    MAIN_PUSH_MODULE("MAIN_PUSH_MODULE"),
    /** 评论组件 */
    REVIEW_MODULE("REVIEW_MODULE"),
    /** 一图流全屏组件 */
    FULL_IMAGE_MODULE("FULL_IMAGE_MODULE"),
    /** pad 一图流全屏 */
    PAD_FULL_IMAGE_MODULE("PAD_FULL_IMAGE_MODULE"),
    /** NPS评价组件 */
    NPS_MODULE("NPS_MODULE"),
    /** 直播组件 */
    LIVE_MODULE("LIVE_MODULE"),
    /** 多优惠券组件 */
    MULTI_COUPON_MODULE("MULTI_COUPON_MODULE"),
    /** Pad商品组件 */
    PAD_PRODUCT_IMAGE_MODULE("PAD_PRODUCT_IMAGE_MODULE");

    /**
     * Holds every lookup and binding function plus isDealingNewBieData. Because that flag lives in
     * the companion object, it is shared by every new-user view bound anywhere in the process.
     */
    companion object {

        /** 是否正在处理新人组件 */
        var isDealingNewBieData = false

        /**
         * Returned for unknown moduleIds and for modules whose data says they should be hidden. It
         * is not a real resource id.
         */
        const val INVALID_LAYOUT_RES_ID = -1

        /**
         * Matching uses each constant's value string, not its name. For example, a moduleId of
         * "SLIDESHOW_IMAGE_MODULE" selects SIDESHOW_IMAGE_MODULE. Four module types delegate to
         * helpers that may also return INVALID_LAYOUT_RES_ID.
         */
        fun getLayoutResId(response: ModuleResponse): Int {
            return when (response.moduleId) {
                NEWBIE_NEW_MODULE.value -> R.layout.module_newbie2_layout         // 新人组件(新)
                NEWBIE_MODULE.value -> getNewbieLayoutResId(response)             // 新手有礼任务组件
                NOTICE_MODULE.value -> R.layout.module_notice_layout              // 公告组件
                PRODUCT_IMAGE_MODULE.value -> R.layout.module_product_image__layout   // 单商品组件
                PAD_PRODUCT_IMAGE_MODULE.value -> R.layout.module_pad_single_product_layout   // Pad单商品组件
                SINGLE_IMAGE_MODULE.value -> getSingleImageLayoutResId(response)  // 单图图文组件
                PAD_SINGLE_IMAGE_MODULE.value -> R.layout.module_pad_single_image_layout        // pad 图文组件(单图)
                LIMITED_TIME_ACTIVITY_MODULE.value -> R.layout.module_limited_time_activity_layout//限时活动模块
                COMMON_ACTIVITY_MODULE.value -> R.layout.module_commom_activity_layout//常驻活动模块
                MULTI_PRODUCT_IMAGE_MODULE.value -> R.layout.module_multi_product_image_layout
                TRADE_IN_MODULE.value -> getTradeInLayoutResId(response)          // 折抵组件
                OFFICE_ADVANTAGE_MODULE.value -> R.layout.module_official_advantage_layout   //官方权益模块
                SIDESHOW_IMAGE_MODULE.value -> R.layout.module_slideshow_image_layout   //轮播图组件(side show)
                PAD_SIDESHOW_IMAGE_MODULE.value -> R.layout.module_pad_slideshow_image_layout   //pad 轮播图组件
                LANTERN_SITE_MODULE.value -> R.layout.module_promotion_layout   //灯笼位组件
                MAIN_PUSH_MODULE.value -> R.layout.module_hot_sale_layout   //商品推荐组件
                REVIEW_MODULE.value -> R.layout.module_review_layout   //评论组件
                FULL_IMAGE_MODULE.value -> R.layout.module_full_image_layout   //一图流全屏组件
                PAD_FULL_IMAGE_MODULE.value -> R.layout.module_pad_full_image_layout   //pad一图流全屏组件
                LIVE_MODULE.value -> R.layout.module_live_layout   //直播组件
                // The NPS layout comes from the category module's R class, not this module's, and
                // binds to NpsWindowView.
                NPS_MODULE.value -> com.ixlalor.mall.category.R.layout.module_category_nps   // NPS评价组件
                MULTI_COUPON_MODULE.value -> getCouponLayoutResId(response)   //多优惠券组件
                else -> INVALID_LAYOUT_RES_ID
            }
        }

        /**
         * The emptiness check runs first, so a null or empty coupon list hides the block on both
         * pad and phone. Both coupon layouts are later cast to BaseCouponView in bindCouponData.
         */
        private fun getCouponLayoutResId(response: ModuleResponse): Int {
            return when {
                response.couponModules.isNullOrEmpty() -> INVALID_LAYOUT_RES_ID
                SplitUtils.isPad() -> R.layout.module_pad_coupon_layout
                else -> R.layout.module_multi_coupon_layout
            }
        }

        /**
         * isSupport is checked before contentType. An unsupported trade-in gets no row whatever
         * its type, and a contentType other than NOTICE or AUTO_PRICE also gets none.
         */
        private fun getTradeInLayoutResId(response: ModuleResponse): Int {
            return when {
                !response.isSupport -> INVALID_LAYOUT_RES_ID
                response.contentType == TradeInType.NOTICE.value -> R.layout.module_trade_in_notice_layout // 通知型
                response.contentType == TradeInType.AUTO_PRICE.value -> R.layout.module_trade_in_layout    // 自动报价
                else -> INVALID_LAYOUT_RES_ID
            }
        }

        /**
         * show is a nullable Boolean, so both null and false hide the single-image module.
         */
        private fun getSingleImageLayoutResId(response: ModuleResponse): Int {
            if (response.show != true) {
                return INVALID_LAYOUT_RES_ID
            }
            return R.layout.module_single_image_layout
        }

        /**
         * A logged-out user always gets the layout. A logged-in user gets it only when isSupport
         * is true, so logged in with isSupport false returns -1.
         */
        private fun getNewbieLayoutResId(response: ModuleResponse): Int {
            if (!UserServiceHelper.isLogin()) {
                return R.layout.module_newbie_layout
            }
            return if (!response.isSupport) {
                INVALID_LAYOUT_RES_ID
            } else {
                R.layout.module_newbie_layout
            }
        }

        // 根据返回的数据，针对不同的view做不同的处理，具体情况分开处理
        @JvmStatic
        fun bindData(
            response: ModuleResponse,
            view: View,
            pageName: String,
            data: List<ModuleResponse>,
            adapter: CategoryAdapter,
        ) {
            // This is a thin public entry point over bindView. @JvmStatic lets Java callers invoke
            // it as ModuleType.bindData without going through Companion.
            bindView(response, view, pageName, data, adapter)
        }

        /**
         * This is the public, Java-static form of getLayoutResId and has the same -1 semantics.
         */
        @JvmStatic
        fun layoutResId(response: ModuleResponse): Int {
            return getLayoutResId(response)
        }

        /**
         * The single switch that binds each module type. It must stay in step with getLayoutResId:
         * every moduleId with a layout needs a branch here whose cast matches that layout's root
         * view. An unknown moduleId matches no branch and leaves the view untouched.
         */
        private fun bindView(
            response: ModuleResponse,
            view: View,
            pageName: String,
            data: List<ModuleResponse>,
            adapter: CategoryAdapter,
        ) {
            when (response.moduleId) {
                // Delegates to bindNewBieDetail, which needs the full module list and adapter so
                // it can remove this row if loading fails.
                NEWBIE_NEW_MODULE.value -> {//新人组件(新)
                    bindNewBieDetail(response, view, data, adapter)
                }
                NEWBIE_MODULE.value -> {//新手有礼任务组件
                    (view as NewbieView).setData(response.buildNewbieEntity(view.context))
                }

                NOTICE_MODULE.value -> {//公告组件
                    (view as NotificationView).setData(response.buildNotificationEntity(view.context))
                }
                PRODUCT_IMAGE_MODULE.value -> {//单商品组件
                    (view as SingleProductView).setData(response.buildSingleProductEntity(view.context, pageName))
                }
                // The pad variants pass the response's prebuilt list straight to the view, while
                // phone variants build an entity with the view's context.
                PAD_PRODUCT_IMAGE_MODULE.value -> {//bind pad Single Product View
                    (view as PadSingleProductView).setData(response.padProductList)
                }
                SINGLE_IMAGE_MODULE.value -> {//单图图文组件
                    (view as SingleImageView).setData(response.buildSingleImageEntity(view.context))
                }
                PAD_SINGLE_IMAGE_MODULE.value -> {//bind Pad Single Image View
                    (view as PadSingleImageView).setData(response.padSingleImageList)
                }
                // Delegates because this module attaches a click and load listener before setting
                // its data.
                LIMITED_TIME_ACTIVITY_MODULE.value -> {// 限时秒杀模块
                    bindLimitedTimeData(response, view, pageName)
                }
                COMMON_ACTIVITY_MODULE.value -> {//常驻活动
                    (view as RegularActivityView).setData(response.buildRegularActivityEntity(view.context))
                }
                MULTI_PRODUCT_IMAGE_MODULE.value -> {//多商品组件
                    (view as GoodsShelfView).setData(response.buildGoodsShelfEntity(view.context, pageName))
                }
                // The contentType decides which trade-in view was inflated, so bindTradeIn repeats
                // the same branch.
                TRADE_IN_MODULE.value -> {//折抵组件
                    bindTradeIn(response, view)
                }
                OFFICE_ADVANTAGE_MODULE.value -> {//官方权益组件
                    (view as AdvantageView).setData(response.buildAdvantageEntity())
                }
                // 轮播图组件
                SIDESHOW_IMAGE_MODULE.value -> {
                    (view as CarouselView).setData(response.buildCarouselEntity(view.context))
                }
                /** pad 轮播图组件 */
                PAD_SIDESHOW_IMAGE_MODULE.value -> {
                    (view as PadCarouselView).setData(response.padBannerList)
                }
                // LanternView takes its data through a property rather than a setData call.
                LANTERN_SITE_MODULE.value -> {//灯笼位组件
                    (view as LanternView).data = response.buildLanternEntity(view.context)
                }
                MAIN_PUSH_MODULE.value -> {//商品推荐组件
                    (view as FeaturedProductsView).setData(response.buildFeaturedProductsEntity(view.context, pageName))
                }
                REVIEW_MODULE.value -> {
                    (view as CommentModuleView).setData(response.buildCommentEntity(view.context, pageName))
                }
                FULL_IMAGE_MODULE.value -> {
                    (view as FullImageView).setData(response.buildFullImageEntity(view.context))
                }
                PAD_FULL_IMAGE_MODULE.value -> {//pad 一图流全屏组件
                    (view as PadFullImageView).setData(response.padFullImageList)
                }

                LIVE_MODULE.value -> {
                    (view as LiveModuleView).setData(response.buildLiveEntity(view.context))
                }
                MULTI_COUPON_MODULE.value -> {//多优惠券组件
                    bindCouponData(response, view, pageName)
                }
                // The questionnaire is read from the local cache under
                // "storeQuestionnaireResponse", not from the response. When nothing is cached,
                // showQuestionnaire is not called.
                NPS_MODULE.value -> {
                    val questionnaireVO = EasyDataStore.getObject("storeQuestionnaireResponse", QuestionnaireVO::class.java)
                    if (questionnaireVO != null) {
                        (view as NpsWindowView).showQuestionnaire(questionnaireVO, NpsType.STORE.type)
                    }
                }
            }
        }

        /**
         * Builds the coupon entity, warms the web view cache with each coupon's action URI, and
         * attaches a CouponAction. Taps on that action either claim a coupon or open its action,
         * and each item bind fetches that coupon's details once.
         */
        private fun bindCouponData(response: ModuleResponse, view: View, pageName: String) {
            val couponEntity = response.buildMultiCouponEntity(view.context)
            // A coupon with no action or no URI adds null, so the list passed to preloadUrls keeps
            // one entry per coupon.
            val uriList = arrayListOf<String?>()
            response.couponModules?.forEach { uriList.add(it?.action?.uri) }
            WebViewManager.preloadUrls(uriList)
            val couponAction = object : CouponAction {
                override fun onItemClick(position: Int) {
                    val userService = UserServiceHelper
                    // Logged-out users are sent to login tagged with the page name plus "
                    // CategoryCouponView", and the tap is otherwise ignored.
                    if (!userService.isLogin()) {
                        userService.startLogin("$pageName CategoryCouponView")
                        return
                    }

                    response.couponModules?.let { modules ->
                        if (position !in modules.indices) {
                            return@let
                        }
                        val couponModule = modules[position]
                        // Only a coupon whose status is GET_NOW triggers a claim request. Every
                        // other status runs the coupon's own action through AppServiceHelper.
                        if (couponModule.activityStatus == MultiCouponView.CouponStatus.GET_NOW.value) {
                            // A missing activityCode is sent as an empty string.
                            StoreViewModel().getCoupon(couponModule.activityCode ?: "")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    {
                                        ToastUtils.show(
                                            com.ixlalor.store.R.string.str_home_store_coupon_get_success
                                        )
                                        // On success the local status becomes USE_NOW and the
                                        // whole entity is rebuilt. The next tap on the same item
                                        // therefore takes the else branch and opens its action. On
                                        // error the stack trace is printed and the status stays
                                        // GET_NOW.
                                        couponModule.activityStatus =
                                            MultiCouponView.CouponStatus.USE_NOW.value
                                        (view as BaseCouponView).setData(response.buildMultiCouponEntity(view.context))
                                    }, {
                                        it.printStackTrace()
                                    }
                                )
                        } else {
                            AppServiceHelper.actionResponse(couponModule.action, view.context)
                        }
                    }
                }

                // detailsLoaded is set only when a detail response arrives. Until then, each bind
                // of the same position starts a request.
                override fun onBindItem(position: Int) {
                    response.couponModules?.let { modules ->
                        modules.getOrNull(position)?.let { couponModule ->
                            if (!couponModule.detailsLoaded) {
                                StoreViewModel().getCouponDetail(couponModule.activityCode ?: "")
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext {
                                        couponModule.detailsLoaded = true
                                        // Only the first element of the detail list is used. An
                                        // empty list makes first() throw inside doOnNext, and that
                                        // error goes to errorPrint("queryCouponDetail") without
                                        // updating the coupon.
                                        couponModule.activityStatus = it.first().activityStatus
                                        couponModule.activityStartTime = it.first().activityStartTime
                                        couponModule.activityEndTime = it.first().activityEndTime
                                        (view as BaseCouponView).setData(response.buildMultiCouponEntity(view.context))
                                    }
                                    .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("queryCouponDetail"))
                            }
                        }
                    }
                }
            }
            (view as BaseCouponView).setAction(couponAction)
            // view is smart-cast to BaseCouponView by the cast on the line above. The action is
            // attached before setData, so it is already in place when the data is applied.
            view.setData(couponEntity)
        }

        /**
         * Binds the limited-time activity. Item taps open product detail and log a select_item
         * analytics event. The header's "more" link opens a web page. onBindData reloads the
         * promotion, copies it into the response and shows it through setDetails.
         */
        private fun bindLimitedTimeData(response: ModuleResponse, view: View, pageName: String) {
            val limitedTimeEntity = response.buildLimitedTimeEntity(view.context)
            val limitedTimeAction = object : LimitedTimeAction {

                override fun itemClick(item: LimitedTimeItem, pos: Int) {
                    // Passes product code, detail URL, context and a source tag of the page name
                    // plus " LimitedTime". The trailing lambda opens productDetailUrl in the web
                    // view, or an empty string when it is null.
                    ProductDetailServiceHelper.jumpToProductDetail(
                        item.productCode,
                        item.productDetailUrl,
                        view.context,
                        "$pageName LimitedTime"
                    ) {
                        WebServiceHelper.startWeb(view.context, item.productDetailUrl ?: "")
                    }

                    // One analytics item using FirebaseAnalytics parameter names. Category and
                    // variant are sent empty, and the price is the item's nowPrice.
                    val bundle = Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_ID, item.productCode ?: "")
                        putString(FirebaseAnalytics.Param.ITEM_NAME, item.title ?: "")
                        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "")
                        putString(FirebaseAnalytics.Param.ITEM_VARIANT, "")
                        putString(FirebaseAnalytics.Param.ITEM_BRAND, "examplebrand")
                        putDouble(FirebaseAnalytics.Param.PRICE, item.nowPrice)
                    }

                    // The item bundle is nested under ITEMS and the list name is the current store
                    // tab. "action" is "click+" joined to the raw title, so the title "Phone X"
                    // gives "click+Phone X".
                    FirebaseAnalytics.getInstance(view.context).logEvent(
                        "select_item",
                        Bundle().apply {
                            putString(
                                FirebaseAnalytics.Param.ITEM_LIST_NAME,
                                StoreTabObserver.getTabName()
                            )
                            putString(
                                "action",
                                "click+" + item.title
                            )
                            putString("current_screen", "Home")
                            putParcelableArray(
                                FirebaseAnalytics.Param.ITEMS, arrayOf(bundle)
                            )
                        }
                    )
                }

                // Opens the header's moreLink and tracks Flash_sale_button, using the link text as
                // the action.
                override fun headMoreClick(data: HeaderEntity) {
                    WebServiceHelper.startWeb(view.context, data.moreLink)
                    AppServiceHelper.trackEvent(
                        "Flash_sale_button",
                        mapOf(
                            Pair(
                                "current_screen",
                                "Home"
                            ),
                            Pair(
                                "action",
                                data.moreText
                            )
                        )
                    )
                }

                // Requests the promotion by activityCode, or an empty string when it is null. Each
                // emission overwrites the response's activity fields, so later entity builds from
                // this response reflect the fetched data.
                override fun onBindData() {
                    StoreViewModel().getLimitTimePromo(response.activityCode ?: "")
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            response.activityCode = it.activityCode
                            response.activityEndTime = it.activityEndTime
                            response.activityStartTime = it.activityStartTime
                            // Null product lists are replaced with an empty list, so
                            // buildLimitedTimeEntity and the loop below see an empty list rather
                            // than null.
                            response.storeProductSalesDTOList = if (it.storeProductSalesList == null) {
                                emptyList()
                            } else {
                                it.storeProductSalesList
                            }
                            response.actionDTO = it.action
                            response.activityType = it.activityType

                            response.storeSkuSalesList = if (it.storeSkuSalesList == null) {
                                emptyList()
                            } else {
                                it.storeSkuSalesList
                            }
                            (view as LimitedTimeView).setDetails(response.buildLimitedTimeEntity(view.context))

                            // Logs one view_item_list event for each SKU in the fetched list. Each
                            // event carries a single-item bundle whose index is the SKU's
                            // position, so the third SKU reports index 2 and a product_position of
                            // "<name> + 2".
                            response.storeSkuSalesList?.forEach { item ->
                                val firebaseBundle = Bundle().apply {
                                    putLong(
                                        FirebaseAnalytics.Param.INDEX,
                                        response.storeSkuSalesList!!.indexOf(item).toLong()
                                    )
                                    putString(
                                        FirebaseAnalytics.Param.ITEM_ID,
                                        item.productCode
                                    )
                                    putString(
                                        FirebaseAnalytics.Param.ITEM_NAME,
                                        item.skuName ?: ""
                                    )
                                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "")
                                    putString(FirebaseAnalytics.Param.ITEM_VARIANT, "")
                                    putString(FirebaseAnalytics.Param.ITEM_BRAND, "examplebrand")
                                    // A null nowPrice is reported as 0.0. Otherwise its value is
                                    // converted to Double.
                                    putDouble(FirebaseAnalytics.Param.PRICE, item.nowPrice?.toDouble() ?: 0.0)

                                }

                                FirebaseAnalytics.getInstance(view.context).logEvent(
                                    "view_item_list",
                                    Bundle().apply {
                                        putString(
                                            FirebaseAnalytics.Param.ITEM_LIST_NAME,
                                            StoreTabObserver.getTabName()
                                        )
                                        putString(
                                            "product_position",
                                            "${item.skuName ?: ""} + ${response.storeSkuSalesList!!.indexOf(item)}"
                                        )
                                        putString("current_screen", "Home")
                                        putParcelableArray(
                                            FirebaseAnalytics.Param.ITEMS, arrayOf(firebaseBundle)
                                        )
                                    }
                                )
                            }
                        }
                        .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getLimitTimePromo"))
                }
            }

            (view as LimitedTimeView).clearDetailsMode()
            (view).setAction(limitedTimeAction)
            // The view is taken out of details mode and given its action before the initial entity
            // is set. Fetched details arrive later through onBindData and setDetails.
            view.setData(limitedTimeEntity)
        }

        /**
         * Loads the new-user module's JSON detail and hands it to NewBieView2. On any failure the
         * module is removed from the adapter's list. The shared flag means that while one load is
         * running, further calls return immediately for every NewBieView2.
         */
        private fun bindNewBieDetail(
            response: ModuleResponse,
            view: View,
            data: List<ModuleResponse>,
            adapter: CategoryAdapter,
        ) {
            // 正在处理时不重复绑定
            if (isDealingNewBieData) {
                return
            }

            // Set before any asynchronous work. It is cleared by onDataLoaded, onNoData, the error
            // handler and doFinally, whichever runs first.
            isDealingNewBieData = true

            view as NewBieView2
            // Hidden at the start of each bind. Nothing in this function makes it visible again.
            view.visibility = View.GONE
            val newBieListener = object : NewBieListener {

                override fun onBtnClick() {
                    // The action is resolved against the current activity rather than the view's
                    // context.
                    AppServiceHelper.actionResponse(
                        response.action,
                        AppServiceHelper.getCurrentActivity()
                    )
                    AnalyticsHelper.onEvent("welcome_gifts_click", view.btnEventParams)
                }

                override fun onDataLoaded() {
                    isDealingNewBieData = false
                }

                // 任何异常情况，直接不显示组件
                override fun onNoData() {
                    // Copies every row except those whose moduleId is "NEWBIE_NEW_MODULE", the
                    // same string as NEWBIE_NEW_MODULE.value. For example, [NOTICE, NEWBIE_NEW,
                    // LIVE] becomes [NOTICE, LIVE].
                    val tempList = ArrayList<ModuleResponse>()
                    for (item in data) {
                        if (item.moduleId != "NEWBIE_NEW_MODULE") {
                            tempList.add(item)
                        }
                    }
                    // Posted to the view's queue so the adapter's list is replaced after the
                    // current pass, not in the middle of it.
                    view.post {
                        adapter.setNewData(tempList)
                    }
                    isDealingNewBieData = false
                }

                override fun onScroll(isLeft: Boolean?) {
                    AnalyticsHelper.onEvent("welcome_gifts_slide", view.getFunctionTypeParams(isLeft))
                }
            }
            view.setNewBieListener(newBieListener)
            // doOnNext, doOnError and the first doFinally come before observeOn. They therefore
            // run on whatever scheduler getNewBieDetail emits on, not necessarily the main thread.
            StoreViewModel().getNewBieDetail(response.activityCode ?: "")
                ?.doOnNext {
                    // The response is turned into a JsonObject by a Gson round trip and passed
                    // together with the login state. If it.data is not a JsonObject, the cast
                    // throws and the chain's error path runs.
                    view.setData(it.data as JsonObject,
                        UserServiceHelper.isLogin(),
                        Gson().fromJson(Gson().toJson(response), JsonObject::class.java))

                    AnalyticsHelper.onEvent("welcome_gifts_exp", view.showEventParams)
                }
                ?.doOnError {
                    // Errors are logged and routed to onNoData, which drops the module row from
                    // the list.
                    isDealingNewBieData = false
                    Log.e("storelog", "新人组件数据异常：$it")
                    newBieListener.onNoData()
                }
                ?.doFinally {
                    // Clears the flag on completion, error or disposal, so a later bind can load
                    // again.
                    isDealingNewBieData = false
                }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doFinally {
                }
                ?.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("bindNewBieDetail"))
        }

        /**
         * Binds the trade-in view inflated for the response's contentType.
         */
        private fun bindTradeIn(
            response: ModuleResponse,
            view: View,
        ) {
            // The branches mirror getTradeInLayoutResId. Any other contentType has no layout there
            // and no binding here.
            when (response.contentType) {
                // 自动报价
                TradeInType.AUTO_PRICE.value -> {
                    (view as StoreTradeInView).setData(response.buildTradeInViewEntity(view.context))
                }
                // 通知型
                TradeInType.NOTICE.value -> {
                    (view as TradeInNoticeView).setData(response.buildTradeInNoticeEntity(view.context))
                }
            }
        }
    }
}
