package com.ixlalor.store

/** Credentials of the tracking (OBus) SDK for the current region, given by the dispatcher. */
data class OBusKey(
    val appId: String,
    val appKey: String,
    val appSecret: String,
)
