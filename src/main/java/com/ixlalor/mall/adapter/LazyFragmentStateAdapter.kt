/*
 * Adds lazy loading to a ViewPager2 fragment adapter. Once attached, it asks the fragment of each
 * newly selected page to run its lazy load. After the first layout pass it does the same for the
 * current page, and for page 2 when enough pages are kept offscreen. Fragments are looked up
 * through the activity's fragment manager by the tag the adapter gives them, and only those
 * implementing ILazyHandler are loaded. Subclasses still supply the pages themselves.
 */
package com.ixlalor.mall.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.heytap.store.base.core.lazy.ILazyHandler

@Suppress("DEPRECATION")
abstract class LazyFragmentStateAdapter constructor(
    private var activity: FragmentActivity,
    private var viewPager: ViewPager2
) : FragmentStateAdapter(activity) {


    private fun createPageChangeCallback(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                lazyLoadFragment(position)
            }
        }
    }

    private fun registerPageCallbackAndPreload() {
        // Posting waits until the pager has laid out and attached its first fragments, so the tag
        // lookup can find them.
        viewPager.post {
            lazyLoadFragment(viewPager.currentItem)
            // 预加载
            if (viewPager.offscreenPageLimit >= 3) {
                // Position 2 is loaded ahead only when the pager keeps at least three pages
                // offscreen.
                lazyLoadFragment(2)
            }
        }
    }

    private fun lazyLoadFragment(position: Int) {
        // FragmentStateAdapter 默认以 "f" + 位置 作为 Fragment 的 tag
        val fragment = activity.supportFragmentManager.findFragmentByTag("f$position")
        // Fragments that are not created yet, or do not implement ILazyHandler, are skipped; a
        // later page selection tries again.
        if (fragment is ILazyHandler) {
            fragment.getLazyHelper().lazyLoad()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        viewPager.registerOnPageChangeCallback(createPageChangeCallback())
        registerPageCallbackAndPreload()
    }
}
