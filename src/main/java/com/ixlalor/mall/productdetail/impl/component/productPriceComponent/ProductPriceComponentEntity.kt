package com.ixlalor.mall.productdetail.impl.component.productPriceComponent

import com.heytap.store.base.core.bean.ShareEntity
import com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceEntity

/**
 * describe : productPriceComponent的实体类
 *
 */
data class ProductPriceComponentEntity(
    //标题
    var titleName: String? = "",
    //设备的颜色和容量
    var deviceColorAndRom: String? = "",
    //折扣价
    var discountValue: String? = "",
    //折扣标签
    var discountMode: String? = "",
    //App折扣标签
    var discountModeApp: String? = "",
    //折扣组描述
    var discountGroupOffer: String? = "",
    //是否有折扣
    var isShowOff: Boolean? = true,
    //是否有折扣标签
    var isDiscountMode: Boolean? = true,
    //是否有App折扣标签
    var isDiscountApp: Boolean? = true,
    //是否显示跳转折扣界面
    var isShowSeeOff: Boolean? = true,
    //折扣价格相关
    var productPriceEntity: ProductPriceEntity? = null,
    //接口
    var priceComponentAction: PriceComponentAction? = null,
    //是否显示价格
    var showPrice: Boolean = true,
    //分享内容
    var share: ShareEntity? = null,
    var isShowShare: Boolean = true,
    //分期
    var installmentStr: String = "",
    //时间
    var priceRevealedTime: String = "",
    var priceRevealed: String = "",
    var priceDescription: String? = "",
    var isShowDividerLine:Boolean =true
)
