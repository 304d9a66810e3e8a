/*
 * Holds one account order as read from JSON, with each property tied to its JSON key by
 * @SerializedName, so Kotlin names can change without breaking parsing. @Parcelize generates the
 * Parcelable code, so a whole order, with its nested lists and action objects, can be put into a
 * Bundle or Intent as one value.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * Amounts such as orderPayAmount, orderDepositAmount and orderFinalAmount stay strings, and times
 * stay Long, exactly as received, since nothing here converts or checks them. orderItems,
 * logisticsList, the action fields, symbol, pickupEndTime and shippingType are nullable, so
 * callers must treat null apart from an empty list or a zero.
 */
@Parcelize
data class AccountOrderVO(
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("expiredTime")
    val expiredTime: Long,
    @SerializedName("orderItems")
    val orderItems: List<OrderItem>?,
    @SerializedName("logisticsList")
    val logisticsList: List<Logistics>?,
    @SerializedName("serviceAction")
    val serviceAction: ActionResponse?,
    @SerializedName("orderListAction")
    val orderListAction: ActionResponse?,
    @SerializedName("orderDetailAction")
    val orderDetailAction: ActionResponse?,
    @SerializedName("redirectUrl")
    val redirectUrl:ActionResponse?,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("orderPayAmount")
    val orderPayAmount: String,
    @SerializedName("pageOrderStatus")
    val pageOrderStatus: String?,
    @SerializedName("orderTotalAmount")
    val orderTotalAmount: String,
    @SerializedName("payType")
    val payType: Int,
    @SerializedName("skuOriginAmount")
    val skuOriginAmount: String,
    @SerializedName("storeId")
    val storeId: String,
    @SerializedName("storeViewCode")
    val storeViewCode: String,
    @SerializedName("symbol")
    val symbol: String?,
    @SerializedName("pickupEndTime")
    val pickupEndTime: Long?,
    @SerializedName("shippingType")
    val shippingType: Int?,
    @SerializedName("orderDepositAmount")
    val orderDepositAmount: String,
    @SerializedName("orderFinalAmount")
    val orderFinalAmount: String,
    @SerializedName("finalPayStartTime")
    val finalPayStartTime: Long,
    @SerializedName("finalPayEndTime")
    val finalPayEndTime: Long,
    @SerializedName("depositBeginTime")
    val depositBeginTime: Long,
    @SerializedName("depositEndTime")
    val depositEndTime: Long
) : Parcelable
