package com.ixlalor.mall.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable pair holding an original string and its translated text. Gson reads them from
 * originString and translateString, and both may be null.
 */
@Parcelize
data class LocalResponse(
    @SerializedName("originString")
    var originString: String? = "",
    @SerializedName("translateString")
    var translateString: String? = "",
) : Parcelable
