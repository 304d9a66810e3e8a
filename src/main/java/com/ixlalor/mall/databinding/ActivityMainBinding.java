/*
 * Exposes the main screen's view pager and tab strip as final view fields, which a subclass
 * constructor fills once after passing the root and the observed-field count to ViewDataBinding.
 */
package com.ixlalor.mall.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlalor.store.base.component.tab.view.TabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 mainViewPager2;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Arguments are positional and must stay in the order the implementing subclass casts them.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager2 mainViewPager2, TabLayout tabLayout, FrameLayout textFragment) {
        super(_bindingComponent, _root, _localFieldCount);

        this.mainViewPager2 = mainViewPager2;
        this.tabLayout = tabLayout;

    }

}
