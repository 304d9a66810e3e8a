/*
 * Abstract binding for an article feed card built from three nested bindings (card title, article
 * content and bottom bar) plus a divider view. All of them are exposed as public final fields,
 * next to a feed item field for subclasses.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.feed.FeedItemEntity;

public abstract class DiscoverItemFeedsAtricleBinding extends ViewDataBinding {
    public final CardTitleBinding cardTitleBinding;
    public final DiscoverItemFeedsContentArticleBinding contentArticleBinding;
    public final DiscoverItemFeedsBottomBinding bottomBinding;
    public final View divideLine;
    protected FeedItemEntity feedItem;

    /**
     * The parameters run bottom, content, title, divider, which is not the field order, so callers
     * must pass them in exactly this order.
     */
    protected DiscoverItemFeedsAtricleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DiscoverItemFeedsBottomBinding bottomBinding,
        DiscoverItemFeedsContentArticleBinding contentArticleBinding,
        CardTitleBinding cardTitleBinding, View divideLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardTitleBinding = cardTitleBinding;
        this.contentArticleBinding = contentArticleBinding;
        this.bottomBinding = bottomBinding;
        this.divideLine = divideLine;
    }

}
