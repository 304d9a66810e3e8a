/*
 * Implements every address input callback with an empty body, so a subclass overrides only the
 * events it needs.
 */
package com.ixlalor.store.base.component.addressInput

import android.view.View

open class AddressInputActionAdapter : AddressInputAction {
    override fun actionClear() {}
    override fun actionClick() {}
    override fun actionInputDone(text: String) {}
    override fun actionEndIconClick(view: View?) {}
    override fun actionFocusRemoved(text: String) {}
}
