/*
 * Abstract base for a bottom bar item: it exposes a FrameLayout container and a text label as
 * public fields, and keeps the BottomBarItemEntity returned by getItem. setItem is left to the
 * subclass.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.productbottombar.BottomBarItemEntity;

public abstract class ItemBottomBarBlackBinding extends ViewDataBinding {
    // views
    public final FrameLayout container;
    public final AppCompatTextView label;
    // variables
    protected BottomBarItemEntity mItem;

  public BottomBarItemEntity getItem() {
    return mItem;
  }

    // setters
    public abstract void setItem(BottomBarItemEntity Item);

    protected ItemBottomBarBlackBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container
        , AppCompatTextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.label = label;
    }
}
