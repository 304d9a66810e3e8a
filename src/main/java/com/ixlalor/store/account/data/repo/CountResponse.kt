/*
 * Pairs a count with an action, both nullable, so either JSON key may be missing.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountResponse(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("action")
    val action: ActionResponse?
):Parcelable
