package com.heytap.store.base.core.bean

import com.google.gson.annotations.SerializedName

/** OAuth2 token answer of oauth/token. */
data class TokenResponse(
    @SerializedName("access_token") var accessToken: String? = null,
    @SerializedName("token_type") var tokenType: String? = null,
    @SerializedName("expires_in") var expiresIn: Long = 0,
    @SerializedName("scope") var scope: String? = null,
    @SerializedName("refresh_token") var refreshToken: String? = null,
)
