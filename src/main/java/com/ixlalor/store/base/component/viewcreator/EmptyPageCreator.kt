/*
 * Builds the empty-state view for the state-view service: it inflates a data-bound layout, binds
 * the hint text into it, and can swap in a different icon.
 */
package com.ixlalor.store.base.component.viewcreator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.heytap.store.base.core.state.StateViewService
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.EmptyPageLayoutBinding

class EmptyPageCreator(private val hint: String, private val icon: Int? = R.drawable.ic_not_msg) : StateViewService {
    override fun createStateView(context: Context): View {
        // With a null parent the inflated view is not attached anywhere, so the caller receives
        // the root and places it itself.
        val emptyPageLayoutBinding: EmptyPageLayoutBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                R.layout.empty_page_layout, null, true) as EmptyPageLayoutBinding
        emptyPageLayoutBinding.setEmptyEntity(EmptyEntity(hint))
        // A null icon or -1 leaves the layout's own icon in place.
        if(icon != null && icon != -1) {
            emptyPageLayoutBinding.noDataIcon.setBackgroundResource(icon)
        }
        return emptyPageLayoutBinding.root
    }
}
