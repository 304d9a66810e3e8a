/*
 * Holds one order as the account area shows it: its number, status text, timestamps, amounts, line
 * items and the click callbacks a view invokes. Equality, hashing and toString are written by hand
 * over every constructor property, including the callbacks and the private shippingType. The
 * nested OrderType enum pairs each constant with a string value. getShippingType reduces the
 * numeric shipping type to a yes-or-no flag.
 */
package com.ixlalor.store.base.component.account

import com.ixlalor.servicehelper.AppServiceHelper

/**
 * The nullable timestamps default to 0 when omitted, but pickupEndTime has no default and must
 * always be passed, even as null. viewMoreDesc is read from the local strings once, at
 * construction, and is null when getLocalString returns null.
 */
class AccountOrderEntity(
        val orderNo: String?,
        val pageOrderStatus: String?,
        val createTime: Long,
        val expiredTime: Long,
        val etdTime : Long? = 0L,
        val list: List<AccountOrderItemEntity>?,
        val totalPrice: String?,
        var orderDepositAmount: String?,
        val orderFinalAmount: String?,
        val finalPayStartTime : Long? = 0L,
        val finalPayEndTime : Long? = 0L,
        val depositBeginTime : Long? = 0L,
        val depositEndTime : Long? = 0L,
        val pickupEndTime : Long?,
        private val shippingType: Int? = 0,
        var moreClickCallback: (() -> Unit)? = null,
        var orderDetailClickCallback: (() -> Unit)? = null,
        var reviewClickCallback: (() -> Unit)? = null,
        var needHelpClickCallback: (() -> Unit)? = null,
        var statisticsClickCallback: ((String, String) -> Unit)? = null,
        val viewMoreDesc: String? = AppServiceHelper.getLocalString()?.goToMyOrders
) {

    /**
     * Returns true only when shippingType equals 3; null, the default 0 and every other value give
     * false.
     */
    fun getShippingType() : Boolean{
        return shippingType == 3
    }

    /**
     * value is a var, so it can be reassigned at runtime, and the change affects every use of that
     * constant.
     */
    enum class OrderType(var value: String) {
        ORDER_PLACED("toPay"),
        DEPOSIT_PAID("depositPaid"),
        FINAL_AMOUNT_TO_PAY("finalAmountToPay"),
        ORDER_PAID("toShip"),
        ORDER_OUTBOUND("shipped"),
        ORDER_RECEIVED("finished")}


    /**
     * Each callback is compared with its own equals, and Kotlin lambdas do not override it. Two
     * orders with equal data but distinct lambda instances are therefore unequal. list is compared
     * element by element through AccountOrderItemEntity.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AccountOrderEntity

        if (orderNo != other.orderNo) return false
        if (pageOrderStatus != other.pageOrderStatus) return false
        if (createTime != other.createTime) return false
        if (expiredTime != other.expiredTime) return false
        if (etdTime != other.etdTime) return false
        if (list != other.list) return false
        if (totalPrice != other.totalPrice) return false
        if (orderDepositAmount != other.orderDepositAmount) return false
        if (orderFinalAmount != other.orderFinalAmount) return false
        if (finalPayStartTime != other.finalPayStartTime) return false
        if (finalPayEndTime != other.finalPayEndTime) return false
        if (depositBeginTime != other.depositBeginTime) return false
        if (depositEndTime != other.depositEndTime) return false
        if (pickupEndTime != other.pickupEndTime) return false
        if (shippingType != other.shippingType) return false
        if (moreClickCallback != other.moreClickCallback) return false
        if (orderDetailClickCallback != other.orderDetailClickCallback) return false
        if (reviewClickCallback != other.reviewClickCallback) return false
        if (needHelpClickCallback != other.needHelpClickCallback) return false
        if (statisticsClickCallback != other.statisticsClickCallback) return false
        if (viewMoreDesc != other.viewMoreDesc) return false

        return true
    }

    /**
     * Mirrors equals field for field and uses 0 for each null, so equal orders hash alike.
     * orderDepositAmount and the callbacks are vars. Changing one after the order is put in a
     * HashSet, or used as a map key, changes its hash, and the entry can no longer be found.
     */
    override fun hashCode(): Int {
        var result = orderNo?.hashCode() ?: 0
        result = 31 * result + (pageOrderStatus?.hashCode() ?: 0)
        result = 31 * result + createTime.hashCode()
        result = 31 * result + expiredTime.hashCode()
        result = 31 * result + (etdTime?.hashCode() ?: 0)
        result = 31 * result + (list?.hashCode() ?: 0)
        result = 31 * result + (totalPrice?.hashCode() ?: 0)
        result = 31 * result + (orderDepositAmount?.hashCode() ?: 0)
        result = 31 * result + (orderFinalAmount?.hashCode() ?: 0)
        result = 31 * result + (finalPayStartTime?.hashCode() ?: 0)
        result = 31 * result + (finalPayEndTime?.hashCode() ?: 0)
        result = 31 * result + (depositBeginTime?.hashCode() ?: 0)
        result = 31 * result + (depositEndTime?.hashCode() ?: 0)
        result = 31 * result + (pickupEndTime?.hashCode() ?: 0)
        result = 31 * result + (shippingType?.hashCode() ?: 0)
        result = 31 * result + (moreClickCallback?.hashCode() ?: 0)
        result = 31 * result + (orderDetailClickCallback?.hashCode() ?: 0)
        result = 31 * result + (reviewClickCallback?.hashCode() ?: 0)
        result = 31 * result + (needHelpClickCallback?.hashCode() ?: 0)
        result = 31 * result + (statisticsClickCallback?.hashCode() ?: 0)
        result = 31 * result + (viewMoreDesc?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints each callback through its own toString; it does not invoke the callbacks.
     */
    override fun toString(): String {
        return "AccountOrderEntity(orderNo=$orderNo, pageOrderStatus=$pageOrderStatus, createTime=$createTime, expiredTime=$expiredTime, etdTime=$etdTime, list=$list, totalPrice=$totalPrice, orderDepositAmount=$orderDepositAmount, orderFinalAmount=$orderFinalAmount, finalPayStartTime=$finalPayStartTime, finalPayEndTime=$finalPayEndTime, depositBeginTime=$depositBeginTime, depositEndTime=$depositEndTime, pickupEndTime=$pickupEndTime, shippingType=$shippingType, moreClickCallback=$moreClickCallback, orderDetailClickCallback=$orderDetailClickCallback, reviewClickCallback=$reviewClickCallback, needHelpClickCallback=$needHelpClickCallback, statisticsClickCallback=$statisticsClickCallback, viewMoreDesc=$viewMoreDesc)"
    }

}
