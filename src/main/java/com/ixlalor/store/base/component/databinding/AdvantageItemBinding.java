/*
 * Declares the binding for one advantage row. It holds a divider, an icon and a title view, plus a
 * protected AdvantageItem field. How an item reaches those views is left to setItem in the
 * implementing class.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.advantage.AdvantageItem;

public abstract class AdvantageItemBinding extends ViewDataBinding {
  public final View divider;

  public final AppCompatImageView icon;

  public final AppCompatTextView title;

  protected AdvantageItem mItem;

  protected AdvantageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatImageView icon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.title = title;
  }

  public abstract void setItem(AdvantageItem item);
}
