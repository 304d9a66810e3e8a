/*
 * Read-only token reply with no setters; Gson fills its fields from the snake_case JSON keys named
 * in SerializedName.
 */
package com.ixlalor.accountsdk.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth2 client-credentials token of the account gateway (v2/oauth/token).
 */
public class AlitaOauthBean {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    /**
     * Kept as the server sends it; a reply without expires_in leaves 0.
     */
    @SerializedName("expires_in")
    private long expiresIn;
    @SerializedName("scope")
    private String scope;

    public String getAccessToken() { return accessToken; }
    public String getTokenType() { return tokenType; }
    public long getExpiresIn() { return expiresIn; }
    public String getScope() { return scope; }
}
