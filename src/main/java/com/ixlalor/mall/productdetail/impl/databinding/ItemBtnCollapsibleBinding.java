/*
 * Declares the binding for a collapsible button row: a LinearLayoutCompat container with a label
 * view and an action view, plus the CollapseBtnEntity whose state decides which view shows.
 * Implementations of setItem must keep the entity in item so getItem returns it.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.collapsebtn.CollapseBtnEntity;

public abstract class ItemBtnCollapsibleBinding extends ViewDataBinding {
  public final LinearLayoutCompat container;

  public final AppCompatTextView labelView;

  public final AppCompatTextView actionView;

  protected CollapseBtnEntity item;

  protected ItemBtnCollapsibleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container, AppCompatTextView labelView, AppCompatTextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelView = labelView;
    this.actionView = actionView;
  }

  public abstract void setItem(CollapseBtnEntity item);

    public CollapseBtnEntity getItem() {
        return item;
    }
}
