/*
 * A parcelable badge record of name, image and code that Gson reads from JSON. Each field is null
 * when its key is absent.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable write and read code from the constructor properties.
 */
@Parcelize
data class BadgeResponse constructor(
        @SerializedName("badgeName")
        val badgeName: String? = null,
        @SerializedName("badgeImage")
        val badgeImage: String? = null,
        @SerializedName("badgeCode")
        val badgeCode: String? = null
) : Parcelable
