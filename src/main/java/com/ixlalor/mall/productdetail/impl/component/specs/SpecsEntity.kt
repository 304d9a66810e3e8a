/*
 * Holds a text string and the top-level tree nodes that SpecsView flattens for display.
 */
package com.ixlalor.mall.productdetail.impl.component.specs

import com.chad.library.adapter.base.entity.node.BaseNode

data class SpecsEntity(
    var fullSpecsRevealedStr: String = "",
    val featuresList: MutableList<BaseNode> = ArrayList(),
)
