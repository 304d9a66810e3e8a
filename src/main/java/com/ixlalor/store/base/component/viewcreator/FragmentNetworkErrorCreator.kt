/*
 * Builds the network-error state view: it inflates the error layout, fills its hint and refresh
 * labels from the given strings, and sends taps on the refresh label to an optional callback.
 */
package com.ixlalor.store.base.component.viewcreator

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.heytap.store.base.core.state.StateViewService
import com.ixlalor.store.base.component.R

class FragmentNetworkErrorCreator(
        private val refreshCallBack: (() -> Unit)?,
        private val failedLoad: String?,
        private val refreshPage: String?
) : StateViewService {
    /**
     * The clicked view is ignored, and with no callback the tap does nothing.
     */
    private fun invokeRefresh(view: View) {
        refreshCallBack?.invoke()
    }

    override fun createStateView(context: Context): View {
        val view = View.inflate(context, R.layout.page_network_error, null)
        view.findViewById<AppCompatTextView>(R.id.tv_hint).text = failedLoad
        view.findViewById<AppCompatTextView>(R.id.tv_refresh).text = refreshPage
        view.findViewById<AppCompatTextView>(R.id.tv_refresh).setOnClickListener { invokeRefresh(it) }
        return view
    }
}
