/*
 * Declares a routable service contract for opening product detail screens: one overload for
 * group-offer and trade-in launches, another for launches carrying task, app and activity-type
 * identifiers.
 */
package com.ixlalor.mall.productdetail.service

import android.content.Context
import com.heytap.store.platform.htrouter.facade.template.IProvider

interface IProductDetailService : IProvider {
    fun startProductDetailActivity(
        context: Context,
        productId: String,
        source: String,
        isShowGroupOffer: Boolean,
        fallBackUrl: String,
        isJumpToTradeIn: String?
    )

    fun startProductDetailActivity(
        context: Context,
        productId: String,
        source: String,
        taskId: String,
        appId: String,
        activityType: String
    )
}
