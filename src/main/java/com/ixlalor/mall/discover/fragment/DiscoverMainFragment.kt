/*
 * Hosts two swipeable pages under a tab bar: the discover feed at position 0 and reviews at
 * position 1. When the base class shows content, initPager adds the tab listener, sets a
 * FragmentStateAdapter on the pager and links tabs to pages with TabLayoutMediator. Each tab gets
 * a custom view built from its title and two colors. The title is also stored as the tab's tag,
 * which the selection listener reads to log a navigation event.
 */
package com.ixlalor.mall.discover.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.databinding.DiscoverMainFragmentLayoutBinding
import com.ixlalor.store.base.component.categorynavigation.CategoryNavigationEntity
import com.ixlalor.store.base.component.categorynavigation.CustomNavigationTabView

class DiscoverMainFragment : StoreBaseFragment<EmptyBaseVModel, DiscoverMainFragmentLayoutBinding>() {

    private val layoutResId: Int = R.layout.discover_main_fragment_layout

    /**
     * Returned from getNeedLoadingView, and it stays false.
     */
    private var needLoadingView: Boolean = false

    private var tabLayout : TabLayout? = null

    private var viewPager : ViewPager2? = null

    private fun initPager() {
        // Runs first because the mediator below needs tabLayout, which initTabLayout assigns.
        initTabLayout()
        viewPager = binding?.viewPager
        viewPager?.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                // Fixed at two pages. createFragment and getTabTitle both map position 0 to
                // discover and any other position to reviews.
                return 2
            }

            // A new child on every call: the adapter adds each fragment it is given.
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    DiscoverFragment()
                } else {
                    ReviewFragment()
                }
            }
        }
        // If either the tab bar or the pager is null, the tabs are never linked to the pages.
        tabLayout?.let {
            viewPager?.let { pager ->
                TabLayoutMediator(it, pager,
                    TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                        context?.apply {
                            // Runs once per tab when the mediator attaches. If the fragment has no
                            // context at that point, the tab gets no custom view and no tag.
                            tab.setCustomView(
                                CustomNavigationTabView(this).apply{
                                    setData(
                                        CategoryNavigationEntity(
                                            getTabTitle(position),
                                            getColor(R.color.color_D9000000),
                                            getColor(R.color.color_8C000000),
                                        ""
                                        )
                                    )
                                }
                            )
                            // This tag is what onTabSelected sends as nav_name.
                            tab.tag = getTabTitle(position)
                        }
                    }
                ).attach()
            }
        }
    }

    /**
     * requireContext throws when the fragment has no context, but here it is only reached inside
     * the mediator's non-null context block.
     */
    private fun getTabTitle(position : Int): String {
        return if(position == 0){
            requireContext().getString(R.string.str_discover)
        }else{
            requireContext().getString(R.string.str_discover_reviews)
        }
    }

    private fun initTabLayout() {
        tabLayout = binding?.tabLayout
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A tab without a tag logs an empty nav_name.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                //tracker
                AnalyticsHelper.onEvent(
                    "Top_navigation",
                    mapOf(
                        "current_screen" to "Discover",
                        "nav_name" to (tab?.tag?.toString() ?: "")
                    )
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun createViewModel(): EmptyBaseVModel {
        return EmptyBaseVModel()
    }

    override fun getNeedLoadingView(): Boolean {
        return needLoadingView
    }

    /**
     * Pager setup happens only here, after the base class has shown the content view.
     */
    override fun showFragmentContentView() {
        super.showFragmentContentView()
        initPager()
    }

    companion object {
    }


}
