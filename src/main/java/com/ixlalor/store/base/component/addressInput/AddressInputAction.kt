/*
 * Callbacks an address input field raises for clearing, clicks, submitting, end-icon taps and
 * losing focus.
 */
package com.ixlalor.store.base.component.addressInput

import android.view.View

interface AddressInputAction {
    fun actionClear()
    fun actionClick()
    fun actionInputDone(text: String)
    fun actionEndIconClick(view: View?)
    fun actionFocusRemoved(text: String)
}
