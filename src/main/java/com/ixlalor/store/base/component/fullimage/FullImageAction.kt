/*
 * Click hooks for the full-image buttons that can be overridden; both do nothing by default.
 */
package com.ixlalor.store.base.component.fullimage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class FullImageAction : Parcelable {

    open fun onPrimaryClick(){}

    open fun onSecondaryClick(){}

}
