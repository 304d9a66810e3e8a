/*
 * Callback that receives the tapped popup position and its displayed text.
 */
package com.ixlalor.store.base.component.feedtitlebar

interface PupWindowItemAction {

    fun pupWindowItemClick(position: Int, value: String)

}
