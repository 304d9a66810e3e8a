/*
 * Carries one activity entry parsed by Gson, whose SerializedName keys map JSON fields onto the
 * constructor properties.
 */
package com.ixlalor.mall.store.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so ActionResponse and MediaEntity must be types it
 * can write.
 */
@Parcelize
data class ModuleActivityResponse(
    @SerializedName("action") val action: ActionResponse,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("mainTitle") val mainTitle: String?,
    @SerializedName("subTitle") val subTitle: String,
    @SerializedName("padMedia") val padMedia: MediaEntity?
) : Parcelable
