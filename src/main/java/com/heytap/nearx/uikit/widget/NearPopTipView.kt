/*
 * Shows a pop-up tip in a PopupWindow and closes it only after an exit animation on the content
 * container finishes. A dismiss request reaches the popup window's overridden dismiss, which sets
 * the dismissing flag and runs an AnimationSet built from the scale and alpha settings. When that
 * set ends, onDismissAnimationEnd closes the real window, detaches the anchor's layout listener
 * and clears the container. The showing and dismissing flags are shared by the nested listeners:
 * the layout listener dismisses the tip if the anchor's bounds change while showing, and the
 * dismiss listener resets state and notifies dismissListener.
 */
package com.heytap.nearx.uikit.widget

import android.graphics.Rect
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.Interpolator
import android.view.animation.ScaleAnimation
import android.widget.PopupWindow

open class NearPopTipView {

    private lateinit var anchorView: View

    /**
     * These flags choose which effects startAnimation adds; when both are false it still builds
     * zero-length versions of both.
     */
    private var scaleEnabled: Boolean = false
    private var alphaEnabled: Boolean = false

    /**
     * Fractions of the container's own size, because the scale uses RELATIVE_TO_SELF; for example,
     * 0.5f and 0.5f shrink the tip toward its centre.
     */
    private var pivotX = 0f
    private var pivotY = 0f

    /**
     * Milliseconds, converted to Long when the animations are built.
     */
    private var scaleDuration = 0
    private var alphaDuration = 0
    private var scaleInterpolator: Interpolator? = null
    private var alphaInterpolator: Interpolator? = null


    private lateinit var contentContainer: ViewGroup
    private var popTipClickListener: OnPopTipClickListener? = null


    private var tipView: View? = null

    companion object {}

    private lateinit var popupWindow: ToolTipsPopupWindow

    /**
     * Gates the layout-change dismissal; both the dismiss listener and onDismissAnimationEnd clear
     * it.
     */
    private var showing: Boolean = false

    /**
     * Stops a second exit animation from starting while one runs; only onAnimationEnd resets it.
     */
    private var dismissing: Boolean = false

    private var dismissTimer: CountDownTimer? = null

    private val animationListener: Animation.AnimationListener = PopTipAnimationListener()

    private inner class DismissCountTimer : CountDownTimer(0L, 0L) {

        override fun onTick(millisUntilFinished: Long) {}

        // Takes the animated dismiss path like any other close request.
        override fun onFinish() {
            dismiss()
        }
    }

    private inner class DismissClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            dismiss()
        }
    }

    private inner class PopTipClickHandler : View.OnClickListener {
        override fun onClick(v: View?) {
            popTipClickListener?.onPopClickListener()
        }
    }

    private inner class PopTipClickHandlerTwo :View.OnClickListener{
        override fun onClick(v: View?) {
            popTipClickListener?.onPopClickListener()
        }
    }

    private inner class PopTipAnimationListener : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation) {
            // no-op
        }

        override fun onAnimationEnd(animation: Animation) {
            // The window closes before the flag is cleared, so only a later dismiss can start a
            // new animation.
            popupWindow.onDismissAnimationEnd()
            dismissing = false
        }

        override fun onAnimationRepeat(animation: Animation) {
            // no-op
        }
    }

    private inner class PopTipLayoutChangeListener : View.OnLayoutChangeListener {

        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int,
                                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {

            val newRect = Rect(left, top, right, bottom)
            val oldRect = Rect(oldLeft, oldTop, oldRight, oldBottom)

            // Dismisses only if the bounds really changed, for example from (0,0,100,50) to
            // (0,10,100,60); a layout pass with identical bounds leaves the tip open.
            if (showing && newRect != oldRect && tipView != null) {
                dismiss()
            }
        }
    }

    private inner class PopTipDismissListener : PopupWindow.OnDismissListener {

        override fun onDismiss() {
            showing = false
            contentContainer.removeAllViews()
            // Cancels any pending countdown so it cannot call dismiss after the window is gone.
            dismissTimer?.cancel()
            dismissListener?.onDismiss()
        }
    }

    private inner class PopTipPopupWindow : ToolTipsPopupWindow() {

        // Dismissal plays the exit animation first; the window closes once it ends.
        override fun dismiss() {
            // Repeated calls while the exit animation runs are ignored.
            if (!dismissing) {
                dismissing = true
                startAnimation()
            }
        }

        override fun onDismissAnimationEnd() {
            // Calls PopupWindow's own close and bypasses the animated override above.
            super.dismiss()
            removeLayoutListener()
            showing = false
            contentContainer.removeAllViews()
        }
    }

    private abstract class ToolTipsPopupWindow : PopupWindow() {
        abstract fun onDismissAnimationEnd()
    }

    private fun startAnimation() {
        val animationSet = AnimationSet(false)

        if (scaleEnabled) {
            // Shrinks from full size to half on both axes around the pivot, so a 200×100 container
            // ends at 100×50.
            var scaleAnimation = ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, ScaleAnimation.RELATIVE_TO_SELF,
                    pivotX, ScaleAnimation.RELATIVE_TO_SELF, pivotY)

            scaleAnimation.duration = scaleDuration.toLong()
            scaleAnimation.interpolator = scaleInterpolator

            animationSet.addAnimation(scaleAnimation)
        }
        if (alphaEnabled) {
            val alphaDismissAnimation = AlphaAnimation(1.0F, 0.0F)
            alphaDismissAnimation.duration = alphaDuration.toLong()
            alphaDismissAnimation.interpolator = alphaInterpolator

            animationSet.addAnimation(alphaDismissAnimation)
        }

        // With no effect enabled, zero-length animations still trigger the end callback.
        if ((!alphaEnabled && !scaleEnabled)) {

            var scaleAnimation = ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, ScaleAnimation.RELATIVE_TO_SELF,
                    pivotX, ScaleAnimation.RELATIVE_TO_SELF, pivotY)

            scaleAnimation.duration = 0
            scaleAnimation.interpolator = scaleInterpolator

            animationSet.addAnimation(scaleAnimation)


            val alphaDismissAnimation = AlphaAnimation(1.0F, 0.0F)
            alphaDismissAnimation.duration = 0
            alphaDismissAnimation.interpolator = alphaInterpolator

            animationSet.addAnimation(alphaDismissAnimation)
        }

        // onAnimationEnd is the only place that finally closes the window; without this listener
        // the window would stay open and dismissing would stay true.
        animationSet.setAnimationListener(animationListener)
        contentContainer.startAnimation(animationSet)

    }

    private fun removeLayoutListener() {
        // Removes the single instance held in layoutChangeListener, so it must be the same object
        // that was added to the anchor.
        anchorView.removeOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * Delegates to the window's overridden dismiss, so the tip animates out rather than closing at
     * once.
     */
    fun dismiss() {
        popupWindow.dismiss()
    }

    /**
     * Held as one instance so that exact listener can be removed later.
     */
    private val layoutChangeListener: View.OnLayoutChangeListener = PopTipLayoutChangeListener()

    var dismissListener: OnDismissListener? = null

    interface OnPopTipClickListener {
        fun onPopClickListener()
    }

    interface OnDismissListener {
        /**
         * Called when this view is dismissed.
         */
        fun onDismiss()
    }


}
