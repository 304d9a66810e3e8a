package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/*
 * base item
 * */
@Parcelize
data class BaseItemResponse(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("redCoinURL")
    val action: ActionResponse? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
) : Parcelable
