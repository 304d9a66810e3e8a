package com.heytap.store.platform.imagepicker.gallerypager

import android.view.View
import android.view.ViewGroup

/**
 * Supplies indicator views by position. Highlight and restore do nothing by default, so subclasses
 * override only the states they style.
 */
abstract class IndicatorBaseAdapter<Q : View> {
    /**
     * 获取布局item的总数
     *
     * @return item总数
     */
    abstract val count: Int


    /**
     * 根据当前位置获取View的对象
     *
     * @param position 当前位置
     * @return 当前View对象
     */
    abstract fun getView(position: Int, parent: ViewGroup?): Q

    /**
     * 高亮当前tag
     *
     * @param indicatorView 当前View对象
     */
    open fun highLightIndicator(indicatorView: Q) {}

    /**
     * 取消高亮tag
     *
     * @param indicatorView 当前View对象
     */
    open fun restoreIndicator(indicatorView: Q) {}

}
