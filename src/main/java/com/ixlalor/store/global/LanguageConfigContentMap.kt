package com.ixlalor.store.global

import com.google.gson.reflect.TypeToken

/**
 * assets/language_config.json 的解析类型
 */
class LanguageConfigContentMap : TypeToken<LinkedHashMap<String, Any>>() {}
