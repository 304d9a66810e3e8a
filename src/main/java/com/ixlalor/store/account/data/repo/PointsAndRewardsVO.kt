/*
 * Pairs coupon and point counts read by Gson into one parcelable object, which is equal to another
 * when both CountResponse values are equal by their own equals.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class PointsAndRewardsVO(
    @SerializedName("couponInfo")
    val couponInfo: CountResponse,
    @SerializedName("pointInfo")
    val pointInfo: CountResponse
) : Parcelable{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointsAndRewardsVO) return false

        if (couponInfo != other.couponInfo) return false
        if (pointInfo != other.pointInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, if couponInfo hashes to 3 and pointInfo to 5, the result is 31*3+5 = 98.
        var result = couponInfo.hashCode()
        result = 31 * result + pointInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "PointsAndRewardsVO(couponInfo=$couponInfo, pointInfo=$pointInfo)"
    }

}
