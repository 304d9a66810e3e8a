/*
 * Parcelable group-membership record read by Gson, where the JSON key "group" fills groupName.
 */
package com.ixlalor.store.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * expired and userId have no defaults, so callers must always pass them; isJoin and userId can be
 * changed later.
 */
@Parcelize
class GroupInfoEntity(

	@SerializedName("onePlusId")
	val onePlusId: String = "",

	@SerializedName("group")
	val groupName: String = "",

	@SerializedName("isJoin")
	var isJoin: String = "",

	@SerializedName("expired")
    val expired: Long,

	@SerializedName("userId")
	var userId: String,

	@SerializedName("encryptId")
	val encryptId: String? = ""

) : Parcelable
