/*
 * Carries one product's id, name, price as a string and its question list, filled by Gson from the
 * JSON keys named in each annotation.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading for every constructor property.
 */
@Parcelize
data class QuestionDataResponse(
    @SerializedName("productId")
    var productId: String?,
    @SerializedName("productName")
    var productName: String?,
    @SerializedName("price")
    var price: String?,
    @SerializedName("questions")
    var questions: ArrayList<Question>?,
) : Parcelable
