/*
 * Shows a full-width drop-down popup that lists filter groups and their options in a two-column
 * grid, tracks which options the user taps, and on confirm passes the chosen option codes and a
 * readable summary to onConfirm. Construction inflates the layout and fills the adapter.
 * showAsDropDown sizes the window to the space below the anchor and grows the content panel. Each
 * dismiss first shrinks and fades the panel, and the window closes only when that animation ends.
 * Selection state lives both in each option's isSelected flag and in selectedOptions, and the
 * toggle methods keep the two in step.
 */
package com.ixlalor.mall.store

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.platform.tools.SizeUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.ixlalor.mall.store.adapter.AccessoryFilterAdapter
import com.ixlalor.mall.store.adapter.ActionOptionListener
import com.ixlalor.mall.store.api.response.AccessoryFilterOptionResponse
import com.ixlalor.mall.store.api.response.AccessoryFilterRequest
import com.ixlalor.mall.store.api.response.AccessoryFilterResponse

/**
 * The options inside filters are changed in place: setupRecyclerView overwrites their multi-select
 * flag, groupType and isSelected.
 */
class StoreFilterWindow(private val context: Context, private val filters: List<AccessoryFilterResponse>, private val onConfirm: (List<AccessoryFilterRequest>, String) -> Unit) :
    PopupWindow(context) {

    private var recyclerView: RecyclerView? = null
    private var adapter: AccessoryFilterAdapter? = null
    /**
     * Holds the options the user has turned on, in tap order. Each toggle updates this list and
     * the option's isSelected together, so a single-select group has at most one entry here.
     */
    private val selectedOptions: ArrayList<AccessoryFilterOptionResponse> = arrayListOf()
    /**
     * Rebuilt on each confirm. onConfirm receives this same list object, so a later confirm clears
     * and refills what the caller was given.
     */
    private val selectedRequests: ArrayList<AccessoryFilterRequest> = arrayListOf()
    /**
     * Set by the first dismiss call, so that the second call, made when the collapse animation
     * ends, reaches super.dismiss. showAsDropDown resets it.
     */
    private var dismissing = false

    /**
     * Writes each frame's value into the content panel's height. With fade on, alpha follows the
     * height fraction, so a frame at half of EXPAND_HEIGHT gives alpha 0.5. With fade off, alpha
     * stays at 1.
     */
    private fun createHeightAnimator(start: Int, end: Int, fade: Boolean): ValueAnimator {
        return ValueAnimator.ofInt(start, end).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                setContentHeight(value)
                if (fade) {
                    setContentAlpha((value - COLLAPSED_HEIGHT) / HEIGHT_RANGE.toFloat())
                } else {
                    setContentAlpha(1f)
                }
            }
            duration = 300
        }
    }


    /**
     * Calling dismiss from onAnimationEnd re-enters dismiss with dismissing already true, which
     * closes the window.
     */
    private fun animateDismiss() {
        val animator = createHeightAnimator(EXPAND_HEIGHT, COLLAPSED_HEIGHT, true)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                dismiss()
            }
        })
        animator.start()
    }

    /**
     * For each group, in filters order, collects the optCodes of selected options with that
     * groupType, in tap order. Only groups with at least one code are kept: picking Red then Black
     * gives one request holding both codes, and untouched groups send nothing.
     */
    private fun buildFilterRequests() {
        selectedRequests.clear()
        filters.forEach {
            val request = AccessoryFilterRequest(groupType = it.groupType)
            selectedOptions.forEach { option ->
                if (it.groupType == option.groupType) {
                    if (option.isSelected) {
                        request.filterOptions.add(option.optCode)
                    }
                }
            }
            if (request.filterOptions.isNotEmpty()) {
                selectedRequests.add(request)
            }
        }
    }

    /**
     * Joins option names across all groups in tap order, separated by "/ ", so Red then Case gives
     * "Red/ Case". The early empty-string return also keeps subList from running on an empty list.
     */
    private fun getSelectedSummary(): String {
        val builder = StringBuilder()
        if (selectedOptions.isEmpty()) return ""
        builder.append(selectedOptions[0].optName)
        selectedOptions.subList(1, selectedOptions.size)
            .asSequence()
            .forEach {
                builder.append("/ ")
                builder.append(it.optName)
            }
        return builder.toString()
    }

    /**
     * Runs once, from init. A tap on the full-screen root closes the window and the action button
     * confirms. setupRecyclerView must come after contentView is set, because it looks up the list
     * inside it.
     */
    private fun setupContent() {
        contentView = View.inflate(context, R.layout.window_accessory_filter, null)
        contentView.findViewById<View>(R.id.rly_root).setOnClickListener {
            close()
        }
        contentView.findViewById<View>(R.id.btn_action).setOnClickListener {
            confirm()
        }

        // The MATCH_PARENT height is only a starting value; updateHeightForAnchor replaces it
        // before each show.
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.animationStyle = com.heytap.store.base.core.R.style.Animation_Window_Fade
        this.isOutsideTouchable = true
        this.isFocusable = true
        this.setBackgroundDrawable(AnimationDrawable())

        setupRecyclerView()
    }

    /**
     * While the adapter is still null, every position gets a single span.
     */
    private fun createSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Group titles take the full row, options share it
                if (adapter == null || adapter?.getData()?.get(position) is AccessoryFilterOptionResponse) {
                    return 1
                }
                return 2
            }
        }
    }

    private fun setupRecyclerView() {
        recyclerView = contentView.findViewById(R.id.recycler_view)
        val layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        layoutManager.spanSizeLookup = createSpanSizeLookup()
        recyclerView?.layoutManager = layoutManager
        adapter = AccessoryFilterAdapter()
        adapter?.setOptionListener(object : ActionOptionListener {

            override fun optionSelected(option: AccessoryFilterOptionResponse) {
                toggleOption(option)
            }
        })
        recyclerView?.adapter = adapter
        // Each group name is followed by its options, and the adapter tells the two apart by type.
        // Every option is stamped with its group's flag and groupType and reset to unselected,
        // because the toggle and request code compare groupType and read these fields.
        val adapterItems = arrayListOf<Any>()
        filters.asSequence()
            .forEach { filter ->
                adapterItems.add(filter.groupName)
                filter.filterOptions.asSequence()
                    .forEach {
                        it.isMultiSelect = filter.isGroupMutilSelect
                        it.groupType = filter.groupType
                        it.isSelected = false
                        adapterItems.add(it)
                    }
            }

        adapter?.replaceItems(adapterItems)

    }

    /**
     * Called from the adapter's click listener, before the adapter redraws the tapped row.
     */
    private fun toggleOption(option: AccessoryFilterOptionResponse) {
        if (option.isMultiSelect) {
            toggleMultiSelect(option)
        } else {
            toggleSingleSelect(option)
        }
    }

    private fun toggleMultiSelect(option: AccessoryFilterOptionResponse) {
        if (option.isSelected) {
            selectedOptions.remove(option)
        } else {
            selectedOptions.add(option)
        }
        option.isSelected = !option.isSelected
    }

    /**
     * Tapping the selected option clears it. Tapping another option first unselects and drops the
     * one already selected in the same group, then selects the new one: picking Blue while Red is
     * chosen leaves only Blue.
     */
    private fun toggleSingleSelect(option: AccessoryFilterOptionResponse) {
        if (option.isSelected) {
            option.isSelected = false
            selectedOptions.remove(option)
        } else {
            var selectedItem: AccessoryFilterOptionResponse? = null
            for (selected in selectedOptions) {
                if (selected.groupType == option.groupType) {
                    if (selected.isSelected) {
                        selectedItem = selected
                        break
                    }
                }

            }
            if (selectedItem != null) {
                selectedOptions.remove(selectedItem)
                selectedItem?.isSelected = false
            }
            selectedOptions.add(option)
            option.isSelected = true
        }
    }

    private fun getContentLayout(): View {
        return contentView.findViewById(R.id.lly_content)
    }


    private fun setContentAlpha(alpha: Float) {
        getContentLayout().alpha = alpha
    }

    /**
     * Assigning layoutParams back to the view is what makes it lay out again at the new height.
     */
    private fun setContentHeight(height: Int) {
        val params = getContentLayout().layoutParams
        params.height = height
        getContentLayout().layoutParams = params
    }

    private fun animateIn() {
        createHeightAnimator(COLLAPSED_HEIGHT, EXPAND_HEIGHT, false).start()
    }

    /**
     * Routes each dismiss through the collapse animation. A second call while the animation still
     * runs closes the window at once.
     */
    override fun dismiss() {
        if (dismissing) {
            super.dismiss()
        } else {
            dismissing = true
            animateDismiss()
        }
    }

    fun close() {
        dismiss()
    }

    /**
     * The requests and summary are built before onConfirm runs, and the callback fires before the
     * collapse starts.
     */
    fun confirm() {
        buildFilterRequests()
        val summary = getSelectedSummary()
        onConfirm.invoke(selectedRequests, summary)
        dismiss()
    }

    /**
     * The height is the screen height minus the anchor's visible bottom, less the navigation bar
     * when its background view is visible: 2400 - 400 gives 2000, or 1870 with a 130 px bar. The
     * cast requires an Activity context.
     */
    private fun updateHeightForAnchor(anchor: View) {
        val rect = Rect()
        anchor.getGlobalVisibleRect(rect)
        val height = DeviceUtils.getScreenHeight() - rect.bottom
        val navigationBarView = (context as Activity).findViewById<View?>(android.R.id.navigationBarBackground)
        this.height = if (navigationBarView != null && navigationBarView.visibility == View.VISIBLE) {
            height - SystemUIUtils.getNavigationBarHeight()
        } else {
            height
        }
    }

    /**
     * The height is set before super shows the window. dismissing is cleared so a later dismiss
     * animates again, and the panel grows from COLLAPSED_HEIGHT.
     */
    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        updateHeightForAnchor(anchor)
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        dismissing = false
        animateIn()
    }

    /**
     * These pixel sizes are resolved once, when the class is first used; HEIGHT_RANGE is the
     * divisor for the fade alpha.
     */
    companion object {
        private val EXPAND_HEIGHT = SizeUtils.dp2px(610F)
        private val COLLAPSED_HEIGHT = SizeUtils.dp2px(0F)
        private val HEIGHT_RANGE = EXPAND_HEIGHT - COLLAPSED_HEIGHT
    }

    init {
        setupContent()
    }
}
