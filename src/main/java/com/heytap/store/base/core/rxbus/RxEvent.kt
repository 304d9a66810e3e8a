package com.heytap.store.base.core.rxbus

/** An event on the RxBus: first is the event name, second its data. */
data class RxEvent(val first: String, val second: Any)
