/*
 * Keeps a NearTabLayout and a ViewPager2 in step. populateTabs builds one tab per adapter item,
 * and the adapter observer rebuilds all tabs on every data change. When the pager scrolls, the
 * page-change callback moves the tab indicator and selects the matching tab. When the user taps a
 * tab, the pager's inner RecyclerView is scrolled smoothly under a fake drag, and the page
 * callback skips its work while that drag lasts. Indicator moves and selections go through two
 * NearTabLayout methods that the static block looks up once by reflection.
 */
package com.heytap.nearx.uikit.design.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.heytap.nearx.uikit.widget.NearTabLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * A mediator to link a TabLayout with a ViewPager2. The mediator will synchronize the ViewPager2's position with the
 * selected tab when a tab is selected, and the TabLayout's scroll position and selected tab when the ViewPager2
 * changes position.
 */
public final class NearTabLayoutMediator {

    private NearTabLayout tabLayout;

    private ViewPager2 viewPager;

    private RecyclerView.Adapter adapter;

    private int tabStyle;

    /**
     * Chooses which tabs get tabStyle in populateTabs: 1 styles only the tab at targetPosition, 2
     * styles every tab, and any other value, including the default 0, styles none.
     */
    private int configMode;

    private int targetPosition;
    private OnConfigureTabCallback callback;

    /**
     * Looked up once when the class loads and shared by all instances, like selectTabMethod.
     */
    private static Method setScrollPositionMethod;

    private static Method selectTabMethod;

    /**
     * The adapter is taken from the pager here, so it must be set on the pager first.
     */
    public NearTabLayoutMediator(@NonNull NearTabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull OnConfigureTabCallback callback) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        // The adapter is read only once, so an adapter set on the pager later is never seen by
        // populateTabs; with a null adapter populateTabs only clears the tabs.
        this.adapter = viewPager.getAdapter();
        this.callback = callback;
    }

    // Resolves NearTabLayout's non-public scroll and select methods by reflection.
    static {
        try {
            // If either method is missing, the static block throws, so the class fails to
            // initialise instead of failing on first use.
            setScrollPositionMethod =
                    NearTabLayout.class.getDeclaredMethod("setScrollPosition", new Class[]{Integer.TYPE, Float.TYPE, Boolean.TYPE, Boolean.TYPE});
            setScrollPositionMethod.setAccessible(true);
            selectTabMethod = NearTabLayout.class.getDeclaredMethod("selectTab", new Class[]{NearTabLayout.Tab.class, Boolean.TYPE});
            selectTabMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Can't reflect into method TabLayout.setScrollPosition(int, float, boolean, boolean)");
        }
    }

    /**
     * Calls NearTabLayout's selectTab(Tab, boolean) by reflection; any exception from the call,
     * including one thrown inside the target method, comes back as an IllegalStateException naming
     * the method.
     */
    static void selectTab(NearTabLayout tabLayout, NearTabLayout.Tab tab, boolean updateIndicator) {
        try {
            Method method = selectTabMethod;
            if (method != null) {
                method.invoke(tabLayout, new Object[]{tab, updateIndicator});
            } else {
                methodNotFound("TabLayout.selectTab(TabLayout.Tab, boolean)");
            }
        } catch (Exception e) {
            invokeFailed("TabLayout.selectTab(TabLayout.Tab, boolean)");
        }
    }

    /**
     * Uses the same reflective call and error wrapping as selectTab; the two flags are passed
     * through unchanged, and onPageScrolled derives them from the scroll-state history.
     */
    static void setScrollPosition(NearTabLayout tabLayout, int position, float positionOffset, boolean updateSelectedText, boolean updateIndicator) {
        try {
            Method method;
            method = setScrollPositionMethod;
            if (method != null) {
                method.invoke(tabLayout, new Object[]{position, positionOffset, updateSelectedText, updateIndicator});
            } else {
                methodNotFound("TabLayout.setScrollPosition(int, float, boolean, boolean)");
            }
        } catch (Exception e) {
            invokeFailed("TabLayout.setScrollPosition(int, float, boolean, boolean)");
        }
    }

    private static void invokeFailed(String s) {
        throw new IllegalStateException((new StringBuilder("Couldn't invoke method ")).append(s).toString());
    }

    private static void methodNotFound(String s) {
        throw new IllegalStateException((new StringBuilder("Method ")).append(s).append(" not found").toString());
    }

    /**
     * Discards and recreates every tab, so each adapter notification costs a full rebuild. After
     * adding the tabs, it selects the tab for the pager's current item only if a different tab is
     * selected, e.g. with the pager on item 2 and tab 0 selected after the rebuild, tab 2 gets
     * selected.
     */
    void populateTabs() {
        tabLayout.removeAllTabs();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                NearTabLayout.Tab tab = tabLayout.newTab();
                if (configMode == 1) {
                    if (targetPosition == i) {
                        tab.setStyle(tabStyle);
                    }
                } else if (configMode == 2) {
                    tab.setStyle(tabStyle);
                }
                // The callback runs after the style is applied and before the tab is added, so it
                // can set text or change the style before the tab appears.
                callback.onConfigureTab(tab, i);
                tabLayout.addTab(tab, false);
            }
            // With zero items no tab is selected; getTabAt can return null when the current item
            // is beyond the new tab count, and then the selection is left as it is.
            if (itemCount > 0) {
                int currentItem = viewPager.getCurrentItem();
                NearTabLayout.Tab tabAt = tabLayout.getTabAt(currentItem);
                if (currentItem != tabLayout.getSelectedTabPosition() && tabAt != null) {
                    tabAt.select();
                }
            }
        }
    }

    /**
     * A callback interface that must be implemented to set the text and styling of newly created tabs.
     */
    public interface OnConfigureTabCallback {

        void onConfigureTab(@NonNull NearTabLayout.Tab tab, int position);

    }

    /**
     * A ViewPager2.OnPageChangeCallback class which contains the necessary calls back to the provided
     * TabLayout so that the tab position is kept in sync.
     *
     * This class stores WeakReferences to both the TabLayout and ViewPager2, so that they can be garbage collected
     * when TabLayout and ViewPager2 are no longer referenced.
     */
    private static class TabLayoutOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {

        private WeakReference tabLayoutRef;

        private WeakReference viewPagerRef;

        private int previousScrollState;

        private int scrollState;

        @Override
        public void onPageScrollStateChanged(int state) {
            // The previous state lets onPageScrolled tell settling after a drag from settling that
            // started while idle.
            previousScrollState = scrollState;
            scrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            ViewPager2 viewPager2 = (ViewPager2) viewPagerRef.get();
            NearTabLayout tabLayout = (NearTabLayout) tabLayoutRef.get();
            if (tabLayout != null && viewPager2 != null) {
                // Fake drags are started by ViewPagerOnTabSelectedListener after a tab tap;
                // skipping them keeps the tapped tab from being pulled along by the scroll it
                // started.
                if (!viewPager2.isFakeDragging()) {
                    // Both flags stay true except while settling: the text flag stays true when
                    // settling follows a drag, and the indicator flag stays true unless settling
                    // began straight from idle, as with a page change made in code.
                    boolean animated = scrollState != ViewPager2.SCROLL_STATE_SETTLING ||
                            previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING;
                    boolean updateIndicator = scrollState != ViewPager2.SCROLL_STATE_SETTLING ||
                            previousScrollState != ViewPager2.SCROLL_STATE_IDLE;
                    setScrollPosition(tabLayout, position, positionOffset, animated, updateIndicator);
                    // Once a scroll rests exactly on a page (offset 0), the tab for that page is
                    // selected if it is not already.
                    if (positionOffset == 0.0F &&
                            position != tabLayout.getSelectedTabPosition()) {
                        tabLayout.selectTab(tabLayout.getTabAt(position));
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            NearTabLayout tabLayout = (NearTabLayout) tabLayoutRef.get();
            if (tabLayout != null) {
                // Returns when the tab is already selected, or when there are fewer tabs than
                // pages, e.g. before populateTabs has added tabs for new items.
                if (tabLayout.getSelectedTabPosition() == position || position >= tabLayout.getTabCount()) {
                    return;
                }
                boolean updateIndicator;
                // Covers idle and settling-from-idle, the case in which onPageScrolled left the
                // indicator alone, so a page change made in code still moves the indicator.
                updateIndicator = scrollState == ViewPager2.SCROLL_STATE_IDLE
                        || (scrollState == ViewPager2.SCROLL_STATE_SETTLING && previousScrollState == ViewPager2.SCROLL_STATE_IDLE);
                selectTab(tabLayout, tabLayout.getTabAt(position), updateIndicator);
            }
        }

    }

    private static class ViewPagerOnTabSelectedListener implements NearTabLayout.OnTabSelectedListener {

        private ViewPager2 viewPager;

        private Interpolator interpolator;

        /**
         * Output of computeScrollOffsets, reused across calls: index 0 is the horizontal scroll
         * distance in pixels, index 1 the duration in milliseconds.
         */
        private int[] scrollOffsets = new int[2];
        /**
         * Measures from the first visible page: its width plus decorations and margins, and how
         * far its left edge lies from the padded start. Distance is that offset plus one item
         * width for each page between it and the target. Example: page 2 at left 0, width 1080, no
         * decorations or padding, target 4 gives 0 + 2 × 1080 = 2160 px. Both entries stay 0 if no
         * page is visible.
         */
        private void computeScrollOffsets(LinearLayoutManager manager, RecyclerView recyclerView, int position) {

            scrollOffsets[0] = 0;
            scrollOffsets[1] = 0;
            int firstItem = manager.findFirstVisibleItemPosition();
            if (firstItem == -1) {
                return;
            }
            View firstView = manager.findViewByPosition(firstItem);
            if (firstView == null) {
                return;
            }
            int left = manager.getLeftDecorationWidth(firstView);
            int right = manager.getRightDecorationWidth(firstView);
            ViewGroup.LayoutParams layoutParams = firstView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                left += marginLayoutParams.leftMargin;
                right += marginLayoutParams.rightMargin;
            }
            int itemWidth = firstView.getWidth() + left + right;
            // A page partly scrolled off has a negative left, e.g. -300, so reaching the next page
            // needs only -300 + 1080 = 780 px.
            int offsetToCenter = firstView.getLeft() - left - recyclerView.getPaddingLeft();
            // In right-to-left layouts the width is negated, so the distance points the other way.
            if (manager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                itemWidth = -itemWidth;
            }
            int distanceToCenter = offsetToCenter + (position - firstItem) * itemWidth;
            scrollOffsets[0] = distanceToCenter;
            scrollOffsets[1] = computeDuration(Math.abs(distanceToCenter), Math.abs(itemWidth));
        }

        /**
         * Distances up to one item width take 350 ms; up to three widths the time grows linearly
         * from 350 to 650 ms; beyond that it stays at 650 ms. Example: width 1080, distance 2160
         * gives 350 + 2160 / 3240 × 300 = 550 ms.
         */
        private int computeDuration(int distanceToCenter, int itemWidth) {
            int duration;
            if (distanceToCenter <= itemWidth) {
                duration = 350;
            } else {
                int configSmallDuration = 350;
                int configDuration = 650;
                int configDurationMax = 300;
                int distanceMax = itemWidth * 3;
                if (distanceToCenter <= distanceMax) {
                    duration = (int) (configSmallDuration + (float) distanceToCenter / distanceMax * configDurationMax);
                } else {
                    duration = configDuration;
                }
            }
            return duration;
        }

        @Override
        public void onTabSelected(NearTabLayout.Tab tab) {

            // Returns unless the tab reports a selection made by the user.
            if (!tab.isSelectedByUser()) {
                return;
            }
            if (viewPager.getAdapter() == null) {
                return;
            }
            if (viewPager.getAdapter().getItemCount() <= 0) {
                return;
            }
            // Clamps the tab position into the adapter range, e.g. tab 7 with 5 items scrolls to
            // page 4.
            int position = Math.min(Math.max(tab.getPosition(), 0), viewPager.getAdapter().getItemCount() - 1);
            RecyclerView recyclerView = null;
            // The pages are expected in a RecyclerView as the pager's first child; if no
            // RecyclerView is there, the tap does nothing.
            if (viewPager.getChildAt(0) instanceof RecyclerView) {
                recyclerView = (RecyclerView) viewPager.getChildAt(0);
            } else {
                return;
            }
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager == null) {
                return;
            }
            computeScrollOffsets(linearLayoutManager, recyclerView, position);
            // The fake drag starts before the scroll, so onPageScrolled, which checks
            // isFakeDragging, ignores the positions this animation produces.
            viewPager.beginFakeDrag();
            recyclerView.smoothScrollBy(scrollOffsets[0], 0, interpolator, scrollOffsets[1]);
        }

        @Override
        public void onTabUnselected(NearTabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(NearTabLayout.Tab tab) {
        }
    }

    /**
     * A AdapterDataObserver that contains the necessary calls back to the provided
     * TabLayout so that the tabs are kept in sync.
     */
    private class PagerAdapterObserver extends RecyclerView.AdapterDataObserver {

        NearTabLayoutMediator mediator;

        /**
         * Every kind of adapter change, with or without a payload, triggers the same full rebuild;
         * the positions and counts passed in are ignored.
         */
        @Override
        public void onChanged() {
            mediator.populateTabs();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mediator.populateTabs();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mediator.populateTabs();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mediator.populateTabs();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mediator.populateTabs();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mediator.populateTabs();
        }

    }

}
