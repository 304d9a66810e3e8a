/*
 * Parcelable Gson model that holds only a module id, read as a string from JSON key id.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductModuleResponse(

    @SerializedName("id")
    val moduleId: String = "",

    ) : Parcelable
