/*
 * Parcelable, Gson-mapped data for one benefit banner slide: its level, two texts, their color
 * strings and a background drawable resource.
 */
package com.ixlalor.store.view.banner

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixlalor.store.R
import kotlinx.parcelize.Parcelize

/**
 * img is mutable and defaults to the level-one background.
 */
@Parcelize
data class BenefitBanner(
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("desc")
    val desc: String? =  "",
    @SerializedName("titleColor")
    val titleColor: String? = "",
    @SerializedName("descColor")
    val descColor: String? = "",
    @SerializedName("img")
    var img: Int =  R.drawable.ic_member_level1_bg
): Parcelable
