/*
 * Binding adapter for the header_data attribute: hides the header when there is nothing to show,
 * otherwise binds and shows it.
 */
package com.ixlalor.store.base.component.header

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("header_data")
fun bindHeader(view: HeaderView, entity: HeaderEntity?) {
    // A null entity makes both checks true, so it is hidden too.
    if (entity?.title.isNullOrEmpty() && entity?.moreText.isNullOrEmpty()) {
        view.visibility = View.GONE
        return;
    }
    if (entity != null) {
        view.setData(entity)
        view.visibility = View.VISIBLE
    }
}
