package com.ixlalor.mall.category.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 商品列表筛选的传参
 */
@Parcelize
data class ProductFilterRequest(
    @SerializedName("groupCode")
    var groupCode: String?,
    @SerializedName("filterOptionList")
    var filterOptionList: ArrayList<String>
) : Parcelable {

}
