/*
 * Gson type token for the storeViewCode-keyed TradeInProcessResponse map read by
 * getTradeInProcess.
 */
package com.ixlalor.store.global

import com.google.gson.reflect.TypeToken

class TradeInProcessContentMap : TypeToken<LinkedHashMap<String, TradeInProcessResponse>>() {}
