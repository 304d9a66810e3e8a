/*
 * Declares the binding for a bottom-bar item layout. It holds the FrameLayout and text view taken
 * from the inflated layout, plus the BottomBarItemEntity on display.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.productbottombar.BottomBarItemEntity;

public abstract class ItemBottomBarRedBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final AppCompatTextView textView;

  protected BottomBarItemEntity item;

  protected ItemBottomBarRedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.textView = textView;
  }

  /**
   * Implementations must store the entity in item so getItem returns it.
   */
  public abstract void setItem(BottomBarItemEntity item);

    public BottomBarItemEntity getItem() {
        return item;
    }
}
