/*
 * Request payload for one filter group: its type plus the selected option strings, which default
 * to an empty list.
 */
package com.ixlalor.mall.store.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccessoryFilterRequest(

    @SerializedName("filterOptions")
    val filterOptions: ArrayList<String> = arrayListOf(),

    @SerializedName("groupType")
    val groupType: String
) : Parcelable
