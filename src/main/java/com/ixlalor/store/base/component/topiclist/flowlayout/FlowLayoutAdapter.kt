package com.ixlalor.store.base.component.topiclist.flowlayout

import android.content.Context
import android.util.Log
import android.view.View
import java.util.ArrayList

/**
 * - description:标签适配器基类
 */
abstract class FlowLayoutAdapter {
    private var flowLayout: FlowLayout? = null
    /**
     * The live list itself, so callers edit the adapter's state directly.
     */
    var items: MutableList<Any?> = ArrayList()

    /**
     * 获取标签总数
     */
    abstract fun getItemCount(): Int

    /**
     * 修改标签内容
     */
    abstract fun bindView(position :Int, view: View?, context: Context)

    /**
     * 创建View 相当于 onCreateViewHolder
     */
    abstract fun createView(context: Context, flowLayout: FlowLayout, position: Int): View


    fun notifyChange(){
        Log.d("flowLayout","------------notifyChange--------------")
        // Before setFlowLayout is called, or after it is passed null, this does nothing.
        flowLayout?.notifyDataChanged()
    }

    fun setFlowLayout(flowLayout: FlowLayout?) {
        this.flowLayout = flowLayout
    }
}
