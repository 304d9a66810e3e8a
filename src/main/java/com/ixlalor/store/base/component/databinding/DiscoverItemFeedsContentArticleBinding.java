/*
 * Abstract binding for an article content block: a cover image, a title text and the frame
 * container at the layout root. It also holds a content entity and an article view, which
 * subclasses set through the two abstract setters.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.feed.FeedContentEntity;
import com.ixlalor.store.base.component.feed.FeedItemArticleView;

public abstract class DiscoverItemFeedsContentArticleBinding extends ViewDataBinding {
    public final AppCompatImageView coverImage;
    public final AppCompatTextView titleView;
    public final FrameLayout container;
    protected FeedContentEntity content;
    protected FeedItemArticleView articleView;

    /**
     * The parameters run cover, title, container, and the superclass gets the local-field count
     * unchanged.
     */
    protected DiscoverItemFeedsContentArticleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView coverImage, AppCompatTextView titleView,
        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.container = container;
    }

    public abstract void setContent(FeedContentEntity Content);

    public abstract void setArticleView(FeedItemArticleView ArticleView);

}
