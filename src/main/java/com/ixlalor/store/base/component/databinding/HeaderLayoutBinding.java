/*
 * Declares the header binding's public view references (title text, "more" layout and "more" text)
 * and holds the header entity and click listener. A subclass's setters write these fields and its
 * bind pass reads them.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.header.HeaderEntity;

public abstract class HeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final AppCompatTextView moreView;

  /**
   * Returned by getEntity; it stays null until a subclass's setEntity stores a value.
   */
  protected HeaderEntity mEntity;

  protected View.OnClickListener mClickListener;

  protected HeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, LinearLayout moreLayout, AppCompatTextView moreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.moreLayout = moreLayout;
    this.moreView = moreView;
  }

  public abstract void setEntity(@Nullable HeaderEntity Entity);

  @Nullable
  public HeaderEntity getEntity() {
    return mEntity;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
}
