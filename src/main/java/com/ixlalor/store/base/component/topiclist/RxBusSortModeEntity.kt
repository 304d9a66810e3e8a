/*
 * Carries a sort mode string with two source codes that default to zero.
 */
package com.ixlalor.store.base.component.topiclist

data class RxBusSortModeEntity(
    val sortMode: String,
    val topicViewSource: Int = 0,
    val pageSource: Int = 0,
)
