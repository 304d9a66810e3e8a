/*
 * Callback that HeaderView invokes with its bound HeaderEntity when its click listener fires.
 */
package com.ixlalor.store.base.component.header

interface HeaderAction {

    fun moreClick(data: HeaderEntity)
}
