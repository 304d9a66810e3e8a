/*
 * Keeps a typed handle to the single flow layout of the small-font topic list; with no layout
 * variables, it has no setters or getters.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout topic_list_small_font: its views flowLayout.
 */
public abstract class TopicListSmallFontBinding extends ViewDataBinding {
  public final com.ixlalor.store.base.component.topiclist.flowlayout.FlowLayout flowLayout;

  protected TopicListSmallFontBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.topiclist.flowlayout.FlowLayout flowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
  }
}
