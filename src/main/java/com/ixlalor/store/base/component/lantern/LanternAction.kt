/*
 * Callback for item clicks in a lantern component, receiving the clicked position.
 */
package com.ixlalor.store.base.component.lantern

interface LanternAction {
    fun onItemClick(position: Int)
}
