package com.ixlalor.mall.productdetail.impl.dialog.tipsDialog

/**
 * Data for TipsDialog; a null tipsAction makes remove and cancel only dismiss.
 */
data class TipsDialogEntity(
    var mainTitle: String? = "",
    var cancelText: String? = "",
    var removeText: String? = "",
    var tipsAction: TipsAction? = null,
)
