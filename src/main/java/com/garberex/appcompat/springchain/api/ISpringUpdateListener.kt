package com.garberex.appcompat.springchain.api

/**
 * An interface what is used to customize view update.
 */
interface ISpringUpdateListener {
    /**
     * update view when spring top position update.
     *
     */
    fun onUpdate(index: Int, translation: Float, direction: Int, item: IChainItem)
}
