/*
 * Declares the abstract binding for the comment list item, which exposes no child views and holds
 * only the item variable, a CommentItem set through the abstract setItem.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout comment_list_item: the module view at its root.
 */
public abstract class CommentListItemBinding extends ViewDataBinding {
  protected com.ixlalor.store.base.component.comment.CommentItem mItem;

  protected CommentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(com.ixlalor.store.base.component.comment.CommentItem item);

  public com.ixlalor.store.base.component.comment.CommentItem getItem() {
    return mItem;
  }
}
