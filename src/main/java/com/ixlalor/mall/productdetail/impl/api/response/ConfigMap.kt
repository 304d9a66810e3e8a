/*
 * Carries one optional productQuestionnaireConfig string from JSON, parcelable; with no default, a
 * missing key leaves it null.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfigMap(
    @field:SerializedName("productQuestionnaireConfig")
    val productQuestionnaireConfig: String?,
    ) : Parcelable
