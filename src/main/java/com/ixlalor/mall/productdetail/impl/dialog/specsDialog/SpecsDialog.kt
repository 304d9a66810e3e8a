/*
 * Builds a bottom dialog that pages through spec and highlight views, with one page per recognised
 * tab entry and a custom-styled tab strip. initView binds the SpecsDialogEntity and wires the tab
 * listener, adapter and close button. It then calls setupTabs, which turns tabList into pager
 * items and links tabs to pages with TabLayoutMediator. The mediator callback stores each tab's
 * title in its tag, and the selection listener reads that tag to send an analytics event.
 * tabLayout and viewPager must be set before setupTabs runs.
 */
package com.ixlalor.mall.productdetail.impl.dialog.specsDialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.heytap.store.base.core.R as IR
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.DialogSpecsLayoutBinding
import com.ixlalor.store.base.component.categorynavigation.CategoryNavigationEntity
import com.ixlalor.store.base.component.categorynavigation.CustomNavigationTabView
import io.core.ui.dialog.StoreBaseDialog

class SpecsDialog(context: Context, private val dialogEntity: SpecsDialogEntity) :
    StoreBaseDialog<DialogSpecsLayoutBinding>(context, IR.style.Dialog_Bottom) {
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    override fun getLayoutId(): Int =
            R.layout.dialog_specs_layout
    private val adapter = SpecsViewPagerAdapter()

    private val heightLazy by lazy { defaultHeight() }
    private val widthLazy by lazy { defaultWidth() }
    override fun getHeight(): Int {
        return heightLazy
    }

    override fun getWidth(): Int {
        return widthLazy
    }

    /**
     * Sends a Product_specs event. Its screen name joins the localized page name and the dialog
     * title with " + ", and its button name is the tab title.
     */
    private fun trackTabClick(title: String) {
        AnalyticsHelper.onEvent(
            "Product_specs", mapOf(
                "current_screen" to ResourcesUtils.getString(R.string.str_product_details_page) + " + " + this.dialogEntity.title,
                "button_name" to title
            )
        )
    }

    /**
     * Tab entries whose type matches neither SpecsDialogTab value get no page, so pageTabIndices
     * maps page positions back to tabList. Example: types [Highlights, Other, Specs] give pages
     * [highlight, specs] and indices [0, 2], so page 1 takes its title from tabList[2]. Duplicate
     * types produce duplicate pages that share one model, and an empty tabList yields no pages or
     * tabs.
     */
    private fun setupTabs() {
        val viewPagerEntities = arrayListOf<SpecsViewPagerEntity>()
        // tabList index of the entry behind each page, in page order.
        val pageTabIndices = arrayListOf<Int>()
        for (index in dialogEntity.tabList.indices) {
            when (dialogEntity.tabList[index].type) {
                SpecsDialogTab.SPECS.type -> {
                    // 0 and 1 are the itemViewType values declared by SpecsDialogSpecsProvider and
                    // SpecsDialogHighlightProvider.
                    val pagerEntity = SpecsViewPagerEntity(0)
                    pagerEntity.model = dialogEntity.specsEntity
                    viewPagerEntities.add(pagerEntity)
                    pageTabIndices.add(index)
                }
                SpecsDialogTab.HIGHLINFHTS.type -> {
                    val pagerEntity = SpecsViewPagerEntity(1)
                    pagerEntity.model = dialogEntity.highlightEntity
                    viewPagerEntities.add(pagerEntity)
                    pageTabIndices.add(index)
                }
            }
        }
        adapter.setList(viewPagerEntities)

        // 配置TabLayoutMediator
        TabLayoutMediator(tabLayout!!, viewPager!!, { tab, position ->
            // 设置Tab的标题
            val dialogContext = context!!
            val tabView = CustomNavigationTabView(dialogContext)

            // Titles are read from the tabList entry that produced the page at this position.
            val text = if (dialogEntity.tabList.size > 0) dialogEntity.tabList[pageTabIndices[position]].text else ""
            // Selected and unselected title colors, passed to the custom tab view.
            val tabTextColorFocus =
                dialogContext.getColor(com.ixlalor.store.base.component.R.color.color_d9000000)
            val tabTextColorDefault =
                dialogContext.getColor(com.ixlalor.store.base.component.R.color.color_8c000000)
            val tabEntity =
                CategoryNavigationEntity(text, tabTextColorFocus, tabTextColorDefault, "")
            tabView.setData(tabEntity)
            tab.customView = tabView
            // The selection listener in initView reads this tag back as a String.
            tab.tag = text
        }).attach()


    }

    override fun initView() {
        window?.setGravity(Gravity.BOTTOM)
        binding.setE(dialogEntity)
        tabLayout = binding.tabLayout
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tag is set in setupTabs' mediator callback before each tab is added.
                val title = tab?.tag as String
                trackTabClick(title)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        viewPager = binding.specsViewPager
        // The adapter must be on the pager before setupTabs attaches TabLayoutMediator, which
        // requires one.
        viewPager?.adapter = adapter
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        setupTabs()
        // Pushes the bound entity into the views now rather than on the next frame.
        binding.executePendingBindings()
    }

    companion object {
        private fun defaultWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
        private fun defaultHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT
    }
}
