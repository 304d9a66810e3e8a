/*
 * A titled group of rows; ServiceRecView.setData shows only its recommends.
 */
package com.ixlalor.store.base.component.servicerec

data class RecommendsViewEntity (
    // 一级标题
    var mainTitle: String? = null,
    var recommends: List<RecommendViewEntity>? = null
)
