/*
 * Holds one category as Gson reads it from JSON: code, name and URL key, plus nullable sort
 * options, filter groups, compare action and top and under module lists.
 */
package com.ixlalor.mall.category.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryListResponse(
    @SerializedName("categoryCode")
    val categoryCode: String,
    @SerializedName("categoryName")
    val categoryName: String,
    @SerializedName("sortOptions")
    val sortOptions: ArrayList<CategoryFilterOptionResponse>?,
    @SerializedName("filterGroups")
    val filterGroups: ArrayList<CategoryFilterGroupResponse>?,
    @SerializedName("compareAction")
    val compareAction: ActionResponse?,
    @SerializedName("urlKey")
    val urlKey: String,
    @SerializedName("topMallBaseModuleVOs")
    val topMallBaseModuleVOs: ArrayList<ModuleResponse>?,
    @SerializedName("underMallBaseModuleVOs")
    val underMallBaseModuleVOs: ArrayList<ModuleResponse>?
) : Parcelable
