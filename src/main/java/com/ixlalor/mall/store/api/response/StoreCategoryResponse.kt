/*
 * Describes one store category that Gson decodes from JSON and that @Parcelize makes Parcelable.
 */
package com.ixlalor.mall.store.api.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The JSON key categoryStyle maps to the property categoryTabStyle, so only the annotation ties
 * the two names together.
 */
@Parcelize
data class StoreCategoryResponse(
    //唯一且不可变的主键
    @SerializedName("categoryId")
    val categoryId: String,
    //背景图/icon 图
    @SerializedName("categoryImg")
    val categoryImg: String,
    //类目名称
    @SerializedName("categoryName")
    val categoryName: String,
    //类目层级
    @SerializedName("categoryType")
    val categoryType: Int,
    //类目样式
    @SerializedName("categoryStyle")
    val categoryTabStyle: Int,
    //类目icon media
    @SerializedName("categoryMedia")
    val categoryMedia: String
): Parcelable
