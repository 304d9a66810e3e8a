/*
 * Sets the fragment's 3D view to visible or gone once an animator finishes, using the flag fixed
 * at construction. The start, repeat and cancel callbacks do nothing.
 */
package com.ixlalor.mall.productdetail.impl.fragment

import android.animation.Animator
import android.view.View

class ThreeDAnimationListener(
    private val visible: Boolean,
    private val fragment: ProductDetailFragment,
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Nothing changes if the fragment's binding is null.
     */
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding?.threeDView?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
