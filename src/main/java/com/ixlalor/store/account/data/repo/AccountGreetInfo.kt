package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

//欢迎卡片
@Parcelize
data class AccountGreetInfo(
    @SerializedName("defaultScene")
    val defaultScene: DefaultScene,
    @SerializedName("id")
    val id: String,
    @SerializedName("moduleId")
    val moduleId: String,
    @SerializedName("moduleKey")
    val moduleKey: String,
    @SerializedName("publishTime")
    val publishTime: Long
) : Parcelable
