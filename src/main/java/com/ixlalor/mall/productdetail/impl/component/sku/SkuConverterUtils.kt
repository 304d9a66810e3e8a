/*
 * Turns product detail responses into sku models. buildAttributeMap groups option labels under
 * attribute titles. createSkus builds one Sku per store record and resolves the record's attribute
 * codes to option labels through buildAttributes and matchOption. It also attaches stock state,
 * price and the shared invite-code map. pickDefaultSku builds the same list and returns its first
 * in-stock entry.
 */
package com.ixlalor.mall.productdetail.impl.component.sku

import com.ixlalor.mall.productdetail.impl.api.response.AttrItem
import com.ixlalor.mall.productdetail.impl.api.response.OptionItem
import com.ixlalor.mall.productdetail.impl.api.response.ProductDetailsResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductPageStoreSkuVO
import com.ixlalor.mall.productdetail.impl.api.response.ProductPriceVO

object SkuConverterUtils {

    /**
     * For a colour attribute with the options Red and Blue, the title maps to two attributes that
     * carry their labels and images.
     */
    fun buildAttributeMap(attrItem: List<AttrItem>?): MutableMap<String, List<SkuAttribute>> {
        val attributeMap = mutableMapOf<String, List<SkuAttribute>>()
        attrItem?.forEach { item ->
            val type = item.attrType
            val key = item.attrTitle.orEmpty()
            val attrList = mutableListOf<SkuAttribute>()
            val filterList = item.options
            filterList?.forEach {
                var value: String? = null
                var img: String? = null
                // A type other than the two known codes leaves value null, so its options are
                // skipped and its title maps to an empty list.
                when (type) {
                    AttrType.COLOR_IMAGE.type -> {
                        value = it.optLabel
                        img = it.imageUrl
                    }
                    AttrType.TEXT.type -> {
                        value = it.optLabel
                    }
                }
                if (value != null) {
                    attrList.add(
                        SkuAttribute(
                            type = type!!,
                            key = key,
                            value = value,
                            imgUrl = img
                        )
                    )
                }
            }
            // When two attributes share a title, the first one keeps the entry.
            if (!attributeMap.containsKey(key)) {
                attributeMap[key] = attrList
            }
        }
        return attributeMap
    }


    fun createSkus(
        mainList: List<ProductPageStoreSkuVO>,
        attributes: List<AttrItem>?,
        productDetailsResponse: ProductDetailsResponse? = null,
        inviteCodeInfo: Map<String, com.ixlalor.mall.productdetail.impl.api.response.InviteCode>? = null,
    ): MutableList<Sku> {

        val skuList = mutableListOf<Sku>()
        mainList.forEach { sku ->

            val products = productDetailsResponse?.products
            val detail = products?.find { it.skuCode == sku.skuCode }
            // A sku is out of stock only when its matching product reports stockStatus 0. With no
            // response or no match, it counts as in stock.
            val outStock = detail?.stockStatus == 0


            val skuId = sku.skuCode.orEmpty()
            val attributeList = buildAttributes(sku.attrs, attributes)
            // With no response, skuCode is not read and a default price object is used.
            val productPriceResponse = productDetailsResponse?.getProductPrice(sku.skuCode!!) ?: ProductPriceVO()
            skuList.add(
                Sku(
                    id = skuId,
                    outStock = outStock,
                    attributes = attributeList,
                    product = sku,
                    productPriceVO = productPriceResponse,
                    inviteCodeInfo = inviteCodeInfo
                )
            )
        }
        return skuList
    }

    fun pickDefaultSku(
        mainList: List<ProductPageStoreSkuVO>,
        attributes: List<AttrItem>?,
        productDetailsResponse: ProductDetailsResponse? = null,
        inviteCodeInfo: Map<String, com.ixlalor.mall.productdetail.impl.api.response.InviteCode>? = null
    ): Sku {
        val skuList = createSkus(mainList, attributes, productDetailsResponse, inviteCodeInfo)
        // Falls back to the first sku when all are out of stock; first() throws on an empty
        // mainList.
        return skuList.firstOrNull { !it.outStock }
            ?: skuList.first()
    }

    private fun buildAttributes(
        productSkuVOAttributeMap: Map<String, String>?,
        attributes: List<AttrItem>?,
    ): List<SkuAttribute> {
        val attributeList = mutableListOf<SkuAttribute>()
        // Walks the attribute definitions, not the record's map, so the result follows their
        // order.
        attributes?.forEach { item ->
            val key = item.attrTitle
            val type = item.attrType
            var value: String? = null
            var img: String? = null
            when (type) {
                AttrType.COLOR_IMAGE.type -> {
                    // A record with no matching option still gets an entry with an empty label and
                    // image, because orEmpty never yields null.
                    value = item.matchOption(productSkuVOAttributeMap)?.optLabel.orEmpty()
                    img = item.matchOption(productSkuVOAttributeMap)?.imageUrl.orEmpty()
                }
                AttrType.TEXT.type -> {
                    value = item.matchOption(productSkuVOAttributeMap)?.optLabel.orEmpty()
                }
            }
            if (value != null) {
                // Unlike in buildAttributeMap, a missing title is not replaced with an empty
                // string here.
                attributeList.add(SkuAttribute(type!!, key!!, value, img))
            }
        }
        return attributeList
    }

    private fun AttrItem.matchOption(
        productSkuVOAttributeMap: Map<String, String>?,
    ): OptionItem? {
        // Reads the record's option code stored under this attribute's attrCode, or an empty
        // string if absent, and returns the option with that optCode. For example, the map c1 to
        // o2 with attrCode c1 selects option o2.
        return options?.find {
            val value = productSkuVOAttributeMap?.getOrDefault(attrCode, "")
            it.optCode == value
        }
    }
}
