/*
 * Base frame for topic lists. Subclasses build their views in initView, set defaults in initData
 * and then receive content through setData.
 */
package com.ixlalor.store.base.component.topiclist

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class TopicListBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    var entity = TopicListEntity()

    /**
     * These calls run while the base class is being constructed, before any subclass property
     * initializers have run.
     */
    init {
        initView()
        initData()
    }

    abstract fun initView()
    abstract fun initData()
    abstract fun setData(data: TopicListEntity)
}
