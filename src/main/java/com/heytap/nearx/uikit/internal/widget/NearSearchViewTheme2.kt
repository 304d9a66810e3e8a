/*
 * Drives a search bar that switches between a collapsed state 0, showing a hint label and a search
 * icon, and an expanded state 1, showing the input field and a cancel button with a divider.
 * initView inflates the layout into the target group, caches its five child views and styles them
 * from NearSearchView attributes; it must run first, because every other member reads those
 * lateinit fields. setTargetState animates a change through enterSearchState or exitSearchState,
 * while animateToState sets the final visibilities at once. Both paths share the inherited state
 * and animating flags and fire the inherited show/hide start and end runnables, so listeners get
 * matching callbacks whether or not the change is animated.
 */
package com.heytap.nearx.uikit.internal.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.utils.ChangeTextUtil
import com.heytap.nearx.uikit.utils.NearDrawableUtil
import com.heytap.nearx.uikit.utils.NearViewUtil
import com.heytap.nearx.uikit.widget.NearSearchView

/**
 * 搜索框主题2
 */
internal class NearSearchViewTheme2 : NearSearchViewDelegate() {

    /**
     * When false, enter and exit fade the search icon instead of rotating it; changed only through
     * setAnimationEnabled.
     */
    private var canAnimate = true

    private lateinit var hintTextView: TextView
    private lateinit var cancelButton: Button
    private lateinit var mCancelDivider: ImageView
    private lateinit var searchIcon: ImageView
    private lateinit var mSearchView: InnerSearchView
    /**
     * Cached rotation pivot for the search icon, in px relative to the icon itself; 0 means it has
     * not been computed yet.
     */
    private var pivotX: Int = 0

    private fun fadeInHint() {
        hintTextView.alpha = 0f
        hintTextView.visibility = View.VISIBLE
        // Clearing the listener matters because a view's animator keeps its listener between runs;
        // otherwise the listener left by fadeOutHint would set the hint to GONE again when this
        // fade ends.
        hintTextView.animate()
                .alpha(1f)
                .setDuration(duration.toLong())
                .setListener(null)
                .start()
    }

    private fun fadeOutHint() {
        // The hint is set GONE only when the fade ends, so it stays in the layout while it fades.
        hintTextView.animate()
                .alpha(0f)
                .setDuration(duration.toLong())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        hintTextView.visibility = View.GONE
                    }
                })
                .start()
    }

    /**
     * The divider appears at once and only the button fades. hideStartRunnable fires as the button
     * begins to appear and showEndRunnable when it is fully shown, so this one animation reports
     * both edges of the enter transition.
     */
    private fun showCancelButton() {
        cancelButton.alpha = 0f
        cancelButton.visibility = View.VISIBLE
        mCancelDivider.visibility = View.VISIBLE
        cancelButton.animate()
                .alpha(1f)
                .setDuration(duration.toLong())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        showEndRunnable.run()
                    }

                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        hideStartRunnable.run()
                    }
                })
                .start()
    }

    /**
     * exitSearchState has just made the button and divider INVISIBLE, so both are made visible at
     * full opacity before fading. showStartRunnable fires at the start; hideEndRunnable fires only
     * after both views are GONE.
     */
    private fun hideCancelButton() {
        cancelButton.alpha = 1f
        cancelButton.visibility = View.VISIBLE
        mCancelDivider.visibility = View.VISIBLE
        cancelButton.animate()
                .alpha(0f)
                .setDuration(duration.toLong())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        showStartRunnable.run()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        cancelButton.visibility = View.GONE
                        mCancelDivider.visibility = View.GONE
                        hideEndRunnable.run()
                    }

                })
                .start()
    }

    private fun animateSearchIconIn() {
        // Rotation pivot is placed at the search view's leading edge, depending on layout direction
        if (pivotX == 0) {
            // Example: in LTR with searchIcon.left = 24, pivotX = -24, 24 px before the icon's
            // left edge. In RTL with a 300 px search view, icon right = 280 and width = 24, pivotX
            // = 300 - 280 + 24 = 44.
            pivotX = if (!NearViewUtil.isLayoutRtl(mSearchView)) {
                -searchIcon.left
            } else {
                mSearchView.width - searchIcon.right + searchIcon.width
            }
        }

        searchIcon.visibility = View.VISIBLE
        searchIcon.pivotX = pivotX.toFloat()
        // The icon starts turned 80 degrees about the Y axis and swings back to flat. The end
        // listener pins the rotation at exactly 0.
        searchIcon.rotationY = 80f
        searchIcon.animate()
                .setDuration(duration.toLong())
                .rotationY(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        searchIcon.rotationY = 0f
                    }
                })
                .start()
    }

    private fun animateSearchIconOut() {
        // Uses the same pivot rule as animateSearchIconIn. A computed pivot of 0 looks the same as
        // an unset one, so in that case it is recomputed on every call.
        if (pivotX == 0) {
            pivotX = if (!NearViewUtil.isLayoutRtl(mSearchView)) {
                -searchIcon.left
            } else {
                mSearchView.width - searchIcon.right + searchIcon.width
            }
        }

        searchIcon.pivotX = pivotX.toFloat()
        searchIcon.animate()
                .setDuration(duration.toLong())
                .rotationY(80f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // GONE also removes the icon's space from the layout once it has swung
                        // away.
                        searchIcon.visibility = View.GONE
                    }
                })
                .start()
    }

    /**
     * Resets any pivot and rotation left by the rotating animations, so the fade shows an unturned
     * icon. Alpha is not reset to 0 first, so an icon already at alpha 1 shows no visible fade.
     */
    private fun showSearchIconFade() {
        searchIcon.pivotX = 0f
        searchIcon.rotationY = 0f
        searchIcon.visibility = View.VISIBLE
        searchIcon.animate()
                .setDuration(duration.toLong())
                .alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        searchIcon.visibility = View.VISIBLE
                    }
                }).start()
    }

    private fun hideSearchIconFade() {
        searchIcon.pivotX = 0f
        searchIcon.rotationY = 0f
        searchIcon.animate()
                .setDuration(duration.toLong())
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // INVISIBLE keeps the icon's space in the layout, unlike
                        // animateSearchIconOut, which sets it GONE.
                        searchIcon.visibility = View.INVISIBLE
                    }
                }).start()
    }

    private fun showSearchView() {
        mSearchView.alpha = 0f
        mSearchView.visibility = View.VISIBLE
        mSearchView.animate().alpha(1f).setDuration(duration.toLong()).start()
    }

    /**
     * The search view stays VISIBLE at alpha 0 after this fade; only animateToState(0) sets it
     * GONE.
     */
    private fun hideSearchView() {
        mSearchView.alpha = 1f
        mSearchView.visibility = View.VISIBLE
        mSearchView.animate().alpha(0f).setDuration(duration.toLong()).start()
    }

    private fun enterSearchState() {
        // Returns without doing anything while animating is already true. This class only ever
        // sets the flag to true.
        if (!animating.compareAndSet(false, true)) {
            return
        }
        // The new state is recorded before the animations start, so a repeated setTargetState(1)
        // during the transition stops at its equality check.
        state.set(1)

        if (canAnimate) {
            animateSearchIconOut()
        } else {
            hideSearchIconFade()
        }
        // The icon, hint, search view and cancel animations all run in parallel with the same
        // duration.
        fadeOutHint()
        showSearchView()
        showCancelButton()
    }

    private fun exitSearchState() {
        if (!animating.compareAndSet(false, true)) {
            return
        }

        state.set(0)
        // Hidden here, then made visible again by hideCancelButton just before it fades them out.
        cancelButton.visibility = View.INVISIBLE
        mCancelDivider.visibility = View.INVISIBLE
        if (canAnimate) {
            animateSearchIconIn()
        } else {
            showSearchIconFade()
        }
        fadeInHint()
        hideSearchView()
        hideCancelButton()
    }

    override fun getSearchView(): InnerSearchView {
        return mSearchView
    }


    @Suppress("Deprecation")
    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, target: ViewGroup) {
        // With a non-null root, View.inflate attaches the layout to target and returns target, so
        // the lookups below search the whole group.
        val view = View.inflate(context, R.layout.nx_search_view_layout_theme1, target)
        mSearchView = view.findViewById(R.id.animated_search_view)
        searchIcon = view.findViewById(R.id.animated_search_icon)
        hintTextView = view.findViewById(R.id.animated_hint)
        cancelButton = view.findViewById(R.id.animated_cancel_button)
        mCancelDivider = view.findViewById(R.id.cancel_divider)

        // ta is read throughout the method and must stay open until the ta.recycle call at the
        // end.
        val ta = context.obtainStyledAttributes(attrs,
                R.styleable.NearSearchView, defStyleAttr, 0)

        if (ta.hasValue(R.styleable.NearSearchView_nxSearchBackground)) {
            mSearchView.setBackground(NearDrawableUtil.getDrawable(context, ta, R.styleable.NearSearchView_nxSearchBackground))
        } else {
            mSearchView.setBackgroundColor(context.resources.getColor(R.color.NXcolor_search_view_search_background))
        }

        val editText = mSearchView.searchAutoComplete

        // The resource-id overload of setTextCursorDrawable exists only from API 29 (Q).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText?.setTextCursorDrawable(R.drawable.nx_cursor_default)
        }

        // An explicit nxInputTextSize overrides the library dimension. Both are px values, and
        // setting them as PX stops the system from scaling them again.
        val length = ta.getDimensionPixelSize(
                R.styleable.NearSearchView_nxInputTextSize,
                context.resources.getDimensionPixelSize(R.dimen.NXcolor_search_view_input_text_size))
        editText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, length.toFloat())


        val startSpacing = context.resources
                .getDimensionPixelSize(R.dimen.NXcolor_search_view_cancel_margin)
        // Only the end padding is set, and setPaddingRelative puts it on the left side under RTL.
        editText?.setPaddingRelative(0, 0, startSpacing, 0)

        val textColor = ta.getColor(
                R.styleable.NearSearchView_nxInputTextColor,
                context.resources.getColor(R.color.NXcolor_search_view_input_text_color))
        editText?.setTextColor(textColor)

        val hintTextColor = ta.getColor(
                R.styleable.NearSearchView_nxInputHintTextColor,
                context.resources.getColor(R.color.NXcolor_search_view_hint_color))
        editText?.setHintTextColor(hintTextColor)


        // One ColorStateList is used for both the hint color and the text color of the collapsed
        // label.
        val hintColor = if (ta.hasValue(R.styleable.NearSearchView_nxNormalHintColor)) {
            ta.getColorStateList(R.styleable.NearSearchView_nxNormalHintColor)
        } else {
            context.resources.getColorStateList(R.color.nx_color_search_view_hint_color_selector)
        }

        hintTextView.setHintTextColor(hintColor)
        hintTextView.setTextColor(hintColor)

        var textSize = hintTextView.textSize
        // Reads the layout's size in px and passes it through ChangeTextUtil.getSuitableFontSize with the current
        // font scale. Applying the result in PX stops the system scaling it again.
        textSize = ChangeTextUtil.getSuitableFontSize(textSize, context.resources.configuration.fontScale, 2)
        hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        if (ta.hasValue(R.styleable.NearSearchView_nxNormalBackground)) {
            hintTextView.setBackgroundDrawable(NearDrawableUtil.getDrawable(context, ta, R.styleable.NearSearchView_nxNormalBackground))
        } else {
            hintTextView.setBackgroundResource(R.drawable.nx_color_searchview_ex_background)
        }

        if (ta.hasValue(R.styleable.NearSearchView_nxSearchHint)) {
            // setSearchHint writes to both hintTextView and mSearchView, so it needs both fields
            // found above.
            setSearchHint(ta.getString(R.styleable.NearSearchView_nxSearchHint))
        }

        if (ta.hasValue(R.styleable.NearSearchView_nxColorSearchIcon)) {
            searchIcon.setImageDrawable(NearDrawableUtil.getDrawable(context, ta, R.styleable.NearSearchView_nxColorSearchIcon))
        } else {
            searchIcon.setImageDrawable(NearDrawableUtil.getDrawable(context, R.drawable.nx_ic_search))
        }

        // Without this attribute the cancel text keeps the color from the layout.
        if (ta.hasValue(R.styleable.NearSearchView_nxCancelTextColor)) {
            cancelButton.setTextColor(ta.getColor(R.styleable.NearSearchView_nxCancelTextColor, 0))
        }
        if (ta.hasValue(R.styleable.NearSearchView_nxCancelText)) {
            cancelButton.text = ta.getString(R.styleable.NearSearchView_nxCancelText)
        } else {
            cancelButton.setText(R.string.NXcolor_search_view_text)
        }
        textSize = cancelButton.textSize
        textSize = ChangeTextUtil.getSuitableFontSize(textSize, context.resources.configuration.fontScale, 2)
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)


        if (ta.hasValue(R.styleable.NearSearchView_nxCancelDivider)) {
            val drawable = NearDrawableUtil.getDrawable(context, ta, R.styleable.NearSearchView_nxCancelDivider)
            // If the drawable resolves to null, the layout's own divider image stays.
            drawable?.let {
                mCancelDivider.setImageDrawable(drawable)
            }
        }


        // The clear button is looked up inside the search view; if it is not found, nothing
        // changes.
        val clearIcon = mSearchView.findViewById<ImageView>(R.id.search_close_btn)
        clearIcon?.let {
            clearIcon.setImageDrawable(NearDrawableUtil.getDrawable(context, R.drawable.nx_search_clear_selector))
        }

        ta.recycle()
    }

    /**
     * The style value is ignored; the only effect is to clear search focus.
     */
    override fun applyStyle(style: Int) {
        @Suppress("DEPRECATION")
        clearSearchFocus()
    }

    override fun applyTextStyle(style: Int) {
    }

    /**
     * Only style 1 shows the cancel button and divider; other values change nothing.
     */
    override fun applyIconStyle(style: Int) {
        if (style == 1) {
            cancelButton.visibility = View.VISIBLE
            mCancelDivider.visibility = View.VISIBLE
        }
    }


    override fun setTargetState(targetState: Int) {
        // A target equal to the current state returns before the animating flag is touched.
        // Targets other than 0 and 1 are ignored.
        if (state.get() == targetState) {
            return
        }
        if (targetState == 1) {
            enterSearchState()
        } else if (targetState == 0) {
            exitSearchState()
        }
    }

    /**
     * The hint, the cancel button and the search view's nav button all share one listener, so the
     * listener has to tell them apart by the clicked view.
     */
    override fun setNavClickListener(listener: View.OnClickListener) {
        hintTextView.isClickable = true
        hintTextView.setOnClickListener(listener)
        cancelButton.setOnClickListener(listener)
        mSearchView.navButton.isClickable = true
        mSearchView.navButton.setOnClickListener(listener)
    }

    override fun setSearchHint(hint: CharSequence?) {
        hintTextView.text = hint
        mSearchView.queryHint = hint
    }

    override fun setHintColor(hintColor: Int) {
        // Replaces the ColorStateList set in initView with a single color for every view state.
        hintTextView.setTextColor(hintColor)
    }

    override fun setIconColor(iconColor: Int) {
        cancelButton.setTextColor(iconColor)
    }

    override fun setQueryHintColor(color: Int) {
        mSearchView.searchAutoComplete.setHintTextColor(color)
    }

    override fun setEnabledState(enabled: Boolean) {
        searchIcon.isEnabled = enabled
        hintTextView.isEnabled = enabled
        cancelButton.isEnabled = enabled
    }

    override fun setAnimationEnabled(enabled: Boolean) {
        // Takes effect at the next enter or exit; animations already running are not changed.
        canAnimate = enabled
    }

    override fun registerAnimationListener(animationListener: NearSearchView.OnAnimationListener) {
        super.animationListener = animationListener
    }

    /**
     * Jumps straight to the final layout with no animation and without checking or setting
     * animating, so it runs even during an animated transition.
     */
    override fun animateToState(targetState: Int) {

        if (state.get() == targetState) {
            return
        }

        state.set(targetState)

        if (targetState == 1) {
            mSearchView.alpha = 1f
            cancelButton.alpha = 1f
            mSearchView.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            mCancelDivider.visibility = View.VISIBLE
            hintTextView.visibility = View.GONE
            searchIcon.visibility = View.INVISIBLE

            // Fires the same two runnables the animated enter path fires through showCancelButton.
            hideStartRunnable.run()
            showEndRunnable.run()
        } else {
            mSearchView.alpha = 1f
            searchIcon.rotationY = 0f
            hintTextView.alpha = 1f
            // Clears the typed query without submitting it, then collapses the search view.
            mSearchView.setQuery("", false)

            mSearchView.visibility = View.GONE
            cancelButton.visibility = View.GONE
            mCancelDivider.visibility = View.GONE
            hintTextView.visibility = View.VISIBLE
            searchIcon.visibility = View.VISIBLE

            // Fires the same two runnables the animated exit path fires through hideCancelButton.
            showStartRunnable.run()
            hideEndRunnable.run()
        }
    }

    companion object {
        /**
         * Gives PlaceAtFrontRunnable2 access to the private hintTextView.
         */
        internal fun getHintTextView(theme: NearSearchViewTheme2): TextView {
            // Reads the private field directly, so it throws if called before initView has
            // assigned hintTextView.
            return theme.hintTextView
        }
    }
}
