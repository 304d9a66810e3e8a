/*
 * Shared base for themed search boxes: subclasses supply the inner search view, styling and
 * animation. This base owns listener dispatch, focus and keyboard handling, and four runnables for
 * the start and end of the show and hide animations. Start runnables notify the animation listener
 * and report a state change. End runnables clear the animating flag: the show end focuses the
 * field and opens the keyboard, and the hide end clears focus and empties the query.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.heytap.nearx.uikit.widget.NearSearchView
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 搜索框委托
 */
internal abstract class NearSearchViewDelegate {

    var animationListener: NearSearchView.OnAnimationListener? = null
    private var stateChangeListeners: List<NearSearchView.OnStateChangeListener>? = null
    /**
     * Both end runnables set this back to false.
     */
    protected val animating = AtomicBoolean(false)
    val state = AtomicInteger(0)
    val duration = 150L

    abstract fun getSearchView(): InnerSearchView

    abstract fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, parent: ViewGroup)

    companion object {
        @JvmStatic
        fun notifyStateChanged(delegate: NearSearchViewDelegate, from: Int, to: Int) {
            delegate.dispatchStateChange(from, to)
        }
    }

    private fun dispatchStateChange(from: Int, to: Int) {
        stateChangeListeners?.forEach { it.onStateChange(from, to) }
    }

    /**
     * The show pair passes 0 to onAnimationStart and 1 to onAnimationEnd and reports a change from
     * 1 to 0. The hide pair mirrors these numbers.
     */
    protected val showEndRunnable = object : Runnable {
        override fun run() {
            requestSearchFocus()
            animating.set(false)
            animationListener?.onAnimationEnd(1)
        }
    }
    protected val showStartRunnable = object : Runnable {
        override fun run() {
            animationListener?.onAnimationStart(0)
            notifyStateChanged(this@NearSearchViewDelegate, 1, 0)
        }
    }
    protected val hideStartRunnable = object : Runnable {
        override fun run() {
            // Focus is cleared at the start of hiding as well as at its end, so the keyboard
            // closes before the animation runs.
            clearSearchFocus()
            animationListener?.onAnimationStart(1)
            notifyStateChanged(this@NearSearchViewDelegate, 0, 1)
        }
    }
    protected val hideEndRunnable = object : Runnable {
        override fun run() {
            clearSearchFocus()
            animating.set(false)
            getSearchView().setQuery("", false)
            animationListener?.onAnimationEnd(0)
        }
    }

    private fun toggleSoftInput(editText: View, show: Boolean) {
        // The as? cast turns a missing or unexpected service into a no-op.
        val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.let {
            if (show) {
                it.showSoftInput(editText, 0)
            } else if (it.isActive) {
                it.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }
    }

    protected fun requestSearchFocus() {
        val autoCompleteTextView = getSearchView().searchAutoComplete
        // requestFocus fails on a view that is not focusable, so both focusable flags are set
        // first.
        autoCompleteTextView.isFocusable = true
        autoCompleteTextView.isFocusableInTouchMode = true
        autoCompleteTextView.requestFocus()
        toggleSoftInput(getSearchView().searchAutoComplete, true)
    }

    protected fun clearSearchFocus() {
        getSearchView().clearFocus()
        // Calls onWindowFocusChanged(false) directly so the view also handles a loss of window
        // focus on top of clearFocus.
        getSearchView().onWindowFocusChanged(false)
        toggleSoftInput(getSearchView().searchAutoComplete, false)
    }

    fun getNavButton(): ImageView {
        return getSearchView().navButton
    }

    fun setNavButtonVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden nav button takes no layout space.
        getSearchView().navButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    abstract fun setNavClickListener(clickListener: View.OnClickListener)
    abstract fun setSearchHint(hint: CharSequence?)
    abstract fun setHintColor(hintColor: Int)
    abstract fun registerAnimationListener(animationListener: NearSearchView.OnAnimationListener)
    abstract fun animateToState(finalState: Int)
    abstract fun applyStyle(currentStyle: Int)
    abstract fun applyTextStyle(currentStyle: Int)
    abstract fun applyIconStyle(currentStyle: Int)
    abstract fun setTargetState(targetState: Int)
    abstract fun setIconColor(iconColor: Int)
    abstract fun setQueryHintColor(color: Int)
    abstract fun setEnabledState(enabled: Boolean)
    abstract fun setAnimationEnabled(canAnim: Boolean)
}
