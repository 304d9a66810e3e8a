/*
 * Inflates the loading layout for a ViewModelActivity; only the context passed in is used.
 */
package com.heytap.store.base.core.creator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.heytap.store.base.core.R
import com.heytap.store.base.core.state.StateViewService
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.mvvm.ViewModelActivity

/** The full-page loading view of an activity. */
class LoadingPageCreator(private val activity: ViewModelActivity<BaseViewModel>) : StateViewService {
    /**
     * With a null parent, the layout_ attributes on the XML root are not applied.
     */
    override fun createStateView(context: Context): View =
        LayoutInflater.from(context).inflate(R.layout.store_page_loading, null)
}
