package com.ixlalor.mall.productdetail.impl.component.specs_compare

import com.ixlalor.mall.productdetail.impl.api.response.ProductPageStoreSkuVO
import com.ixlalor.mall.productdetail.impl.dialog.specsDialog.CompareInfoEntity
import com.ixlalor.mall.productdetail.impl.dialog.specsDialog.SpecsDialogEntity

/**
 * 规格box
 * @param specsDialogEntity 规格弹框的数据
 * @param specsCompareAction 点击事件
 */
data class SpecsCompareEntity(
    var specsDialogEntity: SpecsDialogEntity? = null,
    var compareInfoEntity: CompareInfoEntity? = null,
    var specsVisibility: Boolean = false,
    var compareVisibility: Boolean = false,
    var lineVisibility: Boolean = false,
    var compare: String? = "",
    var specs: String? = "",
    var productName: String? = "",
    var mainSku: ProductPageStoreSkuVO? = null,
    var specsCompareAction: SpecsCompareAction? = null,
)
