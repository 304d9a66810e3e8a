/*
 * Data-binding adapter that hands a productPriceEntity attribute value to a price view.
 */
package com.ixlalor.mall.productdetail.impl.component.productPriceComponent

import android.view.View
import androidx.databinding.BindingAdapter
import com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceEntity
import com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceView

@BindingAdapter("productPriceEntity")
fun bindProductPriceEntity(view: View, entity: ProductPriceEntity?) {
    // A null entity leaves the view untouched, and the bound view must be a ProductPriceView or
    // the cast throws.
    entity?.let {
        (view as ProductPriceView).setData(it)
    }
}
