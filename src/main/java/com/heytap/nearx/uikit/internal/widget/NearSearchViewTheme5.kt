/*
 * Drives a search bar that switches between a collapsed look and an expanded look. Collapsed shows
 * the search icon and a clickable hint label; expanded shows the inner search view with a cancel
 * button and divider. initView binds the inflated views once and applies styled attributes,
 * falling back to resource defaults. setTargetState runs animated transitions guarded by the
 * inherited animating flag and state value, where 1 means expanded and 0 collapsed; animateToState
 * jumps straight to the final layout. Both paths call the inherited show or hide runnables, start
 * before end, and canAnimate chooses between a 3D flip of the search icon and a plain fade.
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
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.utils.ChangeTextUtil
import com.heytap.nearx.uikit.utils.NearDrawableUtil
import com.heytap.nearx.uikit.utils.NearViewUtil
import com.heytap.nearx.uikit.widget.NearSearchView
import kotlin.NoWhenBranchMatchedException

/**
 * Takes state, animating, duration, animationListener and the four show and hide runnables from
 * NearSearchViewDelegate. Every lateinit view field is assigned in initView, so touching one
 * earlier throws UninitializedPropertyAccessException.
 */
internal class NearSearchViewTheme5 : NearSearchViewDelegate() {
    private lateinit var searchView: InnerSearchView
    private lateinit var searchIcon: ImageView
    internal lateinit var hintTextView: TextView
    private lateinit var cancelButton: Button
    private lateinit var cancelDivider: ImageView
    /**
     * Cached pivot for the icon flip, in the icon's own pixel coordinates. 0 means not yet
     * computed, so it is worked out on first use after layout, and a result of 0 is simply
     * recomputed next time.
     */
    private var pivotX = 0
    /**
     * Set by setAnimationEnabled; true flips the icon about pivotX, false fades it in place.
     */
    private var canAnimate = true

    /**
     * Starts from alpha 0 so the fade always covers the full range. It also clears the listener
     * hideHintView left on the view's shared animator, so this fade does not end by setting the
     * hint GONE.
     */
    private fun showHintView() {
        hintTextView.alpha = 0f
        hintTextView.visibility = View.VISIBLE
        hintTextView.animate().alpha(1f).setDuration(duration).setListener(null).start()
    }

    /**
     * The hint stays visible while fading and is set GONE only in the end callback, after which it
     * takes no layout space or clicks.
     */
    private fun hideHintView() {
        hintTextView.animate().alpha(0f).setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    hintTextView.visibility = View.GONE
                }
            }).start()
    }

    /**
     * The divider appears at once while only the button fades. showStartRunnable runs when the
     * fade starts and showEndRunnable when it ends, which is how the expand sequence reports
     * progress.
     */
    private fun showCancelButton() {
        cancelButton.alpha = 0f
        cancelButton.visibility = View.VISIBLE
        cancelDivider.visibility = View.VISIBLE
        cancelButton.animate().alpha(1f).setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    showEndRunnable.run()
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    showStartRunnable.run()
                }
            }).start()
    }

    /**
     * Both views are forced VISIBLE at full alpha first so the fade starts from a known state.
     * They are set GONE when it ends, and hideEndRunnable runs after that.
     */
    private fun hideCancelButton() {
        cancelButton.alpha = 1f
        cancelButton.visibility = View.VISIBLE
        cancelDivider.visibility = View.VISIBLE
        cancelButton.animate().alpha(0f).setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    cancelButton.visibility = View.GONE
                    cancelDivider.visibility = View.GONE
                    hideEndRunnable.run()
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    hideStartRunnable.run()
                }
            }).start()
    }

    /**
     * Worked example for the cached pivot: in LTR with icon left 24, pivotX is -24. In RTL with
     * search view width 1000, icon right 976 and icon width 48, pivotX is 1000 - 976 + 48 = 72.
     * The icon starts turned 80 degrees about that pivot and rotates back to 0.
     */
    private fun animateSearchIconIn() {
        // The rotation pivot sits at the search view's start edge, mirrored for RTL layouts
        if (pivotX == 0) {
            pivotX = if (!NearViewUtil.isLayoutRtl(searchView)) {
                -searchIcon.left
            } else {
                searchView.width - searchIcon.right + searchIcon.width
            }
        }
        searchIcon.visibility = View.VISIBLE
        searchIcon.pivotX = pivotX.toFloat()
        searchIcon.rotationY = 80f
        searchIcon.animate().setDuration(duration).rotationY(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Pins the rotation to exactly 0 once the animation finishes.
                    searchIcon.rotationY = 0f
                }
            }).start()
    }

    /**
     * Uses the same pivot rule as animateSearchIconIn. Turning to 80 degrees leaves the icon
     * nearly edge-on, and it is then set GONE.
     */
    private fun animateSearchIconOut() {
        if (pivotX == 0) {
            if (!NearViewUtil.isLayoutRtl(searchView)) {
                pivotX = -searchIcon.left
            } else {
                pivotX = searchView.width - searchIcon.right + searchIcon.width
            }
        }
        searchIcon.pivotX = pivotX.toFloat()
        searchIcon.animate().setDuration(duration).rotationY(80f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    searchIcon.visibility = View.GONE
                }
            }).start()
    }

    /**
     * Runs when canAnimate is false. It resets pivot and rotation so a flip left by the animated
     * path does not linger, then animates alpha up to 1.
     */
    private fun fadeInSearchIcon() {
        searchIcon.pivotX = 0f
        searchIcon.rotationY = 0f
        searchIcon.visibility = View.VISIBLE
        searchIcon.animate().setDuration(duration).alpha(1f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    searchIcon.visibility = View.VISIBLE
                }
            }).start()
    }

    /**
     * Ends INVISIBLE rather than GONE, unlike animateSearchIconOut, so the icon keeps its layout
     * space.
     */
    private fun fadeOutSearchIcon() {
        searchIcon.pivotX = 0f
        searchIcon.rotationY = 0f
        searchIcon.animate().setDuration(duration).alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    searchIcon.visibility = View.INVISIBLE
                }
            }).start()
    }

    /**
     * Makes the search view visible and raises its alpha from 0 to 1; startExpandAnimation calls
     * it to reveal the input.
     */
    private fun fadeOutSearchView() {
        searchView.alpha = 0f
        searchView.visibility = View.VISIBLE
        searchView.animate().alpha(1f).setDuration(duration).start()
    }

    /**
     * Lowers alpha from 1 to 0 but leaves the view VISIBLE. It is called while collapsing, and
     * only animateToState sets the search view GONE.
     */
    private fun fadeInSearchView() {
        searchView.alpha = 1f
        searchView.visibility = View.VISIBLE
        searchView.animate().alpha(0f).setDuration(duration).start()
    }

    /**
     * compareAndSet lets one transition start at a time: a call while animating is true returns
     * without touching state. state is set to 1 before any animation begins, so a repeated
     * setTargetState(1) is stopped by its equality check.
     */
    private fun startExpandAnimation() {
        if (!animating.compareAndSet(false, true)) {
            return
        }
        state.set(1)
        if (canAnimate) {
            animateSearchIconOut()
        } else {
            fadeOutSearchIcon()
        }
        hideHintView()
        fadeOutSearchView()
        showCancelButton()
    }

    /**
     * Collapse counterpart under the same animating guard. state becomes 0 before the icon, hint,
     * search view and cancel button animations start together.
     */
    private fun startCollapseAnimation() {
        if (!animating.compareAndSet(false, true)) {
            return
        }
        state.set(0)
        cancelButton.visibility = View.INVISIBLE
        cancelDivider.visibility = View.INVISIBLE
        if (canAnimate) {
            animateSearchIconIn()
        } else {
            fadeInSearchIcon()
        }
        showHintView()
        fadeInSearchView()
        hideCancelButton()
    }

    /**
     * One listener serves the hint, the cancel button and the search view's nav button, so a
     * caller tells them apart by the view passed in. The hint and nav button are made clickable
     * explicitly.
     */
    override fun setNavClickListener(listener: View.OnClickListener) {
        hintTextView.isClickable = true
        hintTextView.setOnClickListener(listener)
        cancelButton.setOnClickListener(listener)
        val navButton: View = searchView.navButton
        navButton.isClickable = true
        navButton.setOnClickListener(listener)
    }

    /**
     * Has to run before any other method here, since it assigns every lateinit view. Each
     * attribute falls back to a library resource when neither attrs nor the default style supplies
     * it.
     */
    override fun initView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        parent: ViewGroup,
    ) {
        val root =
            View.inflate(context, R.layout.nx_search_view_layout_theme1, parent)
        searchView = root.findViewById(R.id.animated_search_view)
        searchIcon = root.findViewById(R.id.animated_search_icon)
        hintTextView = root.findViewById(R.id.animated_hint)
        cancelButton = root.findViewById(R.id.animated_cancel_button)
        cancelDivider = root.findViewById(R.id.cancel_divider)
        // defStyleRes 0 means only attrs, the theme attribute defStyleAttr and the theme are
        // consulted.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.NearSearchView,
            defStyleAttr,
            0
        )
        if (typedArray.hasValue(R.styleable.NearSearchView_nxSearchBackground)) {
            searchView.background = NearDrawableUtil.getDrawable(
                context,
                typedArray,
                R.styleable.NearSearchView_nxSearchBackground
            )
        } else {
            searchView.setBackgroundColor(
                context.resources
                    .getColor(R.color.NXcolor_search_view_search_background)
            )
        }
        val searchAutoComplete: AutoCompleteTextView? = searchView.searchAutoComplete
        // setTextCursorDrawable exists only from API 29, hence the version check; older releases
        // keep the default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && searchAutoComplete != null) {
            searchAutoComplete.setTextCursorDrawable(R.drawable.nx_cursor_default)
        }
        // The size is read as whole pixels and applied with COMPLEX_UNIT_PX so it is not scaled a
        // second time.
        val inputTextSize = typedArray.getDimensionPixelSize(
            R.styleable.NearSearchView_nxInputTextSize,
            context.resources.getDimensionPixelSize(R.dimen.NXcolor_search_view_input_text_size)
        )
        searchAutoComplete?.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize.toFloat())
        val cancelMargin =
            context.resources.getDimensionPixelSize(R.dimen.NXcolor_search_view_cancel_margin)
        // Adds end padding of cancelMargin pixels; relative padding moves it to the left side in
        // RTL.
        searchAutoComplete?.setPaddingRelative(0, 0, cancelMargin, 0)
        val inputTextColor = typedArray.getColor(
            R.styleable.NearSearchView_nxInputTextColor,
            context.resources.getColor(R.color.NXcolor_search_view_input_text_color)
        )
        searchAutoComplete?.setTextColor(inputTextColor)
        val inputHintTextColor = typedArray.getColor(
            R.styleable.NearSearchView_nxInputHintTextColor,
            context.resources.getColor(R.color.NXcolor_search_view_hint_color)
        )
        searchAutoComplete?.setHintTextColor(inputHintTextColor)
        // Uses the attribute's color state list when set, otherwise the library selector; the same
        // list colors both hint and text of the label.
        val normalHintColors =
            if (typedArray.hasValue(R.styleable.NearSearchView_nxNormalHintColor)) {
                typedArray.getColorStateList(R.styleable.NearSearchView_nxNormalHintColor)
            } else (if (typedArray.hasValue(R.styleable.NearSearchView_nxNormalHintColor)) {
                throw NoWhenBranchMatchedException()
            } else context.resources
                .getColorStateList(R.color.nx_color_search_view_hint_color_selector))
        hintTextView.setHintTextColor(normalHintColors)
        hintTextView.setTextColor(normalHintColors)
        // Recomputes the label's current pixel size against the system font scale through
        // ChangeTextUtil and writes the result back in pixels.
        var textSize = ChangeTextUtil.getSuitableFontSize(
            hintTextView.textSize, context.resources.configuration.fontScale, 2
        )
        hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        if (typedArray.hasValue(R.styleable.NearSearchView_nxNormalBackground)) {
            hintTextView.background = NearDrawableUtil.getDrawable(
                context,
                typedArray,
                R.styleable.NearSearchView_nxNormalBackground
            )
        } else {
            hintTextView.setBackgroundResource(R.drawable.nx_color_searchview_ex_background)
        }
        if (typedArray.hasValue(R.styleable.NearSearchView_nxSearchHint)) {
            // Goes through setSearchHint so the label and the search view's query hint get the
            // same text.
            setSearchHint(typedArray.getString(R.styleable.NearSearchView_nxSearchHint))
        }
        if (typedArray.hasValue(R.styleable.NearSearchView_nxColorSearchIcon)) {
            searchIcon.setImageDrawable(
                NearDrawableUtil.getDrawable(
                    context, typedArray,
                    R.styleable.NearSearchView_nxColorSearchIcon
                )
            )
        } else {
            searchIcon.setImageDrawable(NearDrawableUtil.getDrawable(context, R.drawable.nx_ic_search))
        }
        // Without the attribute the button keeps its layout color; the 0 default is never used
        // because hasValue was checked first.
        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelTextColor)) {
            cancelButton.setTextColor(
                typedArray.getColor(
                    R.styleable.NearSearchView_nxCancelTextColor,
                    0
                )
            )
        }
        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelText)) {
            cancelButton.text = typedArray.getString(R.styleable.NearSearchView_nxCancelText)
        } else {
            cancelButton.setText(R.string.NXcolor_search_view_text)
        }
        textSize = ChangeTextUtil.getSuitableFontSize(
            cancelButton.textSize, context.resources.configuration.fontScale, 2
        )
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        // A null drawable leaves the divider's image from the layout in place.
        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelDivider)) {
            val drawable = NearDrawableUtil.getDrawable(
                context,
                typedArray,
                R.styleable.NearSearchView_nxCancelDivider
            )
            drawable?.let {
                cancelDivider.setImageDrawable(
                    drawable
                )
            }
        }
        // Looked up by id inside the search view; the ?. call skips the update if the layout has
        // no such view.
        val closeBtn =
            searchView.findViewById<ImageView>(R.id.search_close_btn)
        closeBtn?.setImageDrawable(
            NearDrawableUtil.getDrawable(
                context,
                R.drawable.nx_search_clear_selector
            )
        )
        // Recycled only after every read, since a TypedArray must not be read once recycled.
        typedArray.recycle()
    }

    override fun getSearchView(): InnerSearchView {
        return searchView
    }

    /**
     * Ignores style and only clears focus.
     */
    override fun applyStyle(style: Int) {
        clearSearchFocus()
    }

    override fun applyTextStyle(style: Int) {}
    override fun applyIconStyle(style: Int) {
        // Style 1 shows the cancel button and divider directly, with no animation and no change to
        // state.
        if (style == 1) {
            cancelButton.visibility = View.VISIBLE
            cancelDivider.visibility = View.VISIBLE
        }
    }

    /**
     * Only targets 1 and 0 start animations; any other value, or one equal to the current state,
     * is ignored.
     */
    override fun setTargetState(targetState: Int) {
        if (state.get() == targetState) {
            return
        }
        if (targetState == 1) {
            startExpandAnimation()
        } else if (targetState == 0) {
            startCollapseAnimation()
        }
    }

    override fun setIconColor(iconColor: Int) {
        cancelButton.setTextColor(iconColor)
    }

    override fun setQueryHintColor(color: Int) {
        searchView.searchAutoComplete.setHintTextColor(color)
    }

    override fun setSearchHint(hint: CharSequence?) {
        hintTextView.text = hint
        searchView.queryHint = hint
    }

    override fun setHintColor(hintColor: Int) {
        hintTextView.setTextColor(hintColor)
    }

    override fun setEnabledState(enabled: Boolean) {
        searchIcon.isEnabled = enabled
        hintTextView.isEnabled = enabled
        cancelButton.isEnabled = enabled
    }

    override fun setAnimationEnabled(animate: Boolean) {
        canAnimate = animate
    }

    override fun registerAnimationListener(l: NearSearchView.OnAnimationListener) {
        super.animationListener = l
    }

    /**
     * Immediate version of setTargetState without the animating guard. Any target other than 1 is
     * laid out as collapsed, but the raw value is still stored in state.
     */
    override fun animateToState(targetState: Int) {
        if (state.get() == targetState) {
            return
        }
        state.set(targetState)
        if (targetState == 1) {
            searchView.alpha = 1f
            cancelButton.alpha = 1f
            searchView.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            cancelDivider.visibility = View.VISIBLE
            hintTextView.visibility = View.GONE
            searchIcon.visibility = View.INVISIBLE
            // Both runnables run back to back so listeners see the same start-then-end order as
            // the animated path.
            showStartRunnable.run()
            showEndRunnable.run()
        } else {
            searchView.alpha = 1f
            // Clears rotation and alpha that an interrupted animation may have left, so the
            // collapsed layout starts from neutral values.
            searchIcon.rotationY = 0f
            hintTextView.alpha = 1f
            // Collapsing clears the typed query; false means the empty query is not submitted.
            searchView.setQuery("", false)
            searchView.visibility = View.GONE
            cancelButton.visibility = View.GONE
            cancelDivider.visibility = View.GONE
            hintTextView.visibility = View.VISIBLE
            searchIcon.visibility = View.VISIBLE
            hideStartRunnable.run()
            hideEndRunnable.run()
        }
    }
}
