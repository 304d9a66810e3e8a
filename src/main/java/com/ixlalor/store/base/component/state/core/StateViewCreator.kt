package com.ixlalor.store.base.component.state.core

/**
 * Registers the callbacks that build state views; each is stored by key and run the first time
 * that key is shown.
 */
interface StateViewCreator {

    /**
     * Add Creator
     */
    fun addCreator(stateViewKey: String, creator: StateViewAttachListener)

    /**
     * Add empty view assembly
     */
    fun addEmptyViewCreator(creator: StateViewAttachListener)

    /**
     * Add error view assembly
     */
    fun addErrorViewCreator(creator: StateViewAttachListener)

    /**
     * Add a loading view assembly
     */
    fun addLoadingViewCreator(creator: StateViewAttachListener)

    /**
     * Add network error view assembly
     */
    fun addNetworkErrorViewCreator(creator: StateViewAttachListener)
}
