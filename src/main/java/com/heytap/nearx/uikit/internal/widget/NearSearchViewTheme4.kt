/*
 * Runs a search bar that switches between a collapsed state, showing a search icon and a hint
 * label, and an expanded state, showing the inner search view with a cancel button and divider.
 * setTargetState starts animated transitions through expandSearch and collapseSearch. These check
 * the inherited animating flag, record state, and then start the icon, hint, search view and
 * cancel button animations together. animateToState jumps to the same end layouts with no
 * animation. initView must run first, because it inflates the layout and assigns the lateinit
 * views from styled attributes. The inherited start and end runnables fire from the cancel
 * button's animation callbacks, and canAnimate chooses between rotating the icon about an edge
 * pivot and fading it.
 */
package com.heytap.nearx.uikit.internal.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.utils.ChangeTextUtil
import com.heytap.nearx.uikit.utils.NearDrawableUtil
import com.heytap.nearx.uikit.utils.NearViewUtil
import com.heytap.nearx.uikit.widget.NearSearchView

internal class NearSearchViewTheme4() : NearSearchViewDelegate() {

    /**
     * All five views are assigned in initView, and every other method reads them. Calling any of
     * those methods before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var mSearchView: InnerSearchView
    private lateinit var searchIcon: ImageView
    private lateinit var hintTextView: TextView
    private lateinit var cancelButton: Button
    private lateinit var mCancelDivider: ImageView
    /**
     * Pivot for the icon's Y rotation, in the icon's own coordinates. A value of 0 means it is not
     * computed yet, so it is measured on the first rotation, after the views have been laid out.
     */
    private var pivotX = 0
    /**
     * When false, expand and collapse fade the search icon instead of rotating it.
     */
    private var canAnimate = true

    private fun showHintText() {
        hintTextView.alpha = 0f
        hintTextView.visibility = View.VISIBLE
        // setListener(null) removes the listener that hideHintText left on this view's reused
        // animator. Without it, that earlier end callback would set the hint GONE when this
        // fade-in finishes.
        hintTextView.animate().alpha(1f).setDuration(duration).setListener(null).start()
    }

    private fun hideHintText() {
        hintTextView.animate().alpha(0f).setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    hintTextView.visibility = View.GONE
                }
            }).start()
    }

    private fun showCancelButton() {
        cancelButton.alpha = 0f
        cancelButton.visibility = View.VISIBLE
        mCancelDivider.visibility = View.VISIBLE
        // This fade's start and end callbacks are where hideStartRunnable and showEndRunnable fire
        // during expansion.
        cancelButton.animate().alpha(1f).setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    showEndRunnable.run()
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    hideStartRunnable.run()
                }
            }).start()
    }

    private fun hideCancelButton() {
        cancelButton.alpha = 1f
        cancelButton.visibility = View.VISIBLE
        mCancelDivider.visibility = View.VISIBLE
        // The button starts visible and opaque so the fade-out can be seen. At the end, the button
        // and divider go GONE and hideEndRunnable fires; showStartRunnable fires at the start.
        cancelButton.animate().alpha(0f).setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    cancelButton.visibility = View.GONE
                    mCancelDivider.visibility = View.GONE
                    hideEndRunnable.run()
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    showStartRunnable.run()
                }
            }).start()
    }

    private fun startSearchIconRotateIn() {
        // The pivot is cached once it is nonzero. In LTR, with icon.left = 16, the pivot is -16,
        // which is the left edge of the icon's parent. In RTL, with a width of 300, icon.right =
        // 290 and an icon width of 24, it is 300 - 290 + 24 = 34, which lands at parent x = 266 +
        // 34 = 300.
        if (pivotX == 0) {
            pivotX = if (!NearViewUtil.isLayoutRtl(getSearchView())) {
                -searchIcon.left
            } else {
                +(getSearchView().width - searchIcon.right + searchIcon.width)
            }
        }

        searchIcon.visibility = View.VISIBLE
        searchIcon.pivotX = pivotX.toFloat()
        // The icon starts nearly edge-on at 80 degrees and turns flat to 0, mirroring the
        // rotate-out, which ends at 80.
        searchIcon.rotationY = 80f
        searchIcon.animate()
            .setDuration(duration)
            .rotationY(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    searchIcon.rotationY = 0f
                }
            }).start()
    }

    private fun startSearchIconRotateOut() {
        if (pivotX == 0) {
            pivotX = if (!NearViewUtil.isLayoutRtl(getSearchView())) {
                -searchIcon.left
            } else {
                +(getSearchView().width - searchIcon.right + searchIcon.width)
            }
        }

        // Uses the same pivot as the rotate-in, so both swing about the same edge. The icon is
        // left at 80 degrees and GONE.
        searchIcon.pivotX = pivotX.toFloat()
        searchIcon.animate()
            .setDuration(duration)
            .rotationY(80f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    searchIcon.visibility = View.GONE
                }
            }).start()
    }

    private fun fadeInSearchIcon() {
        // Clears any pivot and rotation that a rotate-out left behind, so the fade shows a flat
        // icon. The cached pivotX field is not changed.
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

    private fun fadeOutSearchIcon() {
        searchIcon.pivotX = 0f
        searchIcon.rotationY = 0f
        searchIcon.animate().setDuration(duration).alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // INVISIBLE, unlike the GONE used by rotate-out, keeps the icon's space in the
                    // layout.
                    searchIcon.visibility = View.INVISIBLE
                }
            }).start()
    }

    private fun fadeInSearchView() {
        getSearchView().alpha = 0f
        getSearchView().visibility = View.VISIBLE
        getSearchView().animate().alpha(1f).setDuration(duration).start()
    }

    private fun fadeOutSearchView() {
        getSearchView().alpha = 1f
        getSearchView().visibility = View.VISIBLE
        // There is no end listener, so after this fade the search view stays VISIBLE at alpha 0.
        // Only animateToState(0) sets it GONE.
        getSearchView().animate().alpha(0f).setDuration(duration).start()
    }

    private fun expandSearch() {
        // Only one transition runs at a time. If the inherited animating flag is already true, the
        // call is ignored; otherwise it is set here, and this class never clears it.
        if (!animating.compareAndSet(false, true)) {
            return
        }
        // 1 means expanded. State is recorded before the animations start, so a repeated
        // setTargetState(1) returns early.
        state.set(1)

        if (canAnimate) {
            startSearchIconRotateOut()
        } else {
            fadeOutSearchIcon()
        }

        hideHintText()
        fadeInSearchView()
        showCancelButton()
    }

    private fun collapseSearch() {
        if (!animating.compareAndSet(false, true)) {
            return
        }
        state.set(0)

        // These are hidden at once, but hideCancelButton below makes them visible and opaque again
        // before fading them out.
        cancelButton.visibility = View.INVISIBLE
        mCancelDivider.visibility = View.INVISIBLE

        if (canAnimate) {
            startSearchIconRotateIn()
        } else {
            fadeInSearchIcon()
        }

        // All four animations share the same duration and start together, so they move in step.
        showHintText()
        fadeOutSearchView()
        hideCancelButton()
    }

    override fun setNavClickListener(listener: View.OnClickListener) {
        // One listener serves the hint, the cancel button and the nav button, so it must tell them
        // apart by the clicked view.
        hintTextView.isClickable = true
        hintTextView.setOnClickListener(listener)
        cancelButton.setOnClickListener(listener)
        getSearchView().navButton.let {
            it.isClickable = true
            it.setOnClickListener(listener)
        }
    }

    override fun setSearchHint(hint: CharSequence?) {
        hintTextView.text = hint
        // The same text goes to the collapsed label and to the field's query hint.
        getSearchView().queryHint = hint
    }

    override fun setHintColor(hintColor: Int) {
        hintTextView.setTextColor(hintColor)
    }

    override fun registerAnimationListener(listener: NearSearchView.OnAnimationListener) {
        animationListener = listener
    }

    override fun animateToState(targetState: Int) {
        // Jumps straight to the end layout of an expand or collapse. It neither checks nor sets
        // the animating flag.
        if (state.get() == targetState) {
            return
        }
        state.set(targetState)
        if (targetState == 1) {
            getSearchView().alpha = 1f

            getSearchView().visibility = View.VISIBLE
            cancelButton.alpha = 1f
            cancelButton.visibility = View.VISIBLE
            mCancelDivider.visibility = View.VISIBLE
            hintTextView.visibility = View.GONE
            searchIcon.visibility = View.INVISIBLE

            // Run in start-then-end order, in place of the cancel button's animation callbacks.
            hideStartRunnable.run()
            showEndRunnable.run()

        } else {
            getSearchView().alpha = 1f
            searchIcon.rotationY = 0f
            // Resets the alpha and rotation that an earlier transition may have left, because the
            // views are shown directly here.
            hintTextView.alpha = 1f
            // Clears the typed text; the false argument means the query is not submitted.
            getSearchView().setQuery("", false)

            getSearchView().visibility = View.GONE
            cancelButton.visibility = View.GONE
            mCancelDivider.visibility = View.GONE
            hintTextView.visibility = View.VISIBLE
            searchIcon.visibility = View.VISIBLE

            showStartRunnable.run()
            hideEndRunnable.run()
        }

    }

    override fun getSearchView(): InnerSearchView {
        return mSearchView
    }

    override fun initView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        container: ViewGroup
    ) {
        val v = View.inflate(context, R.layout.nx_search_view_layout_theme1, container)
        mSearchView = v.findViewById(R.id.animated_search_view)
        searchIcon = v.findViewById(R.id.animated_search_icon)
        hintTextView = v.findViewById(R.id.animated_hint)
        cancelButton = v.findViewById(R.id.animated_cancel_button)
        mCancelDivider = v.findViewById(R.id.cancel_divider)

        // Values come from attrs, then from the defStyleAttr theme style, with no default style
        // resource.
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.NearSearchView,
            defStyleAttr,
            0
        )

        if (array.hasValue(R.styleable.NearSearchView_nxSearchBackground)) {
            getSearchView().background =
                NearDrawableUtil.getDrawableFromTypedArray(context, array, R.styleable.NearSearchView_nxSearchBackground)
        } else {
            getSearchView().setBackgroundColor(context.resources
                .getColor(R.color.NXcolor_search_view_search_background))
        }
        val textView =
            getSearchView().searchAutoComplete
        // setTextCursorDrawable with a resource id exists only from API 29, so older versions keep
        // the default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textView?.setTextCursorDrawable(R.drawable.nx_cursor_default)
        }

        // SearchAutoComplete text size
        val inputTextSize = array
            .getDimensionPixelSize(R.styleable.NearSearchView_nxInputTextSize,
                context.resources.getDimensionPixelSize(R.dimen.NXcolor_search_view_input_text_size))
        textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize.toFloat())
        val spaceMargin =
            context.resources.getDimensionPixelSize(R.dimen.NXcolor_search_view_cancel_margin)
        textView?.setPaddingRelative(0, 0, spaceMargin, 0)

        // SearchAutoComplete text color
        val inputTextColor = array.getColor(R.styleable.NearSearchView_nxInputTextColor,
            context.resources.getColor(R.color.NXcolor_search_view_input_text_color))
        textView?.setTextColor(inputTextColor)

        //SearchAutoComplete text hint color
        val inputTextHintColor = array.getColor(R.styleable.NearSearchView_nxInputHintTextColor,
            context.resources.getColor(R.color.NXcolor_search_view_hint_color))
        textView?.setHintTextColor(inputTextHintColor)

        // Hint text color
        val hintColor: ColorStateList = if (array.hasValue(R.styleable.NearSearchView_nxNormalHintColor)) {
            array.getColorStateList(R.styleable.NearSearchView_nxNormalHintColor)
        } else {
            context.resources.getColorStateList(R.color.nx_color_search_view_hint_color_selector)
        }
        // The same color list is used as both text and hint color on the label.
        hintTextView.setHintTextColor(hintColor)
        hintTextView.setTextColor(hintColor)

        // Hint text size
        val hintTextSize = hintTextView.textSize
        // The current pixel size is passed to ChangeTextUtil with the system font scale and the
        // argument 2, and the result is applied in pixels.
        hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            ChangeTextUtil.getScaledTextSize(hintTextSize, context.resources.configuration.fontScale, 2))

        // Hint background
        if (array.hasValue(R.styleable.NearSearchView_nxNormalBackground)) {
            hintTextView.setBackgroundDrawable(NearDrawableUtil
                .getDrawableFromTypedArray(context, array, R.styleable.NearSearchView_nxNormalBackground))
        }

        //SearchView hint
        if (array.hasValue(R.styleable.NearSearchView_nxSearchHint)) {
            // Goes through setSearchHint, so both the label and the query hint receive this text.
            setSearchHint(array.getString(R.styleable.NearSearchView_nxSearchHint))
        }

        //Search icon
        if (array.hasValue(R.styleable.NearSearchView_nxColorSearchIcon)) {
            searchIcon.setImageDrawable(NearDrawableUtil
                .getDrawableFromTypedArray(context, array, R.styleable.NearSearchView_nxColorSearchIcon))
        } else {//default icon
            searchIcon.setImageDrawable(NearDrawableUtil.getDrawable(context, R.drawable.nx_ic_search))
        }

        // Cancel button text color
        if (array.hasValue(R.styleable.NearSearchView_nxCancelTextColor)) {
            // Without the attribute, the button keeps its layout color. The 0 fallback is never
            // reached because hasValue is checked first.
            cancelButton.setTextColor(
                array.getColor(R.styleable.NearSearchView_nxCancelTextColor, 0)
            )
        }
        if (array.hasValue(R.styleable.NearSearchView_nxCancelText)) {
            cancelButton.text = array.getString(R.styleable.NearSearchView_nxCancelText)
        } else {
            cancelButton.setText(R.string.NXcolor_search_view_text)
        }

        // Cancel button text size
        val cancelTextSize = cancelButton.textSize
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            ChangeTextUtil.getScaledTextSize(cancelTextSize, context.resources.configuration.fontScale, 2))

        // Cancel divider
        if (array.hasValue(R.styleable.NearSearchView_nxCancelDivider)) {
            val icon =
                NearDrawableUtil.getDrawableFromTypedArray(context, array, R.styleable.NearSearchView_nxCancelDivider)
            // If the attribute is missing or its drawable is null, the divider keeps its layout
            // image.
            if (icon != null) {
                mCancelDivider.setImageDrawable(icon)
            }
        }

        // Cancel Icon
        val cancelIcon =
            getSearchView().findViewById<ImageView>(R.id.search_close_btn)
        // If no view with this id exists in the search view, the delete icon is left unchanged.
        cancelIcon?.let {
            val cancelDrawable =
                NearDrawableUtil
                    .getDrawable(context, R.drawable.nx_color_edit_text_delete_icon_normal)
            it.setImageDrawable(cancelDrawable)
        }

        // Must come last, because every read above uses the array.
        array.recycle()
    }

    override fun applyStyle(style: Int) {
        // The style value is ignored; the only effect is clearing focus.
        clearSearchFocus()
    }

    override fun applyTextStyle(style: Int) {
    }

    override fun applyIconStyle(style: Int) {
        // Only style 1 has an effect: it forces the cancel button and divider visible whatever the
        // state is.
        if (style == 1) {
            cancelButton.visibility = View.VISIBLE
            mCancelDivider.visibility = View.VISIBLE
        }
    }

    override fun setTargetState(targetState: Int) {
        // Skips a transition to the current state. After this check, values other than 0 and 1 do
        // nothing.
        if (state.get() == targetState) {
            return
        }

        if (targetState == 1) {
            expandSearch()
        } else if (targetState == 0) {
            collapseSearch()
        }
    }

    override fun setIconColor(iconColor: Int) {
        // Only the cancel button's text takes this color; the search icon is not tinted.
        cancelButton.setTextColor(iconColor)
    }

    override fun setQueryHintColor(color: Int) {
         getSearchView().searchAutoComplete.setHintTextColor(color)
    }

    override fun setEnabledState(enable: Boolean) {
        // The search field itself is not enabled or disabled here.
        searchIcon.isEnabled = enable
        hintTextView.isEnabled = enable
        cancelButton.isEnabled = enable
    }

    override fun setAnimationEnabled(enabled: Boolean) {
        // Takes effect at the next expand or collapse; a running animation keeps its mode.
        canAnimate = enabled
    }

    // Moves the hint clear of the toolbar's action menu.
    private class PlaceAtFrontRunnable(
        private val theme: NearSearchViewTheme4,
        private val toolbar: Toolbar?,
        private val view: View
    ) :
        Runnable {
        /**
         * Uses the width of the first ActionMenuView among the toolbar's direct children. The -1
         * value stays if none is found, and a zero width also skips the update. For example, a 96
         * px menu with 8 px spacing gives a 104 px margin, placed on the left in RTL and on the
         * right otherwise.
         */
        override fun run() {
            if (toolbar == null) {
                return
            }
            var menuWidth = -1
            for (i in 0 until toolbar.childCount) {
                val childAt: View = toolbar.getChildAt(i)
                if (childAt is ActionMenuView) {
                    menuWidth = childAt.width
                    break
                }
            }
            if (menuWidth > 0) {
                val menuItemSpacing = view.resources
                    .getDimensionPixelSize(R.dimen.NXcolor_actionbar_menuitemview_item_spacing)
                val finalMenuWidth = menuWidth + menuItemSpacing
                val viewGroup = theme.hintTextView.layoutParams
                if (viewGroup is ViewGroup.MarginLayoutParams) {
                    if (NearViewUtil.isLayoutRtl(toolbar)) {
                        viewGroup.leftMargin = finalMenuWidth
                    } else {
                        viewGroup.rightMargin = finalMenuWidth
                    }
                }
                // Reassigning the layout params requests a new layout, so the changed margin takes
                // effect.
                theme.hintTextView.layoutParams = viewGroup
            }
        }

    }
}
