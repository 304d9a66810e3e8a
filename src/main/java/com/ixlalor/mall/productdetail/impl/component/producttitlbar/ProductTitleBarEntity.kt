/*
 * State bound into the title bar: its title, icon callbacks, the product tab list, and the
 * listener told when an unselected tab is tapped.
 */
package com.ixlalor.mall.productdetail.impl.component.producttitlbar

import com.ixlalor.store.base.component.faqs.OnItemClickListener

data class ProductTitleBarEntity(
    var title : String = "",
    var multiProductComponentMode: Boolean = true,
    var action: ProductTitleBarAction? = null,
    var multiProductEntity :MutableList<MultiProductEntity>  = mutableListOf(),
    var itemClickListener: OnItemClickListener? = null
)
