/*
 * Input for SpecsDialog. It holds a title used in analytics, tab entries whose order sets page
 * order, and the models for the spec and highlight pages.
 */
package com.ixlalor.mall.productdetail.impl.dialog.specsDialog

import com.ixlalor.mall.productdetail.impl.component.highLight.HighlightEntity
import com.ixlalor.mall.productdetail.impl.component.specs.SpecsEntity

data class SpecsDialogEntity(
    var title: String? = "",
    val tabList: ArrayList<SpecsDialogTabEntity> = arrayListOf(),
    var specsEntity: SpecsEntity? = null,
    var highlightEntity: HighlightEntity? = null
)
