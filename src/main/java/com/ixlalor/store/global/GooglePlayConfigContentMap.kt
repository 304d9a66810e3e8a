/*
 * Gson type token for the area-keyed GooglePlayConfigResponse map read in
 * getGooglePlayConfigResponse.
 */
package com.ixlalor.store.global

import com.google.gson.reflect.TypeToken

class GooglePlayConfigContentMap : TypeToken<LinkedHashMap<String, GooglePlayConfigResponse>>() {}
