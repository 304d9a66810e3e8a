/*
 * Holds one applied trade-in record as a data class that Gson can read from and write to JSON and
 * that can be passed in a Bundle or Intent as a Parcelable. Every property has a default, so
 * AppliedEntity() builds an empty record with blank strings, a zero flag and empty lists.
 */
package com.ixlalor.mall.productdetail.impl.component.productTradeIn

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixlalor.mall.productdetail.impl.api.response.Model
import com.ixlalor.mall.productdetail.impl.api.response.QuestionResponse
import com.ixlalor.mall.productdetail.impl.api.response.QuestionResponses
import com.ixlalor.mall.productdetail.impl.api.response.Quote
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppliedEntity(

    @SerializedName("deviceName")
    var deviceName: String? = "",

    @SerializedName("deviceValue")
    var deviceValue: String? = "",

    @SerializedName("deviceBonus")
    var deviceBonus: String? = "",

    @SerializedName("deviceDiscount")
    var deviceDiscount: String? = "",

    @SerializedName("currency")
    var currency: String? = "",

    @SerializedName("imei")
    var imei: String? = "",

    @SerializedName("quote")
    var quote: Quote? = null,

    @SerializedName("model")
    var model: Model? = null,

    @SerializedName("question_responses")
    var question_responses: ArrayList<QuestionResponse> = arrayListOf(),

    @SerializedName("netWork")
    var netWork: String? = "",

    @SerializedName("productCode")
    var productCode: String? = "",

    @SerializedName("productName")
    var productName: String? = "",

    @SerializedName("manufacturer")
    var manufacturer: String? = "",

    @SerializedName("isImmediateReduction")
    var isImmediateReduction: Int? = 0,

    @SerializedName("europeNaQuestionResponseList")
    var europeNaQuestionResponseList: ArrayList<QuestionResponses>? = arrayListOf(),

    ) : Parcelable
