/*
 * Keeps typed handles to a titled topic list layout: a LinearLayout container, a FeedTitleBarView
 * and a nested TopicListView. It declares no layout variables, so callers work with those views
 * only through these fields.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout topic_list_with_title: its views llTopicListWithTitle, titleBar, topicListView.
 */
public abstract class TopicListWithTitleBinding extends ViewDataBinding {
  public final android.widget.LinearLayout llTopicListWithTitle;

  public final com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarView titleBar;

  public final com.ixlalor.store.base.component.topiclist.TopicListView topicListView;

  /**
   * View arguments are matched to fields by position, after the super call that Java requires
   * first.
   */
  protected TopicListWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llTopicListWithTitle, com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarView titleBar, com.ixlalor.store.base.component.topiclist.TopicListView topicListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTopicListWithTitle = llTopicListWithTitle;
    this.titleBar = titleBar;
    this.topicListView = topicListView;
  }
}
