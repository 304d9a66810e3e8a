/*
 * Builds one look of a search bar and moves it between a collapsed state and an expanded state. In
 * the collapsed state the search icon and the hint label show; in the expanded state the search
 * field, the cancel button and the divider show. initView inflates the layout and styles each part
 * from the NearSearchView attributes, falling back to library resources, so it must run before any
 * other method touches the lateinit views. setTargetState animates the change, with the inherited
 * animating flag allowing only one start, while animateToState jumps to the end at once. Both
 * record the new value in the inherited state and fire the inherited start and end runnables in
 * the same order.
 */
package com.heytap.nearx.uikit.internal.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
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

internal class NearSearchViewTheme1 : NearSearchViewDelegate() {

    /**
     * Every view field is assigned in initView; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchView: InnerSearchView

    private lateinit var searchIcon: ImageView

    /**
     * Internal rather than private so PlaceAtFrontRunnable can change this label's margins.
     */
    internal lateinit var hintTextView: TextView

    private lateinit var cancelButton: Button

    private lateinit var cancelDivider: ImageView

    /**
     * Cached pivot for the rotated icon animations, where 0 means not computed yet; it is filled
     * on first use because it needs laid-out view positions.
     */
    private var searchIconPivotX: Int = 0

    /**
     * Chooses between the rotation and the fade animations for the icon; it only affects
     * transitions started after it changes.
     */
    private var canAnimate = true

    override fun getSearchView(): InnerSearchView = searchView

    override fun initView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        container: ViewGroup
    ) {

        val layout: View
        val typedArray: TypedArray

        // Passing container as root attaches the inflated views to it and returns the container,
        // so the lookups below search the whole container.
        layout = View.inflate(context, R.layout.nx_search_view_layout_theme1, container)

        searchView = layout.findViewById(R.id.animated_search_view)
        searchIcon = layout.findViewById(R.id.animated_search_icon)
        hintTextView = layout.findViewById(R.id.animated_hint)
        cancelButton = layout.findViewById(R.id.animated_cancel_button)
        cancelDivider = layout.findViewById(R.id.cancel_divider)

        typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.NearSearchView,
            defStyleAttr, 0
        )

        if (typedArray.hasValue(R.styleable.NearSearchView_nxSearchBackground)) {
            searchView.background =
                NearDrawableUtil.getDrawable(context, typedArray, R.styleable.NearSearchView_nxSearchBackground)
        } else {
            searchView.setBackgroundColor(
                context.resources.getColor(R.color.NXcolor_search_view_search_background)
            )
        }

        val mSearchAutoComplete = searchView.searchAutoComplete
        // TextView.setTextCursorDrawable(int) exists only from API 29 (Q), so older devices keep
        // their default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mSearchAutoComplete != null) {
            mSearchAutoComplete.setTextCursorDrawable(R.drawable.nx_cursor_default)
        }

        // The attribute is read in pixels and applied with COMPLEX_UNIT_PX, so it is not scaled a
        // second time.
        val textSize = typedArray.getDimensionPixelSize(R.styleable.NearSearchView_nxInputTextSize, context.resources.
            getDimensionPixelSize(R.dimen.NXcolor_search_view_input_text_size))
        mSearchAutoComplete?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

        val statPaddingHorizon = context.resources.getDimensionPixelSize(R.dimen.NXcolor_search_view_cancel_margin)
        // Only the end side gets padding, equal to the cancel margin dimension.
        mSearchAutoComplete?.setPaddingRelative(0, 0, statPaddingHorizon, 0)

        val textColor = typedArray.getColor(
                R.styleable.NearSearchView_nxInputTextColor,
                context.resources.getColor(R.color.NXcolor_search_view_input_text_color)
        )
        mSearchAutoComplete?.setTextColor(textColor)

        val hintTextColor = typedArray.getColor(
                R.styleable.NearSearchView_nxInputHintTextColor,
                context.resources.getColor(R.color.NXcolor_search_view_hint_color)
        )
        mSearchAutoComplete?.setHintTextColor(hintTextColor)

        // One state list colors both the text and the hint of the label, because setSearchHint
        // shows the hint as that label's text.
        val hintColorStateList = when {
            typedArray.hasValue(R.styleable.NearSearchView_nxNormalHintColor) -> typedArray.getColorStateList(
                    R.styleable.NearSearchView_nxNormalHintColor
            )
            else -> context.resources.getColorStateList(R.color.nx_color_search_view_hint_color_selector)
        }

        hintTextView.setHintTextColor(hintColorStateList)
        hintTextView.setTextColor(hintColorStateList)

        val mTextSize = hintTextView.textSize
        val mResources = context.resources
        // Recomputes the label's current pixel size from the system font scale through
        // ChangeTextUtil, with 2 as the last argument; the result is applied in pixels.
        val updateDimension = ChangeTextUtil.getSuitableFontSize(
            mTextSize, mResources.configuration.fontScale, 2
        )
        hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, updateDimension)
        if (typedArray.hasValue(R.styleable.NearSearchView_nxNormalBackground)) {
            hintTextView.background =
                NearDrawableUtil.getDrawable(context, typedArray, R.styleable.NearSearchView_nxNormalBackground)
        } else {
            hintTextView.setBackgroundResource(R.drawable.nx_color_searchview_ex_background)
        }

        // Without this attribute the label and the query hint keep whatever the layout defines.
        if (typedArray.hasValue(R.styleable.NearSearchView_nxSearchHint)) {
            setSearchHint(typedArray.getString(R.styleable.NearSearchView_nxSearchHint))
        }

        if (typedArray.hasValue(R.styleable.NearSearchView_nxColorSearchIcon)) {
            searchIcon.setImageDrawable(
                NearDrawableUtil.getDrawable(context, typedArray, R.styleable.NearSearchView_nxColorSearchIcon)
            )
        } else {
            searchIcon.setImageDrawable(
                NearDrawableUtil.getDrawable(context, R.drawable.nx_ic_search)
            )
        }
        // The Color.TRANSPARENT fallback cannot be reached, since the value is read only when
        // present; without the attribute the button keeps its layout color.
        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelTextColor)) {
            cancelButton.setTextColor(
                typedArray.getColor(R.styleable.NearSearchView_nxCancelTextColor, Color.TRANSPARENT)
            )
        }

        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelText)) {
            cancelButton.text = typedArray.getString(R.styleable.NearSearchView_nxCancelText)
        } else {
            cancelButton.setText(R.string.NXcolor_search_view_text)
        }

        val mCancelTextSize = cancelButton.textSize
        val mCancelResources = context.resources
        val mCancelUpdateDimension = ChangeTextUtil.getSuitableFontSize(
            mCancelTextSize, mCancelResources.configuration.fontScale, 2
        )
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCancelUpdateDimension)

        // Both an absent attribute and a drawable that resolves to null leave the layout's divider
        // image in place.
        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelDivider)) {
            val dividerDrawable: Drawable? =
                NearDrawableUtil.getDrawable(context, typedArray, R.styleable.NearSearchView_nxCancelDivider)
            if (dividerDrawable != null) {
                cancelDivider.setImageDrawable(dividerDrawable)
            }
        }

        // The clear button is looked up as nullable, so a search view without that id is simply
        // skipped.
        val searchClearButton: ImageView? = searchView.findViewById(R.id.search_close_btn)
        searchClearButton?.setImageDrawable(NearDrawableUtil.getDrawable(context, R.drawable.nx_search_clear_selector))
        // Must come after every read, including the NearDrawableUtil.getDrawable calls that take typedArray.
        typedArray.recycle()
    }

    override fun setAnimationEnabled(canAnimate: Boolean) {
        this.canAnimate = canAnimate
    }

    // 1: expanded, 0: collapsed
    override fun setTargetState(targetState: Int) {
        // A request for the current state does nothing, and values other than 1 and 0 are ignored.
        if (state.get() == targetState) {
            return
        }
        if (targetState == 1) {
            animateToExpanded()
        } else if (targetState == 0) {
            animateToCollapsed()
        }
    }

    override fun applyStyle(style: Int) {
        // The style value is unused; this only drops focus from the search field.
        clearSearchFocus()
    }

    override fun applyIconStyle(style: Int) {
        // Only style 1 shows the cancel controls; other values leave their visibility as it is.
        if (style == 1) {
            cancelButton.visibility = View.VISIBLE
            cancelDivider.visibility = View.VISIBLE
        }
    }

    override fun applyTextStyle(style: Int) {

    }


    override fun setSearchHint(hint: CharSequence?) {
        // The hint goes both to the collapsed label and to the search field's query hint, so both
        // states show the same text.
        hintTextView.text = hint
        searchView.queryHint = hint
    }

    override fun setHintColor(color: Int) {
        hintTextView.setTextColor(color)
    }

    override fun setIconColor(color: Int) {
        // Colors the cancel button's text, not the search icon.
        cancelButton.setTextColor(color)
    }

    override fun setQueryHintColor(color: Int) {
        searchView.searchAutoComplete.setHintTextColor(color)
    }

    override fun setEnabledState(enabled: Boolean) {
        searchIcon.isEnabled = enabled
        hintTextView.isEnabled = enabled
        cancelButton.isEnabled = enabled
    }

    /**
     * One listener serves the hint label, the cancel button and the navigation button, so the
     * caller has to tell them apart by the clicked view.
     */
    override fun setNavClickListener(listener: View.OnClickListener) {
        hintTextView.setClickable(true)
        hintTextView.setOnClickListener(listener)
        cancelButton.setOnClickListener(listener)
        val navButton: View = searchView.navButton
        navButton.setClickable(true)
        navButton.setOnClickListener(listener)
    }

    override fun registerAnimationListener(listener: NearSearchView.OnAnimationListener) {
        animationListener = listener
    }

    /**
     * Sets the end state with no animation and without the animating guard. To match the animated
     * path, expanding runs hideStartRunnable then showEndRunnable, and collapsing runs
     * showStartRunnable then hideEndRunnable.
     */
    override fun animateToState(targetState: Int) {
        if (this.state.get() == targetState) {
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
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            searchIcon.visibility = View.INVISIBLE
            hideStartRunnable.run()
            showEndRunnable.run()

        } else {
            searchView.alpha = 1f
            searchIcon.rotationY = 0f
            hintTextView.alpha = 1f
            // Clears the typed query without submitting it (false), so a later expand starts
            // empty.
            searchView.setQuery("", false)
            searchView.visibility = View.GONE
            cancelButton.visibility = View.GONE
            cancelDivider.visibility = View.GONE
            hintTextView.visibility = View.VISIBLE
            searchIcon.visibility = View.VISIBLE
            showStartRunnable.run()
            hideEndRunnable.run()

        }
    }

    /**
     * Alpha is set to 0 before the view becomes visible, so it fades in without a flash.
     * setListener(null) removes the listener hideHintText leaves on the shared
     * ViewPropertyAnimator; otherwise its end callback would set GONE after the fade-in.
     */
    private fun showHintText() {
        hintTextView.alpha = 0f
        hintTextView.visibility = View.VISIBLE
        hintTextView.animate()
            .alpha(1f)
            .setDuration(duration)
            .setListener(null)
            .start()
    }

    private fun hideHintText() {
        hintTextView.animate()
            .alpha(0f)
            .setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    hintTextView.visibility = View.GONE
                }
            }).start()
    }

    /**
     * The cancel button's fade sets the timing for listeners: its start fires hideStartRunnable
     * and its end fires showEndRunnable.
     */
    private fun showCancelButton() {
        cancelButton.alpha = 0.0f
        cancelButton.visibility = View.VISIBLE
        cancelDivider.visibility = View.VISIBLE
        cancelButton.animate().alpha(1.0f).setDuration(duration)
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

    /**
     * animateToCollapsed has just made the button INVISIBLE, so alpha and visibility are reset
     * here before the fade-out. The start of that fade fires showStartRunnable and its end fires
     * hideEndRunnable.
     */
    private fun hideCancelButton() {
        cancelButton.alpha = 1.0f
        cancelButton.visibility = View.VISIBLE
        cancelDivider.visibility = View.VISIBLE

        cancelButton.animate().alpha(0.0f).setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    cancelButton.visibility = View.GONE
                    cancelDivider.visibility = View.GONE
                    hideEndRunnable.run()
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    showStartRunnable.run()
                }
            }).start()
    }

    /**
     * Turns the icon back from 80 degrees to flat around a pivot at the parent's near edge, so it
     * appears to swing in from that side.
     */
    private fun showSearchIconRotated() {
        if (searchIconPivotX == 0) {
            // When NearViewUtil.isLayoutRtl(searchView) is false, the pivot sits at the icon's parent left
            // edge: icon.left 24 gives pivotX -24. Otherwise, with searchView width 1000,
            // icon.right 980 and icon width 24, pivotX is 1000 - 980 + 24 = 44.
            if (!NearViewUtil.isLayoutRtl(searchView)) {
                searchIconPivotX = -searchIcon.left
            } else {
                searchIconPivotX = searchView.width - searchIcon.right + searchIcon.width
            }
        }
        searchIcon.visibility = View.VISIBLE
        searchIcon.pivotX = searchIconPivotX.toFloat()
        // The icon starts edge-on at 80 degrees, matching where hideSearchIconRotated leaves it.
        searchIcon.rotationY = 80.0f
        searchIcon.animate().setDuration(duration).rotationY(0.0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    searchIcon.rotationY = 0.0f
                }
            }).start()
    }

    /**
     * Uses the same cached pivot as showSearchIconRotated and turns the icon to 80 degrees. It
     * leaves the icon GONE, while the fade variant leaves it INVISIBLE.
     */
    private fun hideSearchIconRotated() {
        if (searchIconPivotX == 0) {
            if (!NearViewUtil.isLayoutRtl(searchView)) {
                searchIconPivotX = -searchIcon.left
            } else {
                searchIconPivotX = searchView.width - searchIcon.right + searchIcon.width
            }
        }
        searchIcon.pivotX = searchIconPivotX.toFloat()
        searchIcon.animate().setDuration(duration).rotationY(80.0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    searchIcon.visibility = View.GONE
                }
            }).start()
    }

    private fun showSearchIconFade() {
        // Pivot and rotation are reset so a previous rotated hide does not stay visible once the
        // icon fades.
        searchIcon.pivotX = 0.0f
        searchIcon.rotationY = 0.0f
        searchIcon.visibility = View.VISIBLE
        // Alpha is not set to 0 first, so if the icon is still at alpha 1 no fade is visible.
        searchIcon.animate().setDuration(duration.toLong()).alpha(1.0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    searchIcon.visibility = View.VISIBLE
                }
            }).start()
    }

    /**
     * Ends INVISIBLE so the icon keeps its layout space.
     */
    private fun hideSearchIconFade() {
        searchIcon.pivotX = 0.0f
        searchIcon.rotationY = 0.0f
        searchIcon.animate().setDuration(duration.toLong()).alpha(0.0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    searchIcon.visibility = View.INVISIBLE
                }
            }).start()
    }

    /**
     * Alpha goes to 0 before the view becomes visible, so the search field fades in from
     * transparent.
     */
    private fun showSearchView() {
        searchView.alpha = 0f
        searchView.visibility = View.VISIBLE
        searchView.animate().alpha(1f).setDuration(duration).start()
    }

    /**
     * The view stays VISIBLE after its fade, and only its alpha drops to 0.
     */
    private fun hideSearchView() {
        searchView.alpha = 1f
        searchView.visibility = View.VISIBLE
        searchView.animate().alpha(0f).setDuration(duration).start()
    }

    private fun animateToExpanded() {
        // compareAndSet lets only one transition start while the inherited animating flag is set;
        // a call that loses returns without touching state.
        if (!animating.compareAndSet(false, true)) {
            return
        }
        // State is recorded before any animation starts, so a repeat setTargetState(1) during the
        // animation returns early.
        state.set(1)

        // All four animations start together with the same duration, so they finish together.
        if (canAnimate) {
            hideSearchIconRotated()
        } else {
            hideSearchIconFade()
        }
        hideHintText()
        showSearchView()
        showCancelButton()
    }

    private fun animateToCollapsed() {
        if (!animating.compareAndSet(false, true)) {
            return
        }
        state.set(0)
        // The cancel controls are hidden at once; hideCancelButton then makes them visible at
        // alpha 1 and fades them out.
        cancelButton.visibility = View.INVISIBLE
        cancelDivider.visibility = View.INVISIBLE

        if (canAnimate) {
            showSearchIconRotated()
        } else {
            showSearchIconFade()
        }
        showHintText()
        hideSearchView()
        hideCancelButton()
    }
}
