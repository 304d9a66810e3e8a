/*
 * Holds the display data for one category product card as a mutable data class whose fields all
 * have defaults, so an instance can be built empty and filled field by field. CategoryProductView
 * reads it to render the card, and CategoryProductTagAdapter renders the tag entries in its tags
 * list.
 */
package com.ixlalor.store.base.component.categoryProduct

import android.text.SpannableStringBuilder
import com.heytap.store.base.core.bean.ActionResponse

/**
 * Most text fields are nullable but default to an empty string, and saleStatus defaults to -1.
 * originPriceVisible starts true, but CategoryProductView sets it false whenever originPrice
 * equals price, and nothing shown here sets it back.
 */
data class CategoryProductEntity(
    var moduleId: String = "",
    var moduleTitle: String? = "",
    var productCode: String? = "",
    var newString: String? = "",
    var newProduct: Boolean = false,
    var isTagVisible: Boolean = false,
    var tags: ArrayList<CategoryProductTagEntity> = arrayListOf(),
    var coverUrl: String? = "",
    var name: String? = "",
    var desc: String? = "",
    var originPrice: String? = "",
    var originPriceDisplay: SpannableStringBuilder? = null,
    var originPriceVisible: Boolean = true,
    var salePriceSymbol: String? = "",
    var price: String? = "",
    var priceDisplay: String? = "",
    var priceDisplayVisible: Boolean = true,
    var hasStock: Boolean = false,
    var saleStatus: Int = -1,
    var currencySymbol: String? = "",
    var discountRange: Boolean = false,
    var discountRate: Int = 0,
    var hasGift: Boolean = false,
    var productDetailUrl: String? = "",
    var discountRateTag: String? = "",

    //other
    var canUseRedCoins: Boolean = false,
    var pointsDeductionPriceText: String? = "",
    var finalPrice: Float = 0f,
    var finalPoints: Int = 0,
    var outOfStockStr: String? = "", //缺货场景显示文本
    var statusText: String? = "",

    var action: ActionResponse? = null
)
