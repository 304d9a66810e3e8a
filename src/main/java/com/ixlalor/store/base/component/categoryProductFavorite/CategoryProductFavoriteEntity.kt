package com.ixlalor.store.base.component.categoryProductFavorite

import android.text.SpannableStringBuilder

import com.heytap.store.base.core.bean.ActionResponse
import com.ixlalor.store.base.component.categoryProduct.CategoryProductTagEntity

import java.util.ArrayList

/**
 * 关注
 */
data class CategoryProductFavoriteEntity(
    //模块id
    var moduleId:String = "",
    //标题
    var moduleTitle:String ?= "",
    //slogan
    var slogan:String ?= "",
    //商品Code
    var productCode:String ?= "",
    //新品文案
    var newString:String ?= "",
    //是否新商品
    var newProduct:Boolean = false,
    //是否显示标签
    var isTagVisible:Boolean = false,
    //标签内容
    val tags:ArrayList<CategoryProductTagEntity> = ArrayList(),
    //图片链接
    var coverUrl:String ?= "",
    //商品名称
    var name:String ?= "",
    //商品描述
    var desc:String ?= "",
    //原价
    var originPrice:String ?= "",
    //原价显示样式
    var originPriceDisplay:SpannableStringBuilder ?= null,
    //原价是否显示
    var originPriceVisible:Boolean = true,
    //价格标识
    var salePriceSymbol:String ?= "",
    //活动价
    var price:String ?= "",
    //价格
    var priceDisplay:String ?="",
    //价格是否显示
    var priceDisplayVisible:Boolean = true,
    //是否有货
    var hasStock:Boolean = false,
    //价格标识
    var currencySymbol:String ?= "",
    //是否显示价格范围
    var discountRange:Boolean = false,
    //折扣
    var discountRate:Int = 0,
    //折扣标识
    var discountRateTag:String ?= "",
    //是否有赠品
    var hasGift:Boolean = false,
    //商品详情地址
    var productDetailUrl:String ?= "",
    //按钮动作
    var action:ActionResponse ?= null,
    //是否可使用红币
    var canUseRedCoins:Boolean = false,
    //积分抵扣价格文案
    var pointsDeductionPriceText:String ?= "",
    //关注按钮
    var buttonText:String ?= ""
)
