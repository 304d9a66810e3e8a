/*
 * Shows the category page's modules in a RecyclerView. Each module's layout resource from
 * ModuleType is used as its view type, and ModuleType binds the data into the inflated root.
 * setModules drops modules that have no layout and publishes a copy of the list to the companion's
 * categoryList. Binding position 0 records its view and data as the splash animation target, and
 * each bound view is added once to a shared list. The companion state is static, so all adapter
 * instances share it, and it stays until release clears it.
 */
package com.ixlalor.mall.store.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.mall.store.api.response.ModuleResponse
import com.ixlalor.mall.store.helper.ModuleType
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 首页分类页的模块列表：每个模块按ModuleType选布局（布局根视图即组件视图），再由ModuleType绑定数据。
 * 第一个模块的视图和数据缓存在伴生对象里，供启动页结束时的过渡动画使用。
 */
class CategoryAdapter(private val pageName: String) : RecyclerView.Adapter<CategoryAdapter.ModuleViewHolder>() {

    private val modules = ArrayList<ModuleResponse>()

    private var refreshLayout: SmartRefreshLayout? = null

    class ModuleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setRefreshLayout(layout: SmartRefreshLayout?) {
        refreshLayout = layout
    }

    /** Shows [list]; modules without a layout for this app are dropped. */
    @SuppressLint("NotifyDataSetChanged")
    fun setModules(list: List<ModuleResponse>) {
        modules.clear()
        // Modules whose layout resolves to INVALID_LAYOUT_RES_ID are dropped here, so
        // getItemViewType never returns that value for a shown row; for example, an input of three
        // modules with one unknown type shows two rows.
        list.filterTo(modules) { ModuleType.layoutResId(it) != ModuleType.INVALID_LAYOUT_RES_ID }
        // A separate copy, so later clear() calls on modules leave the companion's list unchanged.
        categoryList = ArrayList(modules)
        notifyDataSetChanged()
    }

    fun setNewData(list: List<ModuleResponse>) = setModules(list)

    fun getModules(): List<ModuleResponse> = modules

    override fun getItemCount(): Int = modules.size

    /**
     * The view type is the layout resource id itself, which onCreateViewHolder inflates directly.
     */
    override fun getItemViewType(position: Int): Int = ModuleType.layoutResId(modules[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return ModuleViewHolder(view)
    }

    override fun onBindViewHolder(holder: ModuleViewHolder, position: Int) {
        val module = modules[position]
        ModuleType.bindData(module, holder.itemView, pageName, modules, this)
        // Only the view bound at position 0 becomes the animation target; when a recycled holder
        // is bound again at position 0, it replaces the earlier target.
        if (position == 0) {
            animationTargetView = holder.itemView
            animationTargetData = module
            setFirstView(holder.itemView)
        }
        // Callers of getViews must lock the same list; the contains check keeps a recycled view
        // from being added twice.
        synchronized(cachedViews) {
            if (!cachedViews.contains(holder.itemView)) cachedViews.add(holder.itemView)
        }
    }

    /** Drops the data and the views kept for the splash animation. */
    @SuppressLint("NotifyDataSetChanged")
    fun release() {
        modules.clear()
        refreshLayout = null
        // Passing null also clears animationTargetData, because setAnchorView drops the data when
        // the view is null.
        setAnchorView(null)
        synchronized(cachedViews) { cachedViews.clear() }
        setFirstView(null)
        notifyDataSetChanged()
    }

    companion object {
        /** View of the first module, the target of the splash exit animation. */
        @JvmStatic
        var animationTargetView: View? = null

        /** Data of the first module. */
        @JvmStatic
        var animationTargetData: ModuleResponse? = null

        /** Modules last shown by an adapter. */
        @JvmStatic
        var categoryList: List<ModuleResponse>? = null

        /** True while the splash screen is over the home page. */
        @JvmStatic
        var isSplashShowing: Boolean = false

        private val cachedViews = ArrayList<View>()
        private var firstView: View? = null
        private var recyclerView: RecyclerView? = null

        @JvmStatic
        fun isSplash(showing: Boolean) {
            isSplashShowing = showing
        }

        @JvmStatic
        fun attachRecyclerView(view: RecyclerView?) {
            recyclerView = view
        }

        @JvmStatic
        fun cachedView(): View? = animationTargetView

        @JvmStatic
        fun cachedTitle(): String? = animationTargetData?.let { it.mainTitle ?: it.moduleId }

        @JvmStatic
        fun cachedItems(): List<ModuleResponse> = categoryList ?: emptyList()

        @JvmStatic
        fun setAnchorView(view: View?) {
            animationTargetView = view
            if (view == null) animationTargetData = null
        }

        /** Module views bound so far, in bind order; lock on the list while reading it. */
        @JvmStatic
        fun getViews(): MutableList<View> = cachedViews

        @JvmStatic
        fun setFirstView(view: View?) {
            firstView = view
        }

        @JvmStatic
        fun getFirstView(): View? = firstView
    }
}
