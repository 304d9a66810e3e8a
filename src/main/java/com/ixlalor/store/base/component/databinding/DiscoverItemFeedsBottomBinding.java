/*
 * Holds the seven views of the feed bottom bar, which are one layout, two icons and four text
 * views. It also holds two layout variables, a FeedItemView and a CardBottomBarEntity. A subclass
 * passes the views to the constructor once and supplies the two abstract setters. The getters here
 * return whatever those setters last stored.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of discover_item_feeds_bottom (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class DiscoverItemFeedsBottomBinding extends ViewDataBinding {
  public final android.widget.RelativeLayout bottomLayout;

  public final androidx.appcompat.widget.AppCompatImageView secondaryIcon;

  public final androidx.appcompat.widget.AppCompatImageView ivViewEye;

  public final androidx.appcompat.widget.AppCompatTextView publishTimeText;

  public final androidx.appcompat.widget.AppCompatTextView thumbUpCountText;

  public final androidx.appcompat.widget.AppCompatTextView topicNameText;

  public final androidx.appcompat.widget.AppCompatTextView viewCountText;

  /**
   * Null until setFeedItemView is called; getFeedItemView returns it as stored.
   */
  protected com.ixlalor.store.base.component.feed.FeedItemView mFeedItemView;

  /**
   * Null until setBottomBarEntity is called.
   */
  protected com.ixlalor.store.base.component.bean.CardBottomBarEntity mBottomBarEntity;

  /**
   * The views arrive in a fixed order: the layout, the two icons, then the publish time, thumb-up
   * count, topic name and view count texts. A subclass must keep this order because four texts
   * share one type, as do the two icons, so a swap still compiles but fills the wrong fields.
   */
  protected DiscoverItemFeedsBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout bottomLayout, androidx.appcompat.widget.AppCompatImageView secondaryIcon, androidx.appcompat.widget.AppCompatImageView ivViewEye, androidx.appcompat.widget.AppCompatTextView publishTimeText, androidx.appcompat.widget.AppCompatTextView thumbUpCountText, androidx.appcompat.widget.AppCompatTextView topicNameText, androidx.appcompat.widget.AppCompatTextView viewCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.secondaryIcon = secondaryIcon;
    this.ivViewEye = ivViewEye;
    this.publishTimeText = publishTimeText;
    this.thumbUpCountText = thumbUpCountText;
    this.topicNameText = topicNameText;
    this.viewCountText = viewCountText;
  }

  public abstract void setFeedItemView(com.ixlalor.store.base.component.feed.FeedItemView feedItemView);

  public com.ixlalor.store.base.component.feed.FeedItemView getFeedItemView() {
    return mFeedItemView;
  }

  public abstract void setBottomBarEntity(com.ixlalor.store.base.component.bean.CardBottomBarEntity bottomBarEntity);

  public com.ixlalor.store.base.component.bean.CardBottomBarEntity getBottomBarEntity() {
    return mBottomBarEntity;
  }
}
