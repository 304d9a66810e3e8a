/*
 * Holds one attachment read from JSON, made Parcelable by @Parcelize.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so a missing JSON key leaves null, and isInsurance stays a string as
 * received rather than a Boolean.
 */
@Parcelize
data class Attachment(
    @SerializedName("image")
    val image: String?,
    @SerializedName("isInsurance")
    val isInsurance: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("productCode")
    val productCode: String?,
    @SerializedName("urlPath")
    val urlPath: String?,
    @SerializedName("hitUserGroupName")
    val hitUserGroupName: String?
) : Parcelable
