/*
 * Gson type token for the storeViewCode-keyed map of wrapped TradeInDescResponse values.
 */
package com.ixlalor.store.global

import com.google.gson.reflect.TypeToken

class TradeInAnythingGuideDescContentMap : TypeToken<LinkedHashMap<String, DynamicConfigResponse<TradeInDescResponse>>>() {}
