/*
 * Declares the callback a SwitchButton uses to report its toggle state.
 */
package com.ixlalor.store.base.component.switchbutton

interface SwitchChangeListener {
    fun onSwitchToggleChange(isOpen: Boolean,button: SwitchButton)
}
