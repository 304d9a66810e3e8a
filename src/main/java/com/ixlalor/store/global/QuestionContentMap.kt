/*
 * Gson type token for the storeViewCode-keyed QuestionConfigResponse map read by
 * getQuestionContent.
 */
package com.ixlalor.store.global

import com.google.gson.reflect.TypeToken

class QuestionContentMap : TypeToken<LinkedHashMap<String, QuestionConfigResponse>>() {}
