/*
 * Holds one store SKU of a product page as Gson reads it from JSON, with each property bound to
 * its JSON key by @SerializedName. It is Parcelable so it can travel in an Intent or Bundle.
 * Prices, spend and discount values stay as strings, while the nested installment plan, options
 * and virtual options arrive as typed objects.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductPageStoreSkuVO(
        @SerializedName("itemId")
        val itemId: String? = null,
        @SerializedName("skuCode")
        val skuCode: String? = null,
        @SerializedName("skuName")
        val skuName: String? = null,
        @SerializedName("productCode")
        val productCode: String? = null,
        @SerializedName("productDescList")
        val productDescList: List<String>? = emptyList(),
        @SerializedName("imageList")
        val imageList: List<String>? = emptyList(),
        @SerializedName("attrs")
        val attrs: Map<String, String>? = null,
        @SerializedName("skuType")
        val skuType: Int? = 0,
        @SerializedName("saleStatus")
        val saleStatus: Int? = 0,
        @SerializedName("openSaleTime")
        val openSaleTime: Long? = 0,
        @SerializedName("publishTime")
        val publishTime: Long? = 0,
        @SerializedName("purchaseType")
        val purchaseType: Int? = 0,
        @SerializedName("originPrice")
        val originPrice: String? = null,
        @SerializedName("salePrice")
        val salePrice: String? = null,
        @SerializedName("nowPrice")
        val nowPrice: String? = null,
        @SerializedName("originSpend")
        val originSpend: String? = null,
        @SerializedName("nowDiscount")
        val nowDiscount: String? = null,
        @SerializedName("lowStock")
        val lowStock: Boolean? = false,
        @SerializedName("etd")
        val etd: String? = null,
        @SerializedName("skuDiscountRateTag")
        val skuDiscountRateTag: String? = null,
        @SerializedName("currencySymbol")
        val currencySymbol: String? = null,
        @SerializedName("installmentPlan")
        val installmentPlan: InstallmentPlan? = null,
        @SerializedName("blindSaleHide")
        val blindSaleHide: Boolean? = false,
        @SerializedName("productDisplayName")
        val categoryName: String? = null,
        @SerializedName("labelName")
        val labelName: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("discountRate")
        val discountRate: Int = 0,
        @SerializedName("options")
        val options: List<Option>? = emptyList(),
        @SerializedName("virtualOptions")
        val virtualOptions: List<VirtualOption>? = emptyList(),
) : Parcelable
