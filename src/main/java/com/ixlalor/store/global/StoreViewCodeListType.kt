/*
 * Lets Gson parse a JSON string array as List<String>.
 */
package com.ixlalor.store.global

import com.google.gson.reflect.TypeToken

class StoreViewCodeListType : TypeToken<List<String>>()
