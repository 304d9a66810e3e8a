/*
 * Models one order line read by Gson: SKU identity, counts, type codes, prices held as strings and
 * an optional attachment. It is parcelable for passing between Android components. equals compares
 * all thirteen properties in turn, and hashCode folds the same thirteen with factor 31, so objects
 * that are equal always hash alike.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class OrderItem(
    @SerializedName("attachment")
    val attachment: Attachment?,
    @SerializedName("buyType")
    val buyType: Int,
    @SerializedName("discountAmount")
    val discountAmount: String,
    @SerializedName("itemId")
    val itemId: String,
    @SerializedName("itemType")
    val itemType: Int,
    @SerializedName("nowPrice")
    val nowPrice: String,
    @SerializedName("originPrice")
    val originPrice: String,
    @SerializedName("parentItemId")
    val parentItemId: String,
    @SerializedName("salePrice")
    val salePrice: String,
    @SerializedName("skuCode")
    val skuCode: String,
    @SerializedName("skuCount")
    val skuCount: Int,
    @SerializedName("skuName")
    val skuName: String,
    @SerializedName("skuType")
    val skuType: Int
):Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderItem) return false

        if (attachment != other.attachment) return false
        if (buyType != other.buyType) return false
        // Money values are compared as strings, so "1.0" and "1.00" count as different here even
        // though they are numerically equal.
        if (discountAmount != other.discountAmount) return false
        if (itemId != other.itemId) return false
        if (itemType != other.itemType) return false
        if (nowPrice != other.nowPrice) return false
        if (originPrice != other.originPrice) return false
        if (parentItemId != other.parentItemId) return false
        if (salePrice != other.salePrice) return false
        if (skuCode != other.skuCode) return false
        if (skuCount != other.skuCount) return false
        if (skuName != other.skuName) return false
        if (skuType != other.skuType) return false

        return true
    }

    override fun hashCode(): Int {
        // attachment is nullable, and Kotlin's Any?.hashCode() extension returns 0 for null, so a
        // missing attachment hashes as 0 instead of throwing.
        var result = attachment.hashCode()
        // An Int hashes to its own value: with result 7 and buyType 2, this gives 31*7+2 = 219.
        result = 31 * result + buyType.hashCode()
        result = 31 * result + discountAmount.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + itemType.hashCode()
        result = 31 * result + nowPrice.hashCode()
        result = 31 * result + originPrice.hashCode()
        result = 31 * result + parentItemId.hashCode()
        result = 31 * result + salePrice.hashCode()
        result = 31 * result + skuCode.hashCode()
        result = 31 * result + skuCount.hashCode()
        result = 31 * result + skuName.hashCode()
        result = 31 * result + skuType.hashCode()
        return result
    }

    /**
     * Lists all thirteen properties, and a missing attachment prints as null.
     */
    override fun toString(): String {
        return "OrderItem(attachment=$attachment, buyType=$buyType, discountAmount=$discountAmount, itemId=$itemId, itemType=$itemType, nowPrice=$nowPrice, originPrice=$originPrice, parentItemId=$parentItemId, salePrice=$salePrice, skuCode=$skuCode, skuCount=$skuCount, skuName=$skuName, skuType=$skuType)"
    }
}
