/*
 * Builds and drives a two-state search bar: a normal state showing a search icon and a hint text,
 * and a search state showing the input field with a cancel button and its divider. initView
 * inflates the layout into the parent, binds the five views and styles them from the
 * NearSearchView attributes, so it must run before any other method touches the lateinit fields.
 * setTargetState animates between states through enterSearchMode and exitSearchMode, which are
 * guarded by the inherited animating flag, while animateToState jumps straight to the final look.
 * Both paths record the inherited state value (1 search, 0 normal) and fire the inherited start
 * and end runnables in the same order.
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
 * Theme delegate that owns the views of one search view layout and implements the delegate
 * callbacks by toggling their visibility, alpha and rotation.
 */
internal class NearSearchViewTheme3() : NearSearchViewDelegate() {
    private lateinit var searchView: InnerSearchView
    private lateinit var searchIcon: ImageView
    private lateinit var hintTextView: TextView
    private lateinit var cancelButton: Button
    private lateinit var cancelDivider: ImageView

    /**
     * Pivot X for the icon's Y-axis rotation, computed once on first use; 0 means not yet
     * computed. In LTR, an icon with left 40 gives -40, putting the pivot on the parent's left
     * edge. In RTL, a 1000 px search view with icon right 960 and width 40 gives 1000 - 960 + 40 =
     * 80.
     */
    private var iconOffset = 0
    /**
     * Chooses between the rotating and the fading icon transition; changed only through
     * setAnimationEnabled.
     */
    private var canAnimate = true

    /**
     * Alpha is reset to 0 before the view is made visible, so the fade starts from transparent.
     * The listener is set to null because the view's animator keeps its listener, and the GONE
     * listener left by fadeOutHint would otherwise hide the hint again when this fade ends.
     */
    private fun fadeInHint() {
        hintTextView.alpha = 0f
        hintTextView.visibility = View.VISIBLE
        hintTextView.animate()
            .alpha(1f)
            .setDuration(duration.toLong())
            .setListener(null)
            .start()
    }

    /**
     * The hint is made GONE only when the fade ends, so it stays visible while fading out.
     */
    private fun fadeOutHint() {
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
     * The divider appears at once and only the button fades. The inherited hideStartRunnable runs
     * as the fade starts and showEndRunnable runs once it ends.
     */
    private fun fadeInCancelButton() {
        cancelButton.alpha = 0f
        cancelButton.visibility = View.VISIBLE
        cancelDivider.visibility = View.VISIBLE
        cancelButton.animate()
            .alpha(1f)
            .setDuration(duration.toLong())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    hideStartRunnable.run()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    showEndRunnable.run()
                }
            })
            .start()
    }

    /**
     * Alpha and visibility are forced to 1 and VISIBLE because exitSearchMode sets the button and
     * divider INVISIBLE just before calling this. showStartRunnable runs at the start, and
     * hideEndRunnable runs after both views have been made GONE at the end.
     */
    private fun fadeOutCancelButton() {
        cancelButton.alpha = 1f
        cancelButton.visibility = View.VISIBLE
        cancelDivider.visibility = View.VISIBLE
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
                    cancelDivider.visibility = View.GONE
                    hideEndRunnable.run()
                }
            })
            .start()
    }

    /**
     * Turns the icon from 80 degrees back to 0 about the edge-side pivot, so it swings in from the
     * side. The start angle is set explicitly because rotateOutSearchIcon leaves it at 80.
     */
    private fun rotateInSearchIcon() {
        if (iconOffset == 0) {
            // Pivot relative to the icon's own left edge: in LTR it is the parent's left edge, in
            // RTL it lies past the icon toward the parent's right edge. A computed value of 0 is
            // recomputed on the next call.
            iconOffset = if (!NearViewUtil.isRtl(searchView)) {
                -searchIcon.left
            } else searchView.width - searchIcon.right + searchIcon.width
        }

        searchIcon.visibility = View.VISIBLE
        searchIcon.pivotX = iconOffset.toFloat()
        searchIcon.rotationY = 80f
        searchIcon.animate()
            .setDuration(duration.toLong())
            .rotationY(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Pins the final angle to 0 once the rotation has stopped.
                    searchIcon.rotationY = 0f
                }
            })
            .start()
    }

    /**
     * Rotates the icon to 80 degrees, nearly edge-on, then makes it GONE, so it stops taking
     * layout space.
     */
    private fun rotateOutSearchIcon() {
        if (iconOffset == 0) {
            iconOffset = if (!NearViewUtil.isRtl(searchView)) {
                -searchIcon.left
            } else searchView.width - searchIcon.right + searchIcon.width
        }

        searchIcon.pivotX = iconOffset.toFloat()
        searchIcon.animate()
            .setDuration(duration.toLong())
            .rotationY(80f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    searchIcon.visibility = View.GONE
                }
            })
            .start()
    }

    /**
     * Clears the pivot and any tilt left by a rotation before fading. Alpha is not reset first, so
     * an icon that is already opaque simply appears.
     */
    private fun fadeInSearchIcon() {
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
            })
            .start()
    }

    /**
     * Ends with INVISIBLE rather than GONE, so the icon keeps its layout space, unlike
     * rotateOutSearchIcon.
     */
    private fun fadeOutSearchIcon() {
        searchIcon.pivotX = 0f
        searchIcon.rotationY = 0f
        searchIcon.animate()
            .setDuration(duration.toLong())
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    searchIcon.visibility = View.INVISIBLE
                }
            })
            .start()
    }

    private fun fadeInSearchView() {
        searchView.alpha = 0f
        searchView.visibility = View.VISIBLE
        searchView.animate()
            .alpha(1f)
            .setDuration(duration.toLong())
            .start()
    }

    /**
     * No end listener is set, so after the fade the search view stays VISIBLE at alpha 0.
     */
    private fun fadeOutSearchView() {
        searchView.alpha = 1f
        searchView.visibility = View.VISIBLE
        searchView.animate()
            .alpha(0f)
            .setDuration(duration.toLong())
            .start()
    }

    /**
     * compareAndSet lets a transition start only when animating is false; while it is true, the
     * call returns without changing state or views. The four animations then start together with
     * the same duration.
     */
    private fun enterSearchMode() {
        if (!animating.compareAndSet(false, true)) {
            return
        }

        // 1: search mode
        state.set(1)

        if (canAnimate) {
            rotateOutSearchIcon()
        } else {
            fadeOutSearchIcon()
        }
        fadeOutHint()
        fadeInSearchView()
        fadeInCancelButton()
    }

    /**
     * Same guard as enterSearchMode. The icon, hint, search view and cancel button animate in
     * parallel toward the normal layout.
     */
    private fun exitSearchMode() {
        if (!animating.compareAndSet(false, true)) {
            return
        }

        // 0: normal mode
        state.set(0)

        cancelButton.visibility = View.INVISIBLE
        cancelDivider.visibility = View.INVISIBLE

        if (canAnimate) {
            rotateInSearchIcon()
        } else {
            fadeInSearchIcon()
        }

        fadeInHint()
        fadeOutSearchView()
        fadeOutCancelButton()
    }

    /**
     * One listener is shared by the hint, the cancel button and the search view's nav button, so
     * its onClick receives the tapped view to tell them apart. The hint is made clickable so its
     * taps are delivered.
     */
    override fun setNavClickListener(listener: View.OnClickListener) {
        hintTextView.isClickable = true
        hintTextView.setOnClickListener(listener)

        cancelButton.setOnClickListener(listener)

        val navButton = searchView.navButton
        navButton.isClickable = true
        navButton.setOnClickListener(listener)
    }

    /**
     * Keeps the normal-state hint and the input field's query hint showing the same text.
     */
    override fun setSearchHint(hint: CharSequence?) {
        hintTextView.text = hint
        searchView.setQueryHint(hint)
    }

    /**
     * Colors only the normal-state hint view; setQueryHintColor colors the input field's hint.
     */
    override fun setHintColor(color: Int) {
        hintTextView.setTextColor(color)
    }

    override fun registerAnimationListener(listener: NearSearchView.OnAnimationListener) {
        animationListener = listener
    }

    /**
     * The style value is ignored; the only effect is clearing search focus.
     */
    override fun applyStyle(style: Int) {
        clearSearchFocus()
    }

    /**
     * Only style 1 reacts, by showing the cancel button and divider; any other value changes
     * nothing, and nothing here hides them.
     */
    override fun applyIconStyle(style: Int) {
        if (style == 1) {
            cancelButton.visibility = View.VISIBLE
            cancelDivider.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing when already in targetState, and values other than 0 and 1 are ignored. The
     * state is written inside the enter and exit methods, only after their animating guard passes.
     */
    override fun setTargetState(targetState: Int) {
        if (state.get() == targetState) {
            return
        }

        if (targetState == 1) {
            enterSearchMode()
        } else if (targetState == 0) {
            exitSearchMode()
        }
    }

    /**
     * Sets the final view properties directly, with no animator and no animating check. Any value
     * other than 1 takes the normal branch but is stored as given; for example, 2 is saved in
     * state while the normal layout is shown.
     */
    override fun animateToState(state: Int) {
        if (this.state.get() == state) {
            return
        }

        this.state.set(state)
        if (state == 1) {
            searchView.alpha = 1f
            cancelButton.alpha = 1f
            searchView.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            cancelDivider.visibility = View.VISIBLE
            hintTextView.visibility = View.GONE
            searchIcon.visibility = View.INVISIBLE

            // Same runnables, in the same order, as the start and end of fadeInCancelButton.
            hideStartRunnable.run()
            showEndRunnable.run()
        } else {
            // Rotation and alphas are restored because an earlier animated exit may have left the
            // icon at 80 degrees or views at alpha 0.
            searchView.alpha = 1f
            searchIcon.rotationY = 0f
            searchIcon.alpha = 1f
            hintTextView.alpha = 1f
            // The typed query is emptied whenever the bar returns to the normal state this way.
            searchView.setQuery("", false)
            searchView.visibility = View.GONE
            cancelButton.visibility = View.GONE
            cancelDivider.visibility = View.GONE
            hintTextView.visibility = View.VISIBLE
            searchIcon.visibility = View.VISIBLE

            // Mirrors the start and end runnables of fadeOutCancelButton.
            showStartRunnable.run()
            hideEndRunnable.run()
        }
    }

    companion object {
        /**
         * These accessors give PlaceAtFrontRunnable3 access to the private views.
         */
        fun getCancelButton(theme: NearSearchViewTheme3): Button {
            return theme.cancelButton
        }

        fun getHintTextView(theme: NearSearchViewTheme3): TextView {
            return theme.hintTextView
        }

        fun getCancelDivider(theme: NearSearchViewTheme3): ImageView {
            return theme.cancelDivider
        }

        fun getSearchIcon(theme: NearSearchViewTheme3): ImageView {
            return theme.searchIcon
        }
    }

    /**
     * Despite the name, this colors the cancel button's text, not the search icon.
     */
    override fun setIconColor(color: Int) {
        cancelButton.setTextColor(color)
    }

    /**
     * The search view and its nav button keep their enabled state.
     */
    override fun setEnabledState(enabled: Boolean) {
        searchIcon.isEnabled = enabled
        hintTextView.isEnabled = enabled
        cancelButton.isEnabled = enabled
    }

    /**
     * Read only when a transition starts, so it applies from the next enterSearchMode or
     * exitSearchMode on.
     */
    override fun setAnimationEnabled(enable: Boolean) {
        canAnimate = enable
    }

    /**
     * Text style has no effect in this theme.
     */
    override fun applyTextStyle(style: Int) {

    }

    /**
     * Colors the input field's hint; the normal-state hint is set by setHintColor.
     */
    override fun setQueryHintColor(color: Int) {
        searchView.searchAutoComplete.setHintTextColor(color)
    }

    override fun getSearchView(): InnerSearchView {
        return searchView
    }

    override fun initView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        parent: ViewGroup
    ) {
        // Passing parent as the root attaches the inflated layout to it and returns parent, so the
        // lookups below search the whole parent.
        val view = View.inflate(context, R.layout.nx_search_view_layout_theme3, parent)
        searchView =
            view.findViewById(R.id.animated_search_view)
        searchIcon = view.findViewById(R.id.animated_search_icon)
        hintTextView = view.findViewById(R.id.animated_hint)
        cancelButton = view.findViewById(R.id.animated_cancel_button)
        cancelDivider = view.findViewById(R.id.cancel_divider)

        // The typed array is read throughout this method and recycled at its end; no reads may
        // follow the recycle call.
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.NearSearchView,
            defStyleAttr,
            0
        )

        // SearchView background
        if (a.hasValue(R.styleable.NearSearchView_nxSearchBackground)) {
            // An attribute drawable replaces the search background; otherwise a plain resource
            // color is used.
            val background = NearDrawableUtil.getAttrDrawable(
                context,
                a, R.styleable.NearSearchView_nxSearchBackground
            )
            searchView.background = background
        } else {
            searchView.setBackgroundColor(
                context.resources
                    .getColor(R.color.NXcolor_search_view_search_background)
            )
        }

        // AutoCompleteTextView
        val autoCompleteTextView = searchView.searchAutoComplete
        // setTextCursorDrawable exists only from API 29 (Q), and the input field may be null, so
        // both are checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && autoCompleteTextView != null) {
            autoCompleteTextView.setTextCursorDrawable(R.drawable.nx_cursor_default)
        }

        // InputTextSize
        val defaultInputTextSize = context.resources
            .getDimensionPixelSize(R.dimen.NXcolor_search_view_input_text_size)
        // Read in pixels and applied with COMPLEX_UNIT_PX, so no further density scaling happens.
        val inputTextSize = a.getDimensionPixelSize(
            R.styleable.NearSearchView_nxInputTextSize,
            defaultInputTextSize
        )
        autoCompleteTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize.toFloat())

        // AutoCompleteTextView padding
        val autoCompleteTextViewPadding = context.resources
            .getDimensionPixelSize(R.dimen.NXcolor_search_view_cancel_margin)
        // Only end padding is set, from the cancel-margin dimension; start, top and bottom padding
        // are zeroed.
        autoCompleteTextView?.setPaddingRelative(0, 0, autoCompleteTextViewPadding, 0)

        val inputTextColor = a.getColor(
            R.styleable.NearSearchView_nxInputTextColor,
            context.resources.getColor(R.color.NXcolor_search_view_input_text_color)
        )
        autoCompleteTextView?.setTextColor(inputTextColor)
        val inputTextHintColor = a.getColor(
            R.styleable.NearSearchView_nxInputHintTextColor,
            context.resources.getColor(R.color.NXcolor_search_view_hint_color)
        )
        autoCompleteTextView?.setHintTextColor(inputTextHintColor)

        // 非搜索状态
        val hintColor =
            if (a.hasValue(R.styleable.NearSearchView_nxNormalHintColor)) {
                a.getColorStateList(
                    R.styleable.NearSearchView_nxNormalHintColor
                )
            } else {
                context.resources.getColorStateList(
                    R.color.nx_color_search_view_hint_color_selector
                )
            }
        // The same color state list serves as both text and hint color, so the hint follows state
        // changes such as disabled.
        hintTextView.setHintTextColor(hintColor)
        hintTextView.setTextColor(hintColor)

        // Passes the current font scale and the value 2 to ChangeTextUtil.scaleTextSize, then
        // applies the result in pixels.
        var hintFontSize = hintTextView.textSize
        hintFontSize =
            ChangeTextUtil.scaleTextSize(
                hintFontSize,
                context.resources.configuration.fontScale,
                2
            )
        hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintFontSize)

        // Without this attribute the hint keeps the background from the layout.
        if (a.hasValue(R.styleable.NearSearchView_nxNormalBackground)) {
            val drawable = NearDrawableUtil.getAttrDrawable(
                context,
                a, R.styleable.NearSearchView_nxNormalBackground
            )
            hintTextView.setBackgroundDrawable(drawable)
        }

        if (a.hasValue(R.styleable.NearSearchView_nxSearchHint)) {
            // Goes through setSearchHint so the input field's query hint gets the same text.
            setSearchHint(a.getString(R.styleable.NearSearchView_nxSearchHint))
        }

        if (a.hasValue(R.styleable.NearSearchView_nxColorSearchIcon)) {
            searchIcon.setImageDrawable(
                NearDrawableUtil.getAttrDrawable(
                    context,
                    a, R.styleable.NearSearchView_nxColorSearchIcon
                )
            )
        } else {
            searchIcon.setImageDrawable(
                NearDrawableUtil.getDrawable(
                    context,
                    R.drawable.nx_ic_search
                )
            )
        }

        // The default 0 is never used because hasValue is checked first; otherwise the layout's
        // text color stays.
        if (a.hasValue(R.styleable.NearSearchView_nxCancelTextColor)) {
            cancelButton.setTextColor(
                a.getColor(
                    R.styleable.NearSearchView_nxCancelTextColor, 0
                )
            )
        }

        if (a.hasValue(R.styleable.NearSearchView_nxCancelText)) {
            val text = a.getString(R.styleable.NearSearchView_nxCancelText)
            cancelButton.text = text
        } else {
            cancelButton.setText(R.string.NXcolor_search_view_text)
        }

        // Same font-scale adjustment as the hint, applied to the cancel button's current size.
        cancelButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ChangeTextUtil.scaleTextSize(
                cancelButton.textSize,
                context.resources.configuration.fontScale,
                2
            )
        )
        if (a.hasValue(R.styleable.NearSearchView_nxCancelDivider)) {
            val dividerDrawable = NearDrawableUtil.getAttrDrawable(
                context,
                a, R.styleable.NearSearchView_nxCancelDivider
            )
            // A null drawable keeps the layout's divider image.
            if (dividerDrawable != null) {
                cancelDivider.setImageDrawable(dividerDrawable)
            }
        }

        // Looked up as nullable, so a layout without the close button skips the icon change.
        val searchCloseView =
            searchView.findViewById<ImageView?>(R.id.search_close_btn)
        searchCloseView?.setImageDrawable(
            NearDrawableUtil.getDrawable(
                context,
                R.drawable.nx_color_edit_text_delete_icon_normal
            )
        )

        a.recycle()
    }
}
