package com.garberex.appcompat.springchain.api

import android.view.View

/**
 * An interface that indicates a view can be placed in a spring chain.
 */
interface IChainItem {
    /**
     * The top of the item, according to its index.
     *
     */
    var itemY: Int

    /**
     * The left edge of the item, according to its index.
     *
     */
    var itemX: Int

    /**
     * The width of the item.
     *
     */
    var itemWidth: Int

    /**
     * The height of the item.
     *
     */
    var itemHeight: Int

    /**
     * If true, program doesn't update the view position itself.
     *
     */
    var skipSpringChainCalc: Boolean

    /**
     * It will be called by the SpringChain. When it happens, the caller should update the
     * proxy view.
     *
     */
    fun updateSpringY(translation: Float)

    /**
     * It will be called by the SpringChain. When it happens, the caller should update the
     * proxy view.
     *
     */
    fun updateSpringX(translation: Float)

    /**
     * Sets the left edge and the top of the item.
     *
     */
    fun setItemXY(x: Int, y: Int)

    /**
     * View that needs to updated when spring is enabled on the associated item.
     * Before spring is enabled, view location is usually managed by:
     * view.x/.y or view.translationY/translationX.
     *
     */
    fun setProxyView(proxyView: View)

    /**
     * Sets the width and the height of the item.
     *
     */
    fun setItemSize(width: Int, height: Int)
}
