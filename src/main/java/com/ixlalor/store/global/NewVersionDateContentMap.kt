/*
 * Gson type token for a string-keyed map of VersionResponse values.
 */
package com.ixlalor.store.global

import com.google.gson.reflect.TypeToken

class NewVersionDateContentMap : TypeToken<LinkedHashMap<String, VersionResponse>>() {}
