package com.oplus.nearx.track.internal.db

/** One crash of a module: the module (app id), its version, when it happened, the stack trace and extra properties. */
class ExceptionEntity(
    val moduleId: Long,
    val moduleVersion: String,
    val exception: String,
    val time: Long = System.currentTimeMillis(),
    val kvProperties: String? = null
)
