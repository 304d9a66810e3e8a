/*
 * Parcelable Gson model with a single nullable canBind flag read from the moduleState JSON.
 */
package com.ixlalor.membership.sdk.data.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ModuleStateResponse(
    @SerializedName("canBind")
    val canBind: Boolean?,
) : Parcelable
