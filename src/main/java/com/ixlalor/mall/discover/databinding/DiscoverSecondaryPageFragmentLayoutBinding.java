/*
 * Holds typed references to the eight views of discover_secondary_page_fragment_layout that have
 * ids, and creates or attaches a binding through inflate and bind. The fields are final and set
 * once by the constructor, which a subclass calls after it has located each view; callers then
 * reach views through these fields instead of looking them up by id. The fake tab strip is held as
 * its own FakeTabLayoutBinding rather than as a bare view, so its four tabs are reached one level
 * deeper. All three factory methods use the default DataBindingComponent from DataBindingUtil.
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

/** Data binding base class of layout discover_secondary_page_fragment_layout (what the data binding compiler writes). */
public abstract class DiscoverSecondaryPageFragmentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout errorLayout;
    /**
     * A nested binding rather than a view: getRoot() gives the tab container and its fields give
     * the tabs.
     */
    @NonNull
    public final com.ixlalor.mall.discover.databinding.FakeTabLayoutBinding fakeTabLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView primaryText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondaryText;
    @NonNull
    public final com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarView titleBarView;
    @NonNull
    public final com.ixlalor.store.base.component.topiclist.TopicListView topicListView;

    /**
     * Views arrive in the same order as the fields; the two AppCompatTextView parameters share a
     * type, so swapping primaryText and secondaryText at a call site would compile and still wire
     * the wrong view.
     */
    protected DiscoverSecondaryPageFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout errorLayout, com.ixlalor.mall.discover.databinding.FakeTabLayoutBinding fakeTabLayout, androidx.appcompat.widget.AppCompatTextView primaryText, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.appcompat.widget.AppCompatTextView secondaryText, com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarView titleBarView, com.ixlalor.store.base.component.topiclist.TopicListView topicListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.fakeTabLayout = fakeTabLayout;
        this.primaryText = primaryText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.secondaryText = secondaryText;
        this.titleBarView = titleBarView;
        this.topicListView = topicListView;
    }

    /**
     * attachToRoot true makes root the parent at once.
     */
    @NonNull
    public static DiscoverSecondaryPageFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DiscoverSecondaryPageFragmentLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.discover_secondary_page_fragment_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
     * from a parent.
     */
    @NonNull
    public static DiscoverSecondaryPageFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DiscoverSecondaryPageFragmentLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.discover_secondary_page_fragment_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoverSecondaryPageFragmentLayoutBinding bind(@NonNull View view) {
        return (DiscoverSecondaryPageFragmentLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.discover_secondary_page_fragment_layout);
    }
}
