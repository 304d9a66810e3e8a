/*
 * Gives typed access to the layout's FeedView through the feedView field, filled once by a
 * subclass constructor.
 */
package com.ixlalor.mall.discover.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.discover.component.feed.FeedView;

public abstract class DiscoverFeedLayoutBinding extends ViewDataBinding {

    public final FeedView feedView;

    /**
     * _bindingComponent and _root go straight to ViewDataBinding; only the FeedView is stored
     * here.
     */
    protected DiscoverFeedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FeedView feedView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedView = feedView;
    }
}
