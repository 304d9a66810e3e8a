/*
 * Callback run when a checkbox row is tapped, given the checkbox widget.
 */
package com.ixlalor.mall.productdetail.impl.component.checkbox

import androidx.appcompat.widget.AppCompatCheckBox

interface CheckAction {
    fun onClicked(view: AppCompatCheckBox)
}
