/*
 * Fired by BasicServiceView on an IME search with non-blank input.
 */
package com.ixlalor.store.base.component.basicservice

interface OnSearchListener {
    fun onSearchListener()
}
