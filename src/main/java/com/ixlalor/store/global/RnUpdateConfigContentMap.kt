/*
 * Gson type token for a two-level map: area, then module name, to RnUpdateConfigResponse.
 */
package com.ixlalor.store.global

import com.google.gson.reflect.TypeToken

class RnUpdateConfigContentMap : TypeToken<LinkedHashMap<String, LinkedHashMap<String, RnUpdateConfigResponse>>>() {}
