/*
 * Parcelable Gson model wrapping the optional moduleState object that holds the canBind flag.
 */
package com.ixlalor.membership.sdk.data.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberBindResultBean(
    @SerializedName("moduleState")
    val moduleState: ModuleStateResponse?,
) : Parcelable
