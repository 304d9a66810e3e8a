/*
 * Abstract holder for a layout whose root is a TopicListSmallFontView; it exposes that view as
 * tagView and leaves the binding work to its subclass.
 */
package com.ixlalor.mall.discover.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.topiclist.TopicListSmallFontView;

public abstract class FeedTagViewLayoutBinding extends ViewDataBinding {
  public final TopicListSmallFontView tagView;

  protected FeedTagViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopicListSmallFontView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagView = tagView;
  }
}
