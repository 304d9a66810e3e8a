/*
 * Groups a member level with three optional benefit entries that reuse the ExclusiveOffer shape,
 * so any benefit missing from the JSON stays null. @Parcelize makes the whole nested tree
 * Parcelable.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberBenefitsContent(
    @SerializedName("memberLevel")
    private val memberLevel: Int,
    @SerializedName("exclusiveOffer")
    val exclusiveOffer: ExclusiveOffer?,
    @SerializedName("freeProtectionPlan")
    val freeProtectionPlan: ExclusiveOffer?,
    @SerializedName("prioritySupport")
    val prioritySupport: ExclusiveOffer?
) : Parcelable
