/*
 * Exposes the seven views of layout new_discover_fragment_layout as final fields: a RecyclerView,
 * a SmartRefreshLayout, a toolbar and topic list view from com.ixlalor.store, a FrameLayout, and
 * hasNewLayout with its hasNewText. The fields are set once in the constructor from views the
 * subclass finds, and the class holds no variables, so no view content is set here. The static
 * inflate and bind methods pass this layout id and the default DataBindingComponent to
 * ViewDataBinding to get the matching binding.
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

/** Data binding base class of layout new_discover_fragment_layout (what the data binding compiler writes). */
public abstract class NewDiscoverFragmentLayoutBinding extends ViewDataBinding {
    /**
     * A com.ixlalor.store view; only the reference is kept here, and nothing about it is
     * configured.
     */
    @NonNull
    public final com.ixlalor.store.base.component.toolbar.DiscoverToolBarView discoverToolbar;
    /**
     * Another com.ixlalor.store view, kept by reference only.
     */
    @NonNull
    public final com.ixlalor.store.base.component.topiclist.TopicListWithTitleView fakeTopicListView;
    @NonNull
    public final android.widget.LinearLayout hasNewLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hasNewText;
    /**
     * The list's adapter and layout manager are not set here, so the code that holds the binding
     * must supply them.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Comes from the com.scwang SmartRefreshLayout library, so refresh handling goes through that
     * library's API.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * Stores the seven views unchanged; the argument order must match the order the subclass
     * supplies them in, so reordering here needs the same change there.
     */
    protected NewDiscoverFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.toolbar.DiscoverToolBarView discoverToolbar, com.ixlalor.store.base.component.topiclist.TopicListWithTitleView fakeTopicListView, android.widget.LinearLayout hasNewLayout, androidx.appcompat.widget.AppCompatTextView hasNewText, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discoverToolbar = discoverToolbar;
        this.fakeTopicListView = fakeTopicListView;
        this.hasNewLayout = hasNewLayout;
        this.hasNewText = hasNewText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
    }

    /**
     * root supplies layout params, and the views are added to it only when attachToRoot is true.
     */
    @NonNull
    public static NewDiscoverFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewDiscoverFragmentLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.new_discover_fragment_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the views unattached and without parent layout params.
     */
    @NonNull
    public static NewDiscoverFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<NewDiscoverFragmentLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.new_discover_fragment_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from new_discover_fragment_layout instead of inflating a new
     * one.
     */
    public static NewDiscoverFragmentLayoutBinding bind(@NonNull View view) {
        return (NewDiscoverFragmentLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.new_discover_fragment_layout);
    }
}
