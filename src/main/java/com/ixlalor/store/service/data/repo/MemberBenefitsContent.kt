package com.ixlalor.store.service.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixlalor.store.service.data.entity.CommonEventEntity
import kotlinx.parcelize.Parcelize

/**
 * 原意：会员权益
 * 字段：
 * - exclusiveOffer: 会员专属优惠权益
 * - freeProtectionPlan: 会员免费保修期
 * - memberLevel: 会员等级
 * - prioritySupport: 会员优先支持权益
 */
@Parcelize
data class MemberBenefitsContent(
    @SerializedName("memberLevel")
    val memberLevel: Int,
    @SerializedName("exclusiveOffer")
    val exclusiveOffer: CommonEventEntity?,
    @SerializedName("freeProtectionPlan")
    val freeProtectionPlan: CommonEventEntity?,
    @SerializedName("prioritySupport")
    val prioritySupport: CommonEventEntity?,
) : Parcelable
