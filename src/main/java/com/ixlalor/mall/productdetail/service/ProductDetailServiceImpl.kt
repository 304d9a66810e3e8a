/*
 * Implements the product detail service by handing each overload's arguments straight to the
 * matching AppServiceHelper launcher; the class keeps no state of its own.
 */
package com.ixlalor.mall.productdetail.service

import android.content.Context
import com.heytap.store.platform.htrouter.facade.annotations.Route
import com.ixlalor.servicehelper.AppServiceHelper

/**
 * Registered under this route path so router lookups of the product detail service path resolve to
 * this class.
 */
@Route(path = "/productDetail/productDetailService")
class ProductDetailServiceImpl : IProductDetailService {
    override fun startProductDetailActivity(
        context: Context,
        productId: String,
        source: String,
        isShowGroupOffer: Boolean,
        fallBackUrl: String,
        isJumpToTradeIn: String?
    ) {
        AppServiceHelper.startProductDetailReactActivity(
            context,
            productId,
            source,
            isShowGroupOffer,
            fallBackUrl,
            activityId = isJumpToTradeIn ?: ""
        )
    }

    override fun startProductDetailActivity(
        context: Context,
        productId: String,
        source: String,
        taskId: String,
        appId: String,
        activityType: String
    ) {
        AppServiceHelper.startProductDetailActivity(
            context,
            productId,
            source,
            taskId,
            appId,
            activityType
        )
    }


    /**
     * Nothing to set up, since the class holds no fields.
     */
    override fun init(context: Context?) {
    }
}
