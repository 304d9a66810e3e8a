/*
 * Declares the abstract binding for the ceiling feed title bar layout, exposing its single
 * FeedTitleBarView child; it declares no layout variables, so it has no setters or getters beyond
 * that view field.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout ceiling_feed_title_bar_view: its views feedTitleBar.
 */
public abstract class CeilingFeedTitleBarViewBinding extends ViewDataBinding {
  public final com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarView feedTitleBar;

  protected CeilingFeedTitleBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarView feedTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedTitleBar = feedTitleBar;
  }
}
