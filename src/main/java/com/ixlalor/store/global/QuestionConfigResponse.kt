/*
 * Wraps a list of Question objects with an assable flag; it is not Parcelable.
 */
package com.ixlalor.store.global

import com.google.gson.annotations.SerializedName

data class QuestionConfigResponse(
    @SerializedName("assable")
    var assable: Boolean?,
    @SerializedName("data")
    var data: ArrayList<Question>?
)
