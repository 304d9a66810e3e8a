package com.ixlalor.mall.category.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so Gson can use the no-arg constructor and absent keys keep these
 * defaults. An explicit JSON null still yields null.
 */
@Parcelize
data class RegularActivityDisplayResponse(

    /** Background Image URL of Activity. */
    @SerializedName("backgroundImg")
    val backgroundImg: String? = "",
    /** Product Description. */
    @SerializedName("productDesc")
    val productDesc: String? = "",
    /** Title for Activity. */
    @SerializedName("title")
    val title: String? = "",
    /** Sub Title for Activity. */
    @SerializedName("subTitle")
    val subTitle: String? = "",
    /** Action Response for Activity. */
    @SerializedName("action")
    val action: ActionResponse? = null
) : Parcelable
