/*
 * Declares the public handles of a review card: a card title binding, a content binding, a bottom
 * binding and a divider view. It also holds the feed item variable that a concrete subclass
 * stores. The constructor only assigns the references it is passed and contains no binding logic.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.feed.FeedItemEntity;

public abstract class ReviewsItemBinding extends ViewDataBinding {
    public final CardTitleBinding cardTitle;
    public final View divideLine;
    public final ReviewItemBottomBinding reviewItemBottom;
    public final ReviewItemContentBinding reviewItemContent;
    protected FeedItemEntity mFeedItem;

    protected ReviewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divideLine
        , ReviewItemBottomBinding reviewItemBottom
        , ReviewItemContentBinding reviewItemContent
        , CardTitleBinding cardTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divideLine = divideLine;
        this.reviewItemBottom = reviewItemBottom;
        this.reviewItemContent = reviewItemContent;
        this.cardTitle = cardTitle;
    }
}
