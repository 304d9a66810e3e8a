package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckboxEntity;

public abstract class ItemCheckboxBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkBox;

  public final LinearLayout container;

  protected CheckboxEntity item;

  protected ItemCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
  }

  public abstract void setItem(CheckboxEntity item);
}
