/*
 * Shows a list of items in a popup next to an anchor view, with a scale-and-fade entry and a
 * fade-out exit. setItems turns the items into an adapter; show() then picks that adapter or
 * customAdapter and measures every row to size the window. It then places the window inside the
 * visible display frame, clipped to the anchor's root view, and starts the entry animation. While
 * shown, the popup listens to layout changes of the anchor's root view. The animated dismiss()
 * only starts a fade, and performDismiss does the real dismissal when that fade ends.
 */
package com.heytap.nearx.uikit.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.ScaleAnimation
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.PopupWindow

import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.popupwindow.DefaultAdapter
import com.heytap.nearx.uikit.internal.widget.popupwindow.DefaultRedDotAdapter
import com.heytap.nearx.uikit.internal.widget.popupwindow.PopupListItem
import com.heytap.nearx.uikit.internal.widget.popupwindow.SingleSelectAdapter

open class NearPopupListWindow(private val mContext: Context) :
    PopupWindow(mContext),
    View.OnLayoutChangeListener {

    /**
     * 1 selects SingleSelectAdapter, 2 selects DefaultRedDotAdapter, and any other value selects
     * DefaultAdapter in createAdapter.
     */
    private var adapterType = 0
    /**
     * Given to a SingleSelectAdapter in show, but only when that adapter reports no selection
     * (-1).
     */
    private var selectedPosition = 0
    private var showListener: OnPopListShowListener? =
        null
    private var popAdapter: BaseAdapter? = null
    private var customAdapter: BaseAdapter? = null
    /**
     * Assigned in show before measureContentSize runs, so calling measureContentSize before the
     * first show throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BaseAdapter
    private var anchorView: View? = null

    /**
     * Visible display frame clipped to the root view's bounds, in screen coordinates; show
     * rebuilds it on every call.
     */
    private var screenRect = Rect()
    private var anchorRect = Rect()
    private val popupPosition = Point()

    /**
     * Scratch array that computeWindowOffset and show fill with either screen or in-window
     * locations.
     */
    private val rootLocationOnScreen = IntArray(2)
    /**
     * Screen location minus in-window location of the root view, subtracted from screen
     * coordinates to get the values passed to showAtLocation.
     */
    private val windowOffset = IntArray(2)

    private var listView: ListView? = null

    /**
     * Left, top, right and bottom amounts by which show grows the anchor rect before positioning.
     */
    private val anchorPadding = IntArray(4)
    /**
     * Padding of the background drawable, filled in inflateContentView during init, so the later
     * padding!! reads find a value.
     */
    private var padding: Rect? = null

    private val scaleDuration: Int = mContext.resources
        .getInteger(R.integer.NXtheme1_animation_time_move_veryfast)
    private val alphaDuration: Int = mContext.resources
        .getInteger(R.integer.NXtheme1_animation_time_move_veryfast)

    private var itemClickListener:
        AdapterView.OnItemClickListener? = null
    /**
     * Scale origin as fractions of the container size, set by computePivot before each entry
     * animation.
     */
    private var pivotX = 0.0f
    private var pivotY = 0.0f
    private var hasVerticalRoom = false
    private var hasHorizontalRoom = false

    /**
     * When true, calculatePosition tries above the anchor first, otherwise below.
     */
    private var preferAbove = false
    private var isAnimating = false
    private var items: List<PopupListItem> =
        ArrayList()
    /**
     * Used only as the parent passed to getView while measuring rows; the list actually shown is
     * listView from the inflated layout.
     */
    private val contentListView = ListView(mContext)
    private val containerView: ViewGroup

    /**
     * Inflating the container here also fills padding. The window background is transparent so
     * only the inflated frame's background shows. With clipping off, the window may extend past
     * the screen bounds, and null transitions leave only the view animations below.
     */
    init {
        contentListView.divider = null
        contentListView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        containerView = inflateContentView(mContext)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isClippingEnabled = false
        exitTransition = null
        enterTransition = null
    }

    private var scaleInterpolator: Interpolator =
        AnimationUtils.loadInterpolator(mContext, R.anim.nx_curve_opacity_inout)

    private val alphaInterpolator: Interpolator = scaleInterpolator

    private var rootRect = Rect()

    private val minWidth =
        mContext.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_min_width)

    /**
     * Attached only to the dismiss fade, so the real dismissal happens once the fade ends.
     */
    private val animationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            isAnimating = true
        }

        override fun onAnimationRepeat(animation: Animation) = Unit
        override fun onAnimationEnd(animation: Animation) {
            performDismiss()
            isAnimating = false
        }
    }

    /**
     * Grows from 90% to full size around the pivot while fading in; AnimationSet(false) lets each
     * child keep its own interpolator.
     */
    private fun startShowAnimation() {
        val scaleAnimation = ScaleAnimation(
            0.9f,
            1.0f,
            0.9f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            pivotX,
            Animation.RELATIVE_TO_SELF,
            pivotY
        )
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        scaleAnimation.apply {
            duration = scaleDuration.toLong()
            interpolator = scaleInterpolator
        }
        alphaAnimation.apply {
            duration = alphaDuration.toLong()
            interpolator = alphaInterpolator
        }
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        containerView.startAnimation(animationSet)
    }

    private fun startDismissAnimation() {
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.apply {
            duration = alphaDuration.toLong()
            interpolator = alphaInterpolator
            setAnimationListener(animationListener)
        }
        containerView.startAnimation(animation)
    }

    /**
     * Centres the window on the anchor, clamps it into screenRect and converts it to window
     * coordinates. For example, with screen 0..1080, width 400 and anchor centre 1000, posX is
     * 800, then min(800, 680) gives 680. A narrower screen than the window, or no space on either
     * side, clears a room flag, and show then stops.
     */
    private fun calculatePosition() {
        hasVerticalRoom = true
        hasHorizontalRoom = true
        if (screenRect.right - screenRect.left < width) {
            hasHorizontalRoom = false
            return
        }
        val posX = anchorRect.centerX() - width / 2
        popupPosition.x = Math.min(posX, screenRect.right - width)
        popupPosition.x = Math.max(screenRect.left, popupPosition.x) - windowOffset[0]

        val screenSpaceAbove = anchorRect.top - screenRect.top
        val screenSpaceBelow = screenRect.bottom - anchorRect.bottom

        val fitsAbove = if (screenSpaceAbove >= height) 1 else 0
        val fitsBelow = if (screenSpaceBelow >= height) 1 else 0

        popupPosition.y = anchorRect.top - height
        val posY = anchorRect.bottom
        // If the preferred side fits, the window goes there. Otherwise it goes above when that
        // fits. If neither side fits, it takes the larger side and shrinks the height to it.
        // Otherwise it takes the side that does fit. For example, with anchor 1500..1600, screen
        // 0..2000, height 600 and below preferred, there are 400 pixels below and 1500 above, so y
        // becomes 1500 - anchorPadding[1] - 600.
        if (screenSpaceBelow > 0 || screenSpaceAbove > 0) {
            val isFits = if (!preferAbove) {
                fitsBelow or 0
            } else {
                fitsAbove or 0
            }

            if (isFits != 0) {
                if (preferAbove) {
                    popupPosition.y = anchorRect.top - height
                } else {
                    popupPosition.y = posY
                }
            } else if (screenSpaceAbove >= height) {
                popupPosition.y = anchorRect.top - anchorPadding[1] - height
            } else if ((if (preferAbove) fitsBelow else fitsAbove) == 0) {
                if (screenSpaceAbove > screenSpaceBelow) {
                    popupPosition.y = screenRect.top
                    height = screenSpaceAbove
                } else {
                    setHeight(screenSpaceBelow)
                    popupPosition.y = posY
                }
            } else {
                popupPosition.y = if (preferAbove) posY else anchorRect.top - height
            }

            popupPosition.y -= windowOffset[1]
            return
        } else {
            hasVerticalRoom = false
        }
    }

    /**
     * pivotX is the anchor centre's distance from the popup's left edge as a fraction of the
     * width, capped at 1. For example, (1000 - 680) / 400 gives 0.8. pivotY is 0 when the popup
     * starts at or below the anchor top, so it grows downward, and 1 otherwise.
     */
    private fun computePivot() {
        pivotX =
            if (anchorRect.centerX() - windowOffset[0] - popupPosition.x >= width) {
                1.0f
            } else {
                (anchorRect.centerX() - windowOffset[0] - popupPosition.x).toFloat() / width
            }

        pivotY = if (popupPosition.y >= anchorRect.top - windowOffset[1]) {
            0.0f
        } else {
            1.0f
        }
    }

    private fun computeWindowOffset() {
        anchorView?.rootView?.getLocationOnScreen(rootLocationOnScreen)
        val screenX = rootLocationOnScreen[0]
        val screenY = rootLocationOnScreen[1]
        anchorView?.rootView?.getLocationInWindow(rootLocationOnScreen)

        windowOffset[0] = screenX - rootLocationOnScreen[0]
        windowOffset[1] = screenY - rootLocationOnScreen[1]
    }

    /**
     * Takes the background from the theme attribute, falling back to the default drawable, and
     * records its padding so measureContentSize can add it around the rows.
     */
    private fun inflateContentView(context: Context): FrameLayout {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.nx_popup_list_window_layout, null) as FrameLayout

        listView = v.findViewById(R.id.popup_list_view)

        val ta = context.theme.obtainStyledAttributes(
            intArrayOf(
                R.attr.nxPopupListWindowBackground
            )
        )

        val background = ta.getDrawable(
            0
        ) ?: context.resources.getDrawable(R.drawable.nx_popup_list_window_bg)

        padding = Rect()
        background?.getPadding(padding!!)

        v.background = background

        ta.recycle()
        return v
    }

    /**
     * Calls PopupWindow's own dismiss to skip the animated override, stops the layout listening
     * and clears contentView, which show assigns again each time.
     */
    private fun performDismiss() {
        super.dismiss()
        isAnimating = false
        anchorView?.rootView?.removeOnLayoutChangeListener(this)
        contentView = null
    }

    private fun createAdapter(items: List<PopupListItem>): DefaultAdapter {
        val adapter = if (adapterType == 1) {
            SingleSelectAdapter(mContext, items)
        } else if (adapterType == 2) {
            DefaultRedDotAdapter(mContext, items)
        } else {
            DefaultAdapter(mContext, items)
        }
        return adapter
    }

    /**
     * Width of screenRect minus the background's horizontal padding, so it reflects the last
     * show's screenRect.
     */
    private fun getAvailableWidth(): Int {
        return screenRect.right - screenRect.left - padding!!.left - padding!!.right
    }

    /**
     * When no animation is running, only the fade starts and its listener finishes the dismissal.
     * A dismiss during the running fade ends the popup at once.
     */
    override fun dismiss() {
        if (!isAnimating) {
            startDismissAnimation()
        } else {
            performDismiss()
        }
    }

    fun getListView(): ListView? = listView

    /**
     * Gets each row from a fresh getView call with no recycled view. The width is the widest row
     * raised to minWidth, and the height is the sum of the rows; both include the background
     * padding. For example, rows 300 and 350 wide with minWidth 200 and 16 pixels of padding per
     * side give a width of 382.
     */
    fun measureContentSize() {
        val mAdapter = this.mAdapter
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(getAvailableWidth(), View.MeasureSpec.AT_MOST)
        var heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        val count = mAdapter.count
        var maxWidth = 0
        var totalHeight = 0

        for (position in 0 until count) {
            val itemView = mAdapter.getView(position, null, contentListView)
            // Rows must carry AbsListView.LayoutParams, or this cast throws.
            val params = itemView.layoutParams as AbsListView.LayoutParams
            // Fixed row heights are measured EXACTLY; wrap_content rows are measured UNSPECIFIED.
            if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            }

            itemView.measure(widthMeasureSpec, heightMeasureSpec)
            val width = itemView.measuredWidth
            val height = itemView.measuredHeight

            if (width > maxWidth) {
                maxWidth = width
            }
            totalHeight += height
        }

        maxWidth = Math.max(maxWidth, minWidth)
        width = maxWidth + padding!!.left + padding!!.right
        height = totalHeight + padding!!.top + padding!!.bottom
    }

    /**
     * With true the popup takes touches and focus and closes on outside touches; with false, focus
     * and outside touches are turned off but touchability is left as it was. update() applies the
     * change to a popup already on screen.
     */
    fun setInteractive(isDismiss: Boolean) {
        if (isDismiss) {
            isTouchable = true
            isFocusable = true
            isOutsideTouchable = true
        } else {
            isFocusable = false
            isOutsideTouchable = false
        }
        update()
    }

    /**
     * A null list is ignored and the previous adapter stays; each non-null list replaces the
     * adapter.
     */
    fun setItems(value: List<PopupListItem>?) {
        if (value != null) {
            items = value
            popAdapter = createAdapter(value)
        }
    }

    /**
     * Registered on the anchor's root view. Any change of its bounds while showing makes the
     * computed position stale, so the popup closes at once without the fade.
     */
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val layoutRect = Rect(left, top, right, bottom)
        val oldLayoutRect = Rect(oldLeft, oldTop, oldRight, oldBottom)
        if (isShowing && layoutRect != oldLayoutRect) {
            performDismiss()
        }
    }

    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        itemClickListener = onItemClickListener
    }

    /**
     * Null is ignored, so an earlier listener stays.
     */
    fun setOnPopListShowListener(value: OnPopListShowListener?) {
        if (value != null) {
            showListener = value
        }
    }

    /**
     * Does nothing unless the anchor is non-null and attached to a window, an adapter exists and
     * the popup is not already showing. customAdapter takes priority over the one built by
     * setItems.
     */
    fun show(anchor: View?) {
        if (anchor != null && (popAdapter != null || customAdapter != null) && !isShowing) {
            if (anchor.windowToken == null) {
                return
            }

            anchorView = anchor
            // Removing first keeps repeated shows from registering the listener twice.
            anchor.rootView?.removeOnLayoutChangeListener(this)
            anchorView?.rootView?.addOnLayoutChangeListener(this)

            if (customAdapter != null) {
                mAdapter = customAdapter!!
            } else if (popAdapter != null) {
                mAdapter = popAdapter!!
            }

            if (mAdapter is SingleSelectAdapter) {
                val adapter = mAdapter as SingleSelectAdapter
                if (adapter.getSelectedPosition() == -1) {
                    adapter.setSelectedPosition(selectedPosition)
                }
            }

            if (listView != null) {
                listView!!.adapter = mAdapter
            }

            if (itemClickListener != null) {
                listView?.onItemClickListener = itemClickListener
            }

            // getGlobalVisibleRect gives root-relative coordinates, so the anchor and root rects
            // are offset by the root's screen location. That puts them in the same screen
            // coordinates as the display frame, which is then clipped to the root.
            screenRect = Rect()
            anchorRect = Rect()
            rootRect = Rect()
            anchorView?.getWindowVisibleDisplayFrame(screenRect)

            anchorView?.getGlobalVisibleRect(anchorRect)
            anchorView?.rootView?.getGlobalVisibleRect(rootRect)

            anchorRect.left -= anchorPadding[0]
            anchorRect.top -= anchorPadding[1]
            anchorRect.right += anchorPadding[2]
            anchorRect.bottom += anchorPadding[3]

            anchorView?.rootView?.getLocationOnScreen(rootLocationOnScreen)
            anchorRect.offset(rootLocationOnScreen[0], rootLocationOnScreen[1])
            rootRect.offset(rootLocationOnScreen[0], rootLocationOnScreen[1])

            screenRect.left = Math.max(screenRect.left, rootRect.left)
            screenRect.top = Math.max(screenRect.top, rootRect.top)
            screenRect.right = Math.min(screenRect.right, rootRect.right)
            screenRect.bottom = Math.min(screenRect.bottom, rootRect.bottom)

            // The order matters: measuring sets the width and height that positioning reads, and
            // positioning must run before the pivot. If there is no room, show returns before
            // contentView is set.
            computeWindowOffset()
            measureContentSize()

            calculatePosition()
            if (!hasVerticalRoom || !hasHorizontalRoom) {
                return
            }

            contentView = containerView
            computePivot()
            startShowAnimation()
            showAtLocation(anchorView, 0, popupPosition.x, popupPosition.y)

            if (showListener != null) {
                showListener!!.popListShow()
            }
        }
    }

    interface OnItemSelectedListener {

        fun onSelected(adapter: DefaultAdapter, position: Int)
    }

    /**
     * popListShow runs after each show that actually displays the popup.
     */
    interface OnPopListShowListener {

        fun popListShow()
    }

    companion object
}
