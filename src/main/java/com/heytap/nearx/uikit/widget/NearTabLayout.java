package com.heytap.nearx.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The kit's tab strip: a row of tab views that scrolls sideways; one tab is selected at a time and
 * a tap on a tab selects it as the user's choice.
 */
public class NearTabLayout extends HorizontalScrollView {

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selectedTab;

    public NearTabLayout(Context context) {
        this(context, null);
    }

    public NearTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /** Adds the tab at the end, selecting it when setSelected. */
    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        if (setSelected) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        tabs.clear();
        selectedTab = null;
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** -1 while no tab is selected. */
    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }

    public void selectTab(Tab tab) {
        selectTab(tab, true);
    }

    /** Selects the tab (null: none) and, with updateIndicator, scrolls the strip to it. */
    void selectTab(Tab tab, boolean updateIndicator) {
        if (selectedTab != null) {
            selectedTab.view.setSelected(false);
        }
        selectedTab = tab;
        if (tab != null) {
            tab.view.setSelected(true);
            if (updateIndicator) {
                setScrollPosition(tab.position, 0f, true, true);
            }
        }
    }

    /**
     * Scrolls the strip so the point positionOffset of the way from the tab at position to the next
     * sits in the middle (a pager between two pages).
     */
    void setScrollPosition(int position, float positionOffset, boolean updateSelectedText, boolean updateIndicator) {
        View tabView = strip.getChildAt(position);
        if (tabView == null) {
            return;
        }
        View next = strip.getChildAt(position + 1);
        int nextWidth = next != null ? next.getWidth() : 0;
        float center = tabView.getLeft() + tabView.getWidth() / 2f
                + positionOffset * (tabView.getWidth() + nextWidth) / 2f;
        scrollTo((int) (center - getWidth() / 2f), 0);
    }

    public interface OnTabSelectedListener {

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its view in the strip, its place, and whether the user's tap is selecting it. */
    public static class Tab {

        private final NearTabLayout parent;
        private final TextView view;
        private int position = -1;
        private boolean selectedByUser;

        Tab(NearTabLayout parent) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            view.setOnClickListener(v -> {
                selectedByUser = true;
                parent.selectTab(this);
                selectedByUser = false;
            });
        }

        /** A text appearance style for the tab's label. */
        public void setStyle(int style) {
            view.setTextAppearance(style);
        }

        public void select() {
            parent.selectTab(this);
        }

        public boolean isSelectedByUser() {
            return selectedByUser;
        }

        public int getPosition() {
            return position;
        }
    }
}
