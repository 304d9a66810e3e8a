/*
 * Keeps typed handles to a topic list layout's flow layout and two images, plus the
 * TopicListEntity layout variable, which is set through an abstract setter and read back as
 * stored.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout topic_list: its views flowLayout, firstImage, secondImage.
 */
public abstract class TopicListBinding extends ViewDataBinding {
  public final com.ixlalor.store.base.component.topiclist.flowlayout.FlowLayout flowLayout;

  public final androidx.appcompat.widget.AppCompatImageView firstImage;

  public final androidx.appcompat.widget.AppCompatImageView secondImage;

  /**
   * Null after construction; a subclass setter may write it.
   */
  protected com.ixlalor.store.base.component.topiclist.TopicListEntity mTopicListEntity;

  /**
   * View arguments are matched to fields by position.
   */
  protected TopicListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.topiclist.flowlayout.FlowLayout flowLayout, androidx.appcompat.widget.AppCompatImageView firstImage, androidx.appcompat.widget.AppCompatImageView secondImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  public abstract void setTopicListEntity(com.ixlalor.store.base.component.topiclist.TopicListEntity topicListEntity);

  public com.ixlalor.store.base.component.topiclist.TopicListEntity getTopicListEntity() {
    // No binding pass runs on read.
    return mTopicListEntity;
  }
}
