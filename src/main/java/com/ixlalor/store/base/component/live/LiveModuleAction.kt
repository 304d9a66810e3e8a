/*
 * LiveModuleView calls this with its bound entity when the module is clicked.
 */
package com.ixlalor.store.base.component.live

interface LiveModuleAction {

    fun onLiveClick(data: LiveEntity)

}
