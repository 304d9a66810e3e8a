/*
 * Defines no-op carousel callbacks for button taps, item taps and item display; subclasses
 * override only what they need, and it parcels inside CarouselEntity.
 */
package com.ixlalor.store.base.component.carousel

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
open class CarouselAction : Parcelable {

    open fun onFirstButtonClick(position: Int, data: CarouselItem) {}
    open fun onSecondButtonClick(position: Int, data: CarouselItem) {}
    open fun onItemClick(position: Int, data: CarouselItem) {}
    open fun onItemShow(position: Int, data: CarouselItem) {}

}
