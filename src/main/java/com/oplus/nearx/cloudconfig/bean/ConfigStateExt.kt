package com.oplus.nearx.cloudconfig.bean

// The same states (see ConfigStates.kt) asked on the state value.
fun Int.isLoaded() = this == 1
fun Int.isReady() = this == 101
fun Int.isFailed() = isFailed(this)
