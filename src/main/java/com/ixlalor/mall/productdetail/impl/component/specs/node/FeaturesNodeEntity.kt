/*
 * Leaf node in the specs tree carrying a name and a value; its null childNode makes it childless.
 */
package com.ixlalor.mall.productdetail.impl.component.specs.node

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 卖点 node
 */
class FeaturesNodeEntity: BaseNode(){
    var name: String = ""
    var value: String = ""

    override val childNode: MutableList<BaseNode>?
        get() = null

}
