/*
 * Supplies the loading view for the state-view service by inflating a fixed layout with no parent,
 * creating a new view on each call.
 */
package com.ixlalor.store.base.component.viewcreator

import android.content.Context
import android.view.View
import com.heytap.store.base.core.state.StateViewService
import com.ixlalor.store.base.component.R

class FragmentLoadingCreator : StateViewService{
    override fun createStateView(context: Context): View {
        return View.inflate(context, R.layout.store_page_loading, null)
    }
}
