/*
 * The helper itself holds the registered creators, the views built from them and the bound layout.
 * bindStateLayout must come first: until a layout is bound, showStateView returns without doing
 * anything. Each state view is built lazily on its first show, added to fill the layout, and then
 * becomes the only visible one. showContentView hides the whole layout. hideStateView hides the
 * layout too, but only once no state view is left visible.
 */
package com.heytap.store.base.core.state

import android.util.Log
import android.view.View
import android.view.ViewGroup

/**
 * Keeps the state-view creators by key and, once a state layout is bound, creates each state view
 * on first show, adds it to the layout and shows only that one.
 */
open class StateViewHelper : IStateViewHelper {

    companion object {
        const val EMPTY = "empty"
        const val ERROR = "error"
        const val LOADING = "loading"
        const val NETWORK_ERROR = "network_error"
    }

    /**
     * Adding a creator under an existing key replaces it. A view already built for that key stays
     * in use until a layout is bound again.
     */
    private val creators = LinkedHashMap<String, StateViewService>()
    /**
     * Holds the views built so far, keyed like creators. They are forgotten, but not removed from
     * the old layout, when bindStateLayout is called.
     */
    private val views = HashMap<String, View>()
    private var stateLayout: ViewGroup? = null

    override fun addCreator(stateViewKey: String, service: StateViewService) {
        creators[stateViewKey] = service
    }

    override fun addEmptyViewCreator(service: StateViewService) = addCreator(EMPTY, service)

    override fun addErrorViewCreator(service: StateViewService) = addCreator(ERROR, service)

    override fun addLoadingViewCreator(service: StateViewService) = addCreator(LOADING, service)

    override fun addNetworkErrorViewCreator(service: StateViewService) = addCreator(NETWORK_ERROR, service)

    override fun bindStateLayout(stateLayout: ViewGroup?) {
        this.stateLayout = stateLayout
        views.clear()
    }

    /**
     * True only when no creator has been added, regardless of which views exist.
     */
    override fun containsNoneStateView(): Boolean = creators.isEmpty()

    override fun containsStateView(stateViewKey: String): Boolean = creators.containsKey(stateViewKey)

    override fun hideLoadingView() = hideStateView(LOADING)

    override fun hideStateLayout() {
        stateLayout?.visibility = View.GONE
    }

    /** Hides that state view; the layout goes too when no state view is left showing. */
    override fun hideStateView(stateViewKey: String) {
        views[stateViewKey]?.visibility = View.GONE
        // Every built view is checked, so hiding the loading view while the error view is showing
        // leaves the layout visible.
        if (views.values.none { it.visibility == View.VISIBLE }) hideStateLayout()
    }

    override fun showContentView() = hideStateLayout()

    override fun showEmptyView() = showStateView(EMPTY)

    override fun showErrorView() = showStateView(ERROR)

    override fun showLoadingView() = showStateView(LOADING)

    override fun showNetWorkErrorView() = showStateView(NETWORK_ERROR)

    override fun showStateLayout() {
        stateLayout?.visibility = View.VISIBLE
    }

    override fun showStateView(stateViewKey: String) {
        val layout = stateLayout ?: return
        val creator = creators[stateViewKey]
        if (creator == null) {
            Log.d("StateViewHelper", "no state view creator for $stateViewKey")
            return
        }
        // Each view is built once per key and then reused. For example, showing loading, then
        // error, then loading again creates two views, not three.
        val view = views.getOrPut(stateViewKey) {
            creator.createStateView(layout.context).also {
                layout.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }
        // Every other built view is set to GONE, so exactly one state view is visible.
        views.forEach { (key, v) -> v.visibility = if (key == stateViewKey) View.VISIBLE else View.GONE }
        // Raises the chosen view to the top of the layout's child order, so it draws above the
        // other children.
        view.bringToFront()
        showStateLayout()
    }
}
