/*
 * Parcelable wrapper for the new-message count that getMessageCount returns; a missing key leaves
 * zero.
 */
package com.ixlalor.store.message.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageCount (
    @SerializedName("newMessageCount")
     var newMessageCount: Int? = 0) : Parcelable
