package com.ixlalor.mall.discover.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding base exposing a TabLayout and a ViewPager2 from the main discover layout; both are final
 * and set once.
 */
public abstract class DiscoverMainFragmentLayoutBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /** Same view as tabLayout, under the name the Kotlin code uses. */
    @NonNull
    public final com.google.android.material.tabs.TabLayout a;
    /** Same view as viewPager, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 b;

    protected DiscoverMainFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.a = tabLayout;
        this.b = viewPager;
    }
}
