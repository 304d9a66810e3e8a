/*
 * Describes one link button read from JSON: its text, colours, style, icon, product code and tap
 * action. It is Parcelable, so it can be passed between Android components.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so callers must handle each one being absent.
 */
@Parcelize
data class RelatedLink(
    @SerializedName("buttonIcon") val buttonIcon: String? = null,
    @SerializedName("buttonText") val buttonText: String? = null,
    @SerializedName("buttonColor") val buttonColor: String? = null,
    @SerializedName("buttonStyle") val buttonStyle: String? = null,
    @SerializedName("productCode") val productCode: String? = null,
    @SerializedName("buttonBackground") val buttonBackground: String? = null,
    @SerializedName("buttonURL") val buttonURL: ActionResponse? = null
): Parcelable
