/*
 * Builds the flat item list shown by the random-purchase dialog from one ProductResponse. For each
 * group in pageResponse.productWithMobiles it keeps SKUs whose matching detail entry does not have
 * stockStatus 0, so SKUs with no detail entry stay. A group with SKUs left gets a TITLE entry
 * followed by one PRODUCT entry per SKU. Groups with productType 2 take their name, images and
 * price from the SKU's option list and a raw price map keyed by item id. Other groups use the
 * detail image and getProductPrice. floorDiscountRate turns each price pair into a whole
 * percentage.
 */
package com.ixlalor.mall.productdetail.helper

import com.google.gson.internal.LinkedTreeMap
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.productdetail.impl.api.response.ProductResponse
import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.ItemType
import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.servicehelper.AppServiceHelper
import java.math.RoundingMode

object RandomPurchaseDataHelper {

    /**
     * 创建随机购买的数据
     */
    fun createRandomPurchaseList(productResponse: ProductResponse): List<RandomProductEntity> {
        // Filled in place as groups are walked, so when an exception stops the build the entries
        // already added are still returned.
        val randomList = arrayListOf<RandomProductEntity>()
        try {
            // A null pageResponse or group list skips everything and yields an empty list.
            productResponse.pageResponse?.productWithMobiles?.forEach { mobile ->
                val products =
                    mobile.skuWithMobiles?.filter { sku ->
                        productResponse.detailsResponse?.products?.firstOrNull { it.skuCode == sku.skuCode }?.stockStatus != 0
                    }?.let { ArrayList(it) }
                // Groups whose filtered SKU list is null or empty add nothing, not even a title.
                products?.takeIf { it.isNotEmpty() }?.let {
                    // The title entry is added before the group's products, so each group reads as
                    // a header followed by its items.
                    RandomProductEntity().apply {
                        this.categoryTitle = mobile.displayName ?: ""
                        this.type = ItemType.TITLE
                        randomList.add(this)
                    }
                    // productType 为 2 时按选项拼接商品名称与图片
                    if (mobile.productType != 2) {
                        // Path for every productType except 2.
                        products.forEach { option ->
                            val imageList = arrayListOf<String>()
                            val productSkuItem =
                                productResponse.detailsResponse?.products?.firstOrNull { it.skuCode == option.skuCode }
                            // The image list always gets exactly one entry: the detail image, else
                            // the group's primeImageUrl, else an empty string.
                            if (!productSkuItem?.imageUrl.isNullOrEmpty()) {
                                imageList.add(productSkuItem?.imageUrl ?: "")
                            } else {
                                imageList.add(mobile.primeImageUrl ?: "")
                            }

                            // Falls back to "$" when the page gives no currency symbol.
                            val currencySymbol =
                                productResponse.pageResponse?.currencySymbol ?: "$"
                            val productSku =
                                productResponse.detailsResponse?.getProductPrice(option.skuCode)
                            // A missing price becomes an empty string and stays empty after
                            // formatting rather than being passed to formatPrice.
                            val salePriceTmp = productSku?.salePrice ?: ""
                            val salePrice: String =
                                if (salePriceTmp.isNotEmpty())
                                    PriceUtil.formatPrice(
                                        salePriceTmp,
                                        currencySymbol
                                    ) else ""
                            val originalPriceTmp = productSku?.originalPrice ?: ""
                            val originalPrice: String =
                                if (originalPriceTmp.isNotEmpty())
                                    PriceUtil.formatPrice(
                                        originalPriceTmp,
                                        currencySymbol
                                    ) else ""
                            // Compares the formatted strings, so the strike-through price is blank
                            // when both prices are equal or both are missing.
                            val originalPriceTag = if (salePrice == originalPrice) "" else originalPrice
                            // A zero original is excluded because floorDiscountRate divides by it.
                            // A non-numeric price throws here and is caught below, ending the
                            // whole build. For example, sale "80" and original "100" give 20.
                            val discountRate = if (salePriceTmp.isBlank() || originalPriceTmp.isBlank() || originalPriceTmp.toFloat() == 0f) {
                                0
                            } else {
                                floorDiscountRate(salePriceTmp, originalPriceTmp)
                            }
                            // Only a positive rate produces text, such as "20% " followed by the
                            // localized off word, or just "20% " when that string is unavailable.
                            val discountText =
                                if (discountRate > 0) "$discountRate% ${AppServiceHelper.getLocalString()?.off ?: ""}" else ""
                            // Only the label of the first virtual option is used.
                            val optLabelTmp = if (option.virtualOptions?.isNotEmpty() == true) {
                                option.virtualOptions?.get(0)?.optLabel
                            } else {
                                ""
                            }
                            RandomProductEntity().apply {
                                this.type = ItemType.PRODUCT
                                this.productType = mobile.productType
                                this.categoryTitle = mobile.displayName ?: ""
                                this.optLabel = optLabelTmp ?: ""
                                this.productCode = option.productCode ?: ""
                                this.discountRate = discountRate
                                this.discountTag = discountText
                                this.originPriceTag = originalPriceTag
                                this.skuCode = option.skuCode ?: ""
                                this.nowPriceTag = salePrice
                                // Every entry starts as in stock and unselected, since
                                // out-of-stock SKUs were already filtered out.
                                this.outOfStock = false
                                this.selected = false
                                this.imgUrls = imageList
                                randomList.add(this)
                            }
                        }
                    } else {
                        // Path for productType 2, where one SKU is a bundle of options.
                        products.forEach { option ->
                            val imageList = arrayListOf<String>()
                            var productNameTmp = ""
                            option.options?.let {
                                // Options with a non-empty skuName add ". name". A newline follows
                                // every option except the last, even one with no name. Options "A"
                                // and "B" give ". A\n. B". Each option also adds its layerUrl, or
                                // an empty string, as an image.
                                for (index in it.indices) {
                                    val op = it[index]
                                    if ((op.skuName?.length ?: 0) > 0) {
                                        productNameTmp += ". ${op.skuName ?: ""}"
                                    }
                                    if (index < it.size - 1) {
                                        productNameTmp += "\n"
                                    }
                                    imageList.add(op.layerUrl ?: "")
                                }
                            }
                            // The group image is used only when the option list is null or empty.
                            if (imageList.isEmpty()) {
                                imageList.add(mobile.primeImageUrl ?: "")
                            }
                            val currencySymbol =
                                productResponse.pageResponse?.currencySymbol ?: "$"
                            val prices = productResponse.detailsResponse?.getPriceEntry(option.skuCode)
                            // Removes the "skuCode:" prefix to get the key into the price entry.
                            // With skuCode "S1", the itemId "S1:42" becomes "42".
                            val itemId = option.itemId?.replace("${option.skuCode ?: ""}:", "")
                            // The entry is read as a Gson map with string "salePrice" and
                            // "originalPrice" values. A value of another type throws here and ends
                            // the build.
                            val price = prices?.get(itemId) as LinkedTreeMap<*, *>?
                            val salePriceTmp = price?.get("salePrice") as String? ?: ""
                            val originalPriceTmp = price?.get("originalPrice") as String? ?: ""
                            val salePrice: String =
                                if (salePriceTmp.isNotEmpty())
                                    PriceUtil.formatPrice(
                                        salePriceTmp,
                                        currencySymbol
                                    ) else ""
                            val originalPrice: String =
                                if (originalPriceTmp.isNotEmpty())
                                    PriceUtil.formatPrice(
                                        originalPriceTmp,
                                        currencySymbol
                                    ) else ""
                            val originalPriceTag = if (salePrice == originalPrice) "" else originalPrice
                            // Unlike the other path, this one also treats a zero sale price as no
                            // discount.
                            val discountRate = if (salePriceTmp.isBlank() || originalPriceTmp.isBlank() || salePriceTmp.toFloat() == 0f || originalPriceTmp.toFloat() == 0f) {
                                0
                            } else {
                                floorDiscountRate(salePriceTmp, originalPriceTmp)
                            }
                            val discountText =
                                if (discountRate > 0) "$discountRate% ${AppServiceHelper.getLocalString()?.off ?: ""}" else ""

                            RandomProductEntity().apply {
                                this.type = ItemType.PRODUCT
                                // productName and itemId are set only on this path, and optLabel
                                // only on the other.
                                this.productName = productNameTmp
                                this.categoryTitle = mobile.displayName ?: ""
                                this.productType = mobile.productType
                                this.productCode = option.productCode ?: ""
                                this.itemId = option.itemId ?: ""
                                this.discountRate = discountRate
                                this.discountTag = discountText
                                this.originPriceTag = originalPriceTag
                                this.skuCode = option.skuCode ?: ""
                                this.nowPriceTag = salePrice
                                this.outOfStock = false
                                this.selected = false
                                this.imgUrls = imageList
                                randomList.add(this)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Only the message is logged. The exception is not rethrown, so callers cannot tell a
            // partial list from a complete one.
            LogUtils.e(e.message.toString())
        }
        return randomList
    }

    /**
     * The percentage off, in exact decimals, rounded toward negative infinity: a sale price above
     * the original gives a negative rate and no discount text.
     */
    private fun floorDiscountRate(salePrice: String, originalPrice: String): Int {
        // Computes (original − sale) × 100 / original, rounded down to a whole number. For
        // example, sale 79.99 and original 100 give 20.01, which becomes 20. A zero original would
        // make divide throw, which both callers rule out first.
        return (originalPrice.toBigDecimal() - salePrice.toBigDecimal())
            .multiply(100.toBigDecimal())
            .divide(originalPrice.toBigDecimal(), 0, RoundingMode.FLOOR)
            .toInt()
    }
}
