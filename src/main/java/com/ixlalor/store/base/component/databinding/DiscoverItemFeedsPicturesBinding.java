package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.feed.FeedItemEntity;

/**
 * Base binding for a picture feed item. It is built from three included child bindings (card
 * title, pictures content, bottom bar) plus a divider view, and it holds the feed item variable.
 */
public abstract class DiscoverItemFeedsPicturesBinding extends ViewDataBinding {
    public final CardTitleBinding cardTitleBinding;
    public final DiscoverItemFeedsContentPicturesBinding contentPicturesBinding;
    public final DiscoverItemFeedsBottomBinding bottomBinding;
    public final View divideLine;
    protected FeedItemEntity feedItem;

    protected DiscoverItemFeedsPicturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DiscoverItemFeedsBottomBinding bottomBinding,
        DiscoverItemFeedsContentPicturesBinding contentPicturesBinding,
        CardTitleBinding cardTitleBinding, View divideLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardTitleBinding = cardTitleBinding;
        this.contentPicturesBinding = contentPicturesBinding;
        this.bottomBinding = bottomBinding;
        this.divideLine = divideLine;
    }

}
