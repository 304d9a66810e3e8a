/*
 * Describes one content module parsed from JSON by Gson. It carries the module's titles,
 * background image, action and three optional lists of product or activity displays. Parcelize
 * lets it be passed in Android bundles.
 */
package com.ixlalor.mall.category.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. moduleId and
 * publishTime are non-null, defaulting to an empty string and zero. The three lists default to
 * null rather than empty, so callers must null-check them.
 */
@Parcelize
data class ModuleResponse(
    @SerializedName("moduleId")
    val moduleId: String = "",
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("publishTime")
    val publishTime: Long = 0L,
    @SerializedName("moduleKey")
    val moduleKey: String? = "",
    @SerializedName("backgroundImg")
    val backgroundImg: String? = "",
    @SerializedName("moduleTitle")
    val moduleTitle: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("subTitle")
    val subTitle: String? = "",
    @SerializedName("action")
    val action: ActionResponse? = null,
    @SerializedName("storeProductSales")
    val storeProductSales: List<StoreProductSaleResponse>? = null,
    @SerializedName("focusProductDisplays")
    val focusProductDisplays: List<StoreProductSaleResponse>? = null,
    @SerializedName("regularActivityDisplays")
    val regularActivityDisplays: List<RegularActivityDisplayResponse>? = null
) : Parcelable {

}
