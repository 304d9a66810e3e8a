/*
 * Hooks a single-image item calls on bind and on item, button and topic clicks, and each default
 * does nothing.
 */
package com.ixlalor.store.base.component.singleimge

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class SingleImageAction: Parcelable  {

    open fun onBind(data: SingleImageEntity) {}

    open fun onItemClick(data: SingleImageEntity) {}

    open fun onButtonClick(data: SingleImageEntity) {}

    open fun onTopicClick(data: SingleImageEntity) {}

}
