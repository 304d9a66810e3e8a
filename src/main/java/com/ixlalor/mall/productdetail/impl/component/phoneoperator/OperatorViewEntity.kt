/*
 * Pairs a section heading with its operator list; either may be null.
 */
package com.ixlalor.mall.productdetail.impl.component.phoneoperator

data class OperatorViewEntity(
    val mainTitle: String?,
    val operators: List<Operator>?
)
