/*
 * Exposes the TabLayout and ViewPager2 of the layout as typed fields; the root container and its
 * padding are handled by the subclass.
 */
package com.ixlalor.mall.discover.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class DiscoverMainFragmentLayoutBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * The views arrive tab bar first, then pager.
     */
    protected DiscoverMainFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
