/*
 * Holds what a TabLayout reads when it builds and drives its tabs: the tab views, two animation
 * switches and two listeners. Each setter returns this same model, so the calls can be chained.
 * Only these setters can change the properties, except tabViews, whose list is itself mutable.
 */
package com.ixlalor.store.base.component.tab.model

import android.view.View
import com.ixlalor.store.base.component.tab.callback.OnTabChooseListener
import com.ixlalor.store.base.component.tab.callback.OnTabSelectedChangeListener

/**
 * TabLayout的配置：tab视图、动画开关和监听，链式设置
 */
class TabModel {

    /**
     * The order of this list gives each tab its position in TabLayout's callbacks.
     */
    val tabViews: MutableList<View> = mutableListOf()

    /** 切换选中tab时是否做动画 */
    var needAnim: Boolean = true
        private set

    /** 点击tab时是否做缩放动画 */
    var enableClickAnim: Boolean = false
        private set

    var chooseListener: OnTabChooseListener? = null
        private set

    var selectedChangeListener: OnTabSelectedChangeListener? = null
        private set

    /**
     * Appends rather than replaces, so calling it twice keeps the earlier views in front.
     */
    fun addTabViews(views: List<View>): TabModel {
        tabViews.addAll(views)
        return this
    }

    fun setNeedAnim(needAnim: Boolean): TabModel {
        this.needAnim = needAnim
        return this
    }

    fun setEnableClickAnim(enable: Boolean): TabModel {
        enableClickAnim = enable
        return this
    }

    fun setChooseListener(listener: OnTabChooseListener?): TabModel {
        chooseListener = listener
        return this
    }

    fun setSelectedChangeListener(listener: OnTabSelectedChangeListener?): TabModel {
        selectedChangeListener = listener
        return this
    }
}
