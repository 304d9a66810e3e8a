/*
 * Holds a module record with id, moduleId, a key, a publish time and a click count, plus a list of
 * Activity entries; every field is non-null and mapped by SerializedName.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EasterEggModule(
    @SerializedName("activityList")
    val activityList: List<Activity>,
    @SerializedName("clickCount")
    val clickCount: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("moduleId")
    val moduleId: String,
    @SerializedName("moduleKey")
    val moduleKey: String,
    @SerializedName("publishTime")
    val publishTime: Long
) : Parcelable
