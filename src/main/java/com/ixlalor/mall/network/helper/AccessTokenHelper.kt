package com.ixlalor.mall.network.helper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.heytap.store.base.core.bean.TokenResponse
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.mall.AppEnvironment
import com.ixlalor.mall.network.service.AuthorizationService
import com.ixlalor.store.datastore.EasyDataStore
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The store API's OAuth2 client token (POST oauth/token, grant client_credentials). The last
 * token is kept in memory and in EasyDataStore (as the server's JSON) with the time it expires.
 * The token's fields are read by their JSON names (access_token, expires_in).
 */
class AccessTokenHelper private constructor() {

    @Volatile
    private var tokenJson: JsonObject? = null

    @Volatile
    private var expiresAt: Long = 0L

    init {
        reloadCachedToken()
    }

    /**
     * Asks the server for a new token, keeps it and emits it.
     */
    fun requestAccessToken(): Observable<TokenResponse> {
        val text = "text/plain".toMediaTypeOrNull()
        val params = HashMap<String, RequestBody>()
        params["grant_type"] = "client_credentials".toRequestBody(text)
        params["client_id"] = AppEnvironment.getClientId().toRequestBody(text)
        params["client_secret"] = AppEnvironment.clientSecret.toRequestBody(text)
        return RetrofitManager.createService(AuthorizationService::class.java)
            .getAccessToken(params)
            .map { response ->
                // RxJava emits no nulls, so the nullable element type always holds a token here.
                val token: TokenResponse = response!!
                saveToken(token)
                token
            }
    }

    /** The token kept from the last request, or null. */
    fun readCachedToken(): TokenResponse? {
        val json = tokenJson ?: return null
        return try {
            gson.fromJson(json, TokenResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /** Reads the kept token again from EasyDataStore (after a region switch). */
    fun reloadCachedToken() {
        val stored = EasyDataStore.getString(KEY_TOKEN, "")
        tokenJson = if (stored.isNullOrEmpty()) null else try {
            gson.fromJson(stored, JsonObject::class.java)
        } catch (e: Exception) {
            null
        }
        expiresAt = EasyDataStore.getLong(KEY_EXPIRES_AT, 0L)
    }

    private fun saveToken(token: TokenResponse) {
        val json = gson.toJsonTree(token).asJsonObject
        val expiresIn = json.get("expires_in")?.takeIf { !it.isJsonNull }?.asLong ?: 0L
        val at = System.currentTimeMillis() + expiresIn * 1000L
        tokenJson = json
        expiresAt = at
        EasyDataStore.putString(KEY_TOKEN, json.toString())
        EasyDataStore.putLong(KEY_EXPIRES_AT, at)
    }

    private fun currentToken(): String {
        return tokenJson?.get("access_token")?.takeIf { !it.isJsonNull }?.asString ?: ""
    }

    companion object {
        private const val KEY_TOKEN = "access_token_info"
        private const val KEY_EXPIRES_AT = "access_token_expires_at"
        private val gson = Gson()

        private val sInstance: AccessTokenHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AccessTokenHelper()
        }

        @JvmStatic
        fun getInstance(): AccessTokenHelper = sInstance

        /** The kept token, or "" when there is none. */
        @JvmStatic
        fun getAccessToken(): String = sInstance.currentToken()

        @JvmStatic
        fun hasAccessToken(): Boolean = getAccessToken().isNotEmpty()

        /** True when there is no token or it has expired. */
        @JvmStatic
        fun isTokenExpired(): Boolean {
            return !hasAccessToken() || System.currentTimeMillis() >= sInstance.expiresAt
        }
    }
}
