/*
 * Empty, overridable hooks for product exposure, item click and image click. The class is
 * parcelable so it can travel inside a SingleProductEntity.
 */
package com.ixlalor.store.base.component.singleproduct

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class SingleProductAction : Parcelable {
    open fun onExpose(data: SingleProductEntity) {

    }

    open fun onItemClick(data: SingleProductEntity) {

    }

    open fun onImageClick(data: SingleProductEntity) {

    }
}
