/*
 * Title plus rows; a null or empty itemList hides the module.
 */
package com.ixlalor.mall.productdetail.impl.component.benefits

data class BenefitsEntity(var title: String = "", var itemList: MutableList<BenefitItem>? = null)
