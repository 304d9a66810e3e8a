/*
 * Callback that a NewbieView invokes when its root layout is clicked.
 */
package com.ixlalor.store.base.component.newbie

interface NewbieAction {
    fun actionClick()
}
