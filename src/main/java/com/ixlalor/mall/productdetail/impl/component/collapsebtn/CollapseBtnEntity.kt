/*
 * Holds a collapse button's show-more flag and its click callback.
 */
package com.ixlalor.mall.productdetail.impl.component.collapsebtn

data class CollapseBtnEntity(
    var stateShowingMore: Boolean = true,
    var clickCallback: ((entity: CollapseBtnEntity) -> Unit?)? = null
)
