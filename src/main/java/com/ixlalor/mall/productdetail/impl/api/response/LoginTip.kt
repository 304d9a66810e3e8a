/*
 * Gson-mapped, Parcelable response holding an optional member level list, which defaults to null.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties.
 */
@Parcelize
data class LoginTip(
    /**
     * Membership Level List
     */
    @SerializedName("memberLevels")
    val memberLevels: List<MemberLevel>? = null,
): Parcelable
