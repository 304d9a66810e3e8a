/*
 * Callback contract reporting a share menu result as JSON, or failure.
 */
package com.heytap.store.platform.listener

import org.json.JSONObject

interface ShareMenuCallback {
    fun success(obj: JSONObject)
    fun fail(code: Any, message: String)
}
