package com.ixlalor.store.global

import com.google.gson.reflect.TypeToken

/**
 * assets/oneplus_common_config.json 的解析类型
 */
class CommonConfigContentMap : TypeToken<LinkedHashMap<String, Any>>() {}
