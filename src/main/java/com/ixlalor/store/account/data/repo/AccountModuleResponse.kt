/*
 * Maps the account page's JSON module payload through Gson's SerializedName keys and makes it
 * Parcelable; all six fields are nullable, so a key missing from the JSON leaves its field null.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from these constructor properties, so every nested type must be
 * one it can write.
 */
@Parcelize
data class AccountModuleResponse(
    @SerializedName("accountGreetInfo")
    val accountGreetInfo: AccountGreetInfo?,
    @SerializedName("accountOrderVO")
    val accountOrderVO: AccountOrderVO?,
    @SerializedName("baseModules")
    val baseModules: List<BaseModule>?,
    @SerializedName("easterEggModule")
    val easterEggModule: EasterEggModule?,
    @SerializedName("pointsAndRewardsVO")
    val pointsAndRewardsVO: PointsAndRewardsVO?,
    @SerializedName("myDevicesVO")
    val myDevicesVO: MyDevicesVO?
) : Parcelable
