/*
 * Holds the four tab views of fake_tab_layout as final DiscoverMainTabView fields, set once by the
 * constructor a subclass calls. Besides inflate, bind lets another binding wrap a tab strip
 * already present in its own tree, as the secondary-page binding does for its fakeTabLayout slot.
 * All three factories use the default DataBindingComponent from DataBindingUtil.
 */
package com.ixlalor.mall.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Data binding base class of layout fake_tab_layout (what the data binding compiler writes). */
public abstract class FakeTabLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ixlalor.store.base.component.maintab.DiscoverMainTabView accountTab;
    @NonNull
    public final com.ixlalor.store.base.component.maintab.DiscoverMainTabView discoverTab;
    @NonNull
    public final com.ixlalor.store.base.component.maintab.DiscoverMainTabView homeTab;
    @NonNull
    public final com.ixlalor.store.base.component.maintab.DiscoverMainTabView serviceTab;

    /**
     * The four tabs share one type, so the argument order alone decides which view lands in which
     * field; it follows the field order, accountTab first.
     */
    protected FakeTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.maintab.DiscoverMainTabView accountTab, com.ixlalor.store.base.component.maintab.DiscoverMainTabView discoverTab, com.ixlalor.store.base.component.maintab.DiscoverMainTabView homeTab, com.ixlalor.store.base.component.maintab.DiscoverMainTabView serviceTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountTab = accountTab;
        this.discoverTab = discoverTab;
        this.homeTab = homeTab;
        this.serviceTab = serviceTab;
    }

    /**
     * attachToRoot decides whether root becomes the parent or only supplies layout params.
     */
    @NonNull
    public static FakeTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FakeTabLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.fake_tab_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FakeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FakeTabLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.fake_tab_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing tab strip; the layout id given picks the binding class built for the view.
     */
    public static FakeTabLayoutBinding bind(@NonNull View view) {
        return (FakeTabLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.fake_tab_layout);
    }
}
