package com.ixlalor.store.base.component.state.core

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.ixlalor.store.base.component.state.IStateView

/**
 * State view maintainer
 */
open class StateViewHelper : IStateView, StateViewCreator {
    /**
     * Re-adding a key replaces its builder, but a view already cached for that key is still
     * reused.
     */
    private var creators: HashMap<String, StateViewAttachListener> = HashMap()
    /**
     * At most one view per key; only these views are switched by selectVisibleView.
     */
    private var views: HashMap<String, View> = HashMap()
    lateinit var stateLayout: ViewGroup

    /**
     * Cache the [View] of composite state
     */
    @Synchronized
    private fun cacheView(key: String, view: View?) {
        // The first view stored for a key wins; a null from the builder leaves the key uncached,
        // so the builder runs again next time.
        if (!views.containsKey(key)) {
            view?.let {
                views[key] = it
            }
        }
    }

    /**
     * Get the corresponding [View] or create the corresponding [View]
     *
     * @return [View]
     */
    private fun getOrCreateView(key: String): View? {
        // The !! is safe only because showStateView returns early for keys missing from creators.
        return views[key]
            ?: creators[key]!!.attachStateView(stateLayout)?.apply {
                visibility = View.VISIBLE
            }
    }

    /**
     * Select the required [View] to display
     */
    private fun selectVisibleView(key: String) {
        // Exactly the matching cached view ends VISIBLE; all others become GONE and take no space.
        views.forEach {
            if (it.key == key) {
                it.value.visibility = View.VISIBLE
            } else {
                it.value.visibility = View.GONE
            }
        }
    }

    /**
     * Add Creator
     */
    override fun addCreator(stateViewKey: String, creator: StateViewAttachListener) {
        creators[stateViewKey] = creator
    }

    /**
     * Add empty view assembly
     */
    override fun addEmptyViewCreator(creator: StateViewAttachListener) {
        creators["empty"] =
            creator
    }

    /**
     * Add error view assembly
     */
    override fun addErrorViewCreator(creator: StateViewAttachListener) {
        creators["error"] =
            creator
    }

    /**
     * Add a loading view assembly
     */
    override fun addLoadingViewCreator(creator: StateViewAttachListener) {
        creators["loading"] =
            creator
    }

    /**
     * Add network error view assembly
     */
    override fun addNetworkErrorViewCreator(creator: StateViewAttachListener) {
        creators["network_error"] =
            creator
    }


    /**
     * Display the status page, and specify which page to display. If no creator was added for the key, nothing is displayed
     *
     * Example if you want to display an empty page, you must call [addEmptyViewCreator] [StateViewAttachListener]
     */
    fun showStateView(stateViewKey: String) {
        // Unregistered keys are logged and ignored, leaving the current state untouched.
        if (!creators.containsKey(stateViewKey)) {
            Log.d("StateViewHelper", "Please add the StateViewAttachListener corresponding to ${stateViewKey}")
            return
        }
        // Must cache before selecting, since selectVisibleView only sees views already in the map.
        val view: View? = getOrCreateView(stateViewKey)
        cacheView(stateViewKey, view)
        selectVisibleView(stateViewKey)
        showStateLayout()
    }

    /**
     * Hide the loading view
     */
    override fun hideLoadingView() {
        hideStateLayout()
    }

    /**
     * Hide the state layout
     */
    override fun hideStateLayout() {
        if (stateLayout.visibility != View.GONE) {
            stateLayout.visibility = View.GONE
        }
    }

    /**
     * Display content view maintained internally
     */
    override fun showContentView() {
        hideStateLayout()
    }

    /**
     * Show the empty view
     */
    override fun showEmptyView() {
        showStateView("empty")
    }

    /**
     * Show the error view
     */
    override fun showErrorView() {
        showStateView("error")
    }

    /**
     * Show loading view
     */
    override fun showLoadingView() {
        showStateView("loading")
    }

    /**
     * Show network error view
     */
    override fun showNetWorkErrorView() {
        showStateView("network_error")
    }

    /**
     * Show the state layout
     */
    override fun showStateLayout() {
        if (stateLayout.visibility != View.VISIBLE) {
            stateLayout.visibility = View.VISIBLE
        }
    }
}
