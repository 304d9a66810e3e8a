/*
 * Gson type token for the region-keyed CustomerDialogResponse map read by getCustomerDialog.
 */
package com.ixlalor.store.global

import com.google.gson.reflect.TypeToken

class CustomerDialogContentMap : TypeToken<LinkedHashMap<String, CustomerDialogResponse>>() {}
