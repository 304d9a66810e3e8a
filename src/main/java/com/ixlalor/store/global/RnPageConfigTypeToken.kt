/*
 * Gson type token for a string-keyed map whose values are RnPageConfigItem lists.
 */
package com.ixlalor.store.global

import com.google.gson.reflect.TypeToken

class RnPageConfigTypeToken : TypeToken<Map<String, List<RnPageConfigItem>>>()
