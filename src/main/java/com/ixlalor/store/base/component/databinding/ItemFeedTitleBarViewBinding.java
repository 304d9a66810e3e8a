/*
 * Declares the six views of a feed title bar layout, from rootLayout and the icon and button
 * images to the sort and title texts, plus two variables: a title bar entity and the title bar
 * view. The subclass passes the views into the constructor in the declared order and implements
 * both abstract setters. Those setters fill the protected fields that the getters return
 * unchanged.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_feed_title_bar_view (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class ItemFeedTitleBarViewBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final androidx.appcompat.widget.AppCompatImageView topicIcon;

  public final androidx.appcompat.widget.AppCompatImageView backButton;

  public final androidx.appcompat.widget.AppCompatImageView sortButton;

  public final androidx.appcompat.widget.AppCompatTextView sortText;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * Null until the subclass setter stores a value; reading it through the getter causes no rebind.
   */
  protected com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarViewEntity mFeedTitleBarViewEntity;

  /**
   * Kept separate from the entity and set through its own abstract setter.
   */
  protected com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarView mFeedTitleBarView;

  /**
   * Positional view parameters; four are AppCompatImageView or AppCompatTextView pairs, so the
   * order must match the field assignments below.
   */
  protected ItemFeedTitleBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatImageView topicIcon, androidx.appcompat.widget.AppCompatImageView backButton, androidx.appcompat.widget.AppCompatImageView sortButton, androidx.appcompat.widget.AppCompatTextView sortText, androidx.appcompat.widget.AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.topicIcon = topicIcon;
    this.backButton = backButton;
    this.sortButton = sortButton;
    this.sortText = sortText;
    this.titleText = titleText;
  }

  /**
   * Abstract so the subclass can schedule a rebind along with storing the value.
   */
  public abstract void setFeedTitleBarViewEntity(com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarViewEntity feedTitleBarViewEntity);

  public com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarViewEntity getFeedTitleBarViewEntity() {
    return mFeedTitleBarViewEntity;
  }

  public abstract void setFeedTitleBarView(com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarView feedTitleBarView);

  public com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarView getFeedTitleBarView() {
    return mFeedTitleBarView;
  }
}
