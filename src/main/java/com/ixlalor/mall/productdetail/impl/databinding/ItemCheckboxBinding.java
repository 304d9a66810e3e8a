/*
 * Declares the binding for a checkbox row: a LinearLayout container holding an AppCompatCheckBox,
 * plus the CheckboxEntity on display. The view fields are final and set once in the constructor.
 * Implementations of setItem must store the entity in item so getItem returns it.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckboxEntity;

public abstract class ItemCheckboxBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkBox;

  public final LinearLayout container;

  protected CheckboxEntity item;

    /** Same view as checkBox, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkbox;

  protected ItemCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
        this.checkbox = checkBox;
    }

  public abstract void setItem(CheckboxEntity item);

    public CheckboxEntity getItem() {
        return item;
    }
}
