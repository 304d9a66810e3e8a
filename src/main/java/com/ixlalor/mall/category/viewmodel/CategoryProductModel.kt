/*
 * Turns product sale responses into display entities for category lists. toEntities copies each
 * response field by field and rounds prices down to whole numbers when the dispatcher's app type
 * is 0. It then passes every entity through decorateEntity, which fills formatted price text, a
 * new-product label and a list of tags. The entity is changed in place and returned, so decoration
 * works on the already rounded prices.
 */
package com.ixlalor.mall.category.viewmodel

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import com.heytap.store.platform.mvvm.BaseViewModel
import com.ixlalor.mall.category.api.response.StoreProductSaleResponse
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.bean.TagType
import com.ixlalor.store.base.component.categoryProduct.CategoryProductEntity
import com.ixlalor.store.base.component.categoryProduct.CategoryProductTagEntity
import com.ixlalor.store.dispatcher.Dispatcher

class CategoryProductModel(private val context: Context) : BaseViewModel() {

    /**
     * Wraps the whole text in one strikethrough span. EXCLUSIVE_EXCLUSIVE keeps text later
     * inserted at either end from being struck.
     */
    private fun strikeThrough(input: String) = SpannableStringBuilder(input).apply {
        setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun decorateEntity(entity: CategoryProductEntity): CategoryProductEntity {

        val service = AppServiceHelper
        // display origin price struck through
        if ((entity.originPrice?.toDouble() ?: 0.0) > 0.0) {
            service.formatPriceAndCurrencySymbol(
                "${entity.originPrice}",
                entity.currencySymbol ?: ""
            ).run {
                entity.originPriceDisplay = this@CategoryProductModel.strikeThrough(this)
            }
        }
        // Example: with app type 0, a price of "0.5" was already cut to "0" in toEntities, so it
        // fails this test and priceDisplay stays untouched.
        if ((entity.price?.toDouble() ?: 0.0) > 0.0) {
            entity.priceDisplay =
                service.formatPriceAndCurrencySymbol(
                    "${entity.price}",
                    entity.currencySymbol ?: ""
                )
        }
        if (entity.newProduct) {
            entity.newString = 
                service.getLocalString()?.newStr
            
        }
        if (entity.hasGift) {
            // Tags are appended in a fixed order (gift, discount, then coins) after whatever the
            // entity's tags list already holds.
            CategoryProductTagEntity().apply {
                tagType = TagType.GIFT.value
                tagString = service.getLocalString()?.withGift
                entity.tags.add(this)
            }
        }
        if (entity.discountRate > 0) {
            CategoryProductTagEntity().apply {
                tagType = TagType.DISCOUNT.value
                // discountValueText is used as a format pattern, and a discountRate of 15 is
                // passed in as "15%". If the localized string is missing, the pattern is empty and
                // so is the tag text.
                tagString = String.format(
                    AppServiceHelper
                        .getLocalString()?.discountValueText ?: "",
                    "${entity.discountRate}%" as String
                )
                entity.tags.add(this)
            }
        }

        if (entity.canUseRedCoins) {
            CategoryProductTagEntity().apply {
                tagType = TagType.COINS.value
                // The coin tag gets the currency symbol and the final price joined with no
                // separator, substituted into the localized redCoins pattern.
                tagString = String.format(
                    AppServiceHelper
                        .getLocalString()?.redCoins ?: "",
                    "${entity.currencySymbol}${entity.finalPrice}" as String
                )
                entity.tags.add(this)
            }
        }
        // The flag is only ever set to true here, so an entity that already had isTagVisible true
        // keeps it even with no tags.
        if (entity.tags.size > 0)
            entity.isTagVisible = true
        return entity


    }

    fun toEntities(
        list: List<StoreProductSaleResponse>?
    ): ArrayList<CategoryProductEntity> {
        // A null list yields an empty ArrayList, and the input order is kept.
        return arrayListOf<CategoryProductEntity>().apply {
            list?.forEach {
                add(
                    CategoryProductEntity().apply {
                        productCode = it.productCode
                        desc = it.desc
                        name = it.name
                        originPrice = it.originPrice
                        price = it.price
                        //appType 为 0 时金额取整显示
                        if (Dispatcher.getDispatcher().appType == 0) {
                            // Rounds toward zero through Double, so "12.99" becomes "12". A null
                            // price becomes "0", which decorateEntity then treats as having no
                            // price.
                            originPrice = (it.originPrice?.toDouble()?.toInt() ?: 0).toString()
                            price = (it.price?.toDouble()?.toInt() ?: 0).toString()
                        }
                        currencySymbol = it.currencySymbol
                        discountRange = it.discountRange
                        discountRate = it.discountRate
                        hasGift = it.hasGift
                        hasStock = it.hasStock
                        saleStatus = it.saleStatus
                        newProduct =
                            it.newProduct
                        coverUrl = it.coverUrl
                        productDetailUrl = it.productDetailUrl
                        //红币
                        canUseRedCoins =
                            it.canUseRedCoins
                        finalPrice = it.finalPrice
                        finalPoints = it.finalPoints
                    }.let { entity ->
                        decorateEntity(entity)
                    }
                )
            }
        }
    }
}
