/*
 * Horizontal bar that gives each tab view of a TabModel an equal share of the width and tracks one
 * selected index. A click goes through onTabClick, which may play a scale animation and lets the
 * choose listener veto the switch before calling selectTab. onPageSelected goes straight to
 * selectTab. selectTab alone updates selectedPosition, the views' selected state and the
 * selected-change listener. Until setTabModel has run, every click and page change is ignored.
 */
package com.ixlalor.store.base.component.tab.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.ixlalor.store.base.component.tab.model.TabModel

/**
 * 底部tab栏：按TabModel的tab视图等分排列，点击时先问isSwitchTab，再回调onChooseTab并切换选中状态
 */
class TabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var tabModel: TabModel? = null

    /** 当前选中的tab，-1为未选中 */
    var selectedPosition: Int = -1
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setTabModel(model: TabModel) {
        tabModel = model
        removeAllViews()
        selectedPosition = -1
        // Each tab is detached from any former parent first, since a view that still has a parent
        // cannot be added again. Width 0 with weight 1 splits the bar evenly.
        model.tabViews.forEachIndexed { index, tabView ->
            (tabView.parent as? android.view.ViewGroup)?.removeView(tabView)
            addView(tabView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            // index is captured per tab, so a click reports that tab's position in tabViews.
            tabView.setOnClickListener { onTabClick(index, it) }
        }
    }

    private fun onTabClick(position: Int, view: View) {
        val model = tabModel ?: return
        if (model.enableClickAnim) {
            view.animate().cancel()
            view.scaleX = CLICK_SCALE
            view.scaleY = CLICK_SCALE
            view.animate().scaleX(1f).scaleY(1f).setDuration(CLICK_ANIM_DURATION).start()
        }
        val listener = model.chooseListener
        // With no listener every click switches. With one, a false from isSwitchTab stops both
        // onChooseTab and the selection.
        if (listener != null && !listener.isSwitchTab(position)) return
        listener?.onChooseTab(position)
        selectTab(position)
    }

    /**
     * ViewPager页面切换后同步tab选中状态，不回调onChooseTab
     */
    fun onPageSelected(position: Int) {
        selectTab(position)
    }

    private fun selectTab(position: Int) {
        val model = tabModel ?: return
        // Out-of-range positions and a repeat of the current tab do nothing, so no listener hears
        // a repeat. With 4 tabs, for example, position 4 or -1 is ignored.
        if (position < 0 || position >= model.tabViews.size || position == selectedPosition) return
        val old = selectedPosition
        selectedPosition = position
        model.tabViews.forEachIndexed { index, view -> view.isSelected = index == position }
        // old is -1 after setTabModel, so the first selection reports no unselect.
        if (old >= 0) {
            model.selectedChangeListener?.onTabUnSelected(old)
        }
        model.selectedChangeListener?.onTabSelected(position)
        if (model.needAnim) {
            val view = model.tabViews[position]
            view.alpha = 0.6f
            view.animate().alpha(1f).setDuration(CLICK_ANIM_DURATION).start()
        }
    }

    private companion object {
        const val CLICK_SCALE = 0.9f
        const val CLICK_ANIM_DURATION = 150L
    }
}
