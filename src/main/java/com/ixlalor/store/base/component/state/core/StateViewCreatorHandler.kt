package com.ixlalor.store.base.component.state.core

/**
 * Adds getStateHelper, whose signature matches the one in StateViewHandler, so a class
 * implementing both interfaces needs a single implementation.
 */
interface StateViewCreatorHandler : StateViewCreator {

    /**
     * Add Creator
     */
    override fun addCreator(stateViewKey: String, creator: StateViewAttachListener)

    /**
     * Add empty view assembly
     */
    override fun addEmptyViewCreator(creator: StateViewAttachListener)

    /**
     * Add error view assembly
     */
    override fun addErrorViewCreator(creator: StateViewAttachListener)

    /**
     * Add a loading view assembly
     */
    override fun addLoadingViewCreator(creator: StateViewAttachListener)

    /**
     * Add network error view assembly
     */
    override fun addNetworkErrorViewCreator(creator: StateViewAttachListener)

    /**
     * Get [StateViewHelper]
     */
    fun getStateHelper(): StateViewHelper
}
