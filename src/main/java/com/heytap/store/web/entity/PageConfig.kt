/*
 * Parcelable holder for one page's config, filled by Gson from keys regex, countryCodes,
 * excludeVersionCodes and grayPercentage, with every field nullable.
 */
package com.heytap.store.web.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class PageConfig(
        @SerializedName("regex")val regex: String?,
        @SerializedName("countryCodes")val countryCodes: List<String>?,
        @SerializedName("excludeVersionCodes")val excludeVersionCodes: List<Int>?,
        @SerializedName("grayPercentage")val grayPercentage: Int?
) : Parcelable
