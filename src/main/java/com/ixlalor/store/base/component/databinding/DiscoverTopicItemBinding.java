/*
 * Declares the single title view and the topic variable of a topic item layout for the data
 * binding runtime. The subclass supplies the view through the constructor and implements
 * setTopicEntity, which fills mTopicEntity for the getter.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout discover_topic_item: its views titleView.
 */
public abstract class DiscoverTopicItemBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatTextView titleView;

  protected com.ixlalor.store.base.component.topic.TopicEntity mTopicEntity;

  protected DiscoverTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setTopicEntity(com.ixlalor.store.base.component.topic.TopicEntity topicEntity);

  public com.ixlalor.store.base.component.topic.TopicEntity getTopicEntity() {
    return mTopicEntity;
  }
}
