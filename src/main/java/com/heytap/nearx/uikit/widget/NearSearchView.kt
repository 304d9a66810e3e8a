package com.heytap.nearx.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.heytap.nearx.uikit.NearManager
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.NearSearchViewDelegate
import com.heytap.nearx.uikit.internal.widget.NearSearchViewTheme1
import com.heytap.nearx.uikit.internal.widget.NearSearchViewTheme2
import com.heytap.nearx.uikit.internal.widget.NearSearchViewTheme3
import com.heytap.nearx.uikit.internal.widget.NearSearchViewTheme4
import com.heytap.nearx.uikit.internal.widget.NearSearchViewTheme5

/**
 * The UI kit's search bar: collapsed it shows a hint row (state 0), expanded the search field (state 1). The look
 * and the animations between the states belong to the delegate of the current theme, which inflates into this view.
 */
open class NearSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.searchViewStyle
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Told when a show (to state 1) or hide (to state 0) animation starts and ends. */
    interface OnAnimationListener {
        fun onAnimationStart(targetState: Int)

        fun onAnimationEnd(targetState: Int)
    }

    /** Told when the search field is clicked. */
    interface OnSearchViewClickListener {
        fun onSearchViewClick()
    }

    /** Told when the view moves between states. */
    interface OnStateChangeListener {
        fun onStateChange(from: Int, to: Int)
    }

    private val delegate: NearSearchViewDelegate = when {
        NearManager.isThemeType2() -> NearSearchViewTheme2()
        NearManager.isThemeType3 -> NearSearchViewTheme3()
        NearManager.isThemeType4 -> NearSearchViewTheme4()
        NearManager.isThemeType5 -> NearSearchViewTheme5()
        else -> NearSearchViewTheme1()
    }

    init {
        orientation = VERTICAL
        delegate.initView(context, attrs, defStyleAttr, this)
    }

    fun setSearchHint(hint: CharSequence) = delegate.setSearchHint(hint)

    fun setNavClickListener(listener: View.OnClickListener) = delegate.setNavClickListener(listener)

    fun setOnAnimationListener(listener: OnAnimationListener) = delegate.registerAnimationListener(listener)

    fun setOnSearchViewClickListener(listener: OnSearchViewClickListener) =
        delegate.getSearchView().setOnSearchViewClickListener(listener)

    /** Animates to state 0 (collapsed) or 1 (search field). */
    fun changeStateWithAnimation(targetState: Int) = delegate.animateToState(targetState)

    /** Moves to the state at once. */
    fun changeStateImmediately(targetState: Int) = delegate.setTargetState(targetState)

    fun getState(): Int = delegate.state.get()

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        delegate.setEnabledState(enabled)
    }
}
