/*
 * One icon and label shown as a row in AdvantageView's horizontal list.
 */
package com.ixlalor.store.base.component.advantage

data class AdvantageItem(
    val iconUrl: String,
    val itemText: String,
)
