package com.ixlalor.store.global

import com.google.gson.reflect.TypeToken

/**
 * assets/rn_config.json 的解析类型
 */
class RnConfigContentMap : TypeToken<LinkedHashMap<String, Any>>() {}
