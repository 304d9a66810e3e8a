/*
 * Models an account-info payload that Gson fills by its SerializedName keys and that can pass
 * between Android components as a Parcelable. The fields are private, so callers read the name,
 * avatar and token through getters or convert the whole record with toUserInfoTable.
 */
package com.heytap.user.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountInfoResponse(
    @SerializedName("auth")
    private var auth: Boolean = false,
    @SerializedName("canModifyName")
    private var canModifyName: Boolean = false,
    @SerializedName("country")
    private var country: String = "",
    @SerializedName("email")
    private var email: String = "",
    @SerializedName("emailVerified")
    private var emailVerified: Int = -1,
    @SerializedName("openId")
    private var openId: String = "",
    @SerializedName("userId")
    private var userId: Long = 0,
    @SerializedName("userName")
    private var userName: String = "",
    @SerializedName("avatar")
    private var avatar: String = "",
    @SerializedName("expireTime")
    private val expireTime: Long = 0,
    @SerializedName("mobile")
    private val mobile: String = "",
    @SerializedName("mobileCountry")
    private val mobileCountry: String = "",
    @SerializedName("mobileVerified")
    private val mobileVerified: Int = -1,
    @SerializedName("token")
    private val token: String = "",
    @SerializedName("tokenValidTime")
    private val tokenValidTime: Int = 0
) : Parcelable {
    fun getUserName(): String? {
        return userName
    }

    fun getAvatar(): String? {
        return avatar
    }

    fun getToken(): String? {
        return token
    }

    /**
     * Copies the name, id, country, email and avatar into a new table. The mobile, token and
     * expiry fields are not carried over.
     */
    fun toUserInfoTable(): UserInfoTable {
        return UserInfoTable().apply {
            setUserName(userName)
            // userId is a Long here but is stored as text, so a default of 0 becomes "0".
            setUserId(userId.toString())
            setCountry(country)
            setEmail(email)
            setAvatar(avatar)
            // The table is marked as logged in every time, whatever the token or expireTime hold.
            setLogin(true)
        }
    }
}
