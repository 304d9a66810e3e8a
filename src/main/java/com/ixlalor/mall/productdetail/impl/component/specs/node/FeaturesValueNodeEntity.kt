/*
 * Childless leaf node in the specs tree that carries a name and a value.
 */
package com.ixlalor.mall.productdetail.impl.component.specs.node

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 子 node
 */
class FeaturesValueNodeEntity: BaseNode(){
    val name: String = ""
    var value: String = ""

    override val childNode: MutableList<BaseNode>?
        get() = null

}
