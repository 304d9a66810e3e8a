/*
 * Expandable header node of the specs tree that starts expanded, holding a title and the child
 * nodes passed in at construction.
 */
package com.ixlalor.mall.productdetail.impl.component.specs.node

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 父 node
 */
class TitleNodeEntity(
        override val childNode: MutableList<BaseNode>?,
    ) : BaseExpandNode() {
        init {
            isExpanded = true
        }

        var title: String = ""

    }
