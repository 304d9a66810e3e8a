/*
 * Callback that receives the DialogEntity whose dialog action was clicked.
 */
package com.ixlalor.store.base.component.dialog

interface DialogActionListener {
    fun onClick(data: DialogEntity)
}
