/*
 * Declares the binding for a customer service item with a button, an image, a text view and a
 * divider. It has two bindable inputs: the owning CustomerServiceView and a CustomerServiceEntity.
 * Subclasses implement the two abstract setters that supply these inputs.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlalor.store.base.component.customerservice.CustomerServiceEntity;
import com.ixlalor.store.base.component.customerservice.CustomerServiceView;

public abstract class ItemCustomerServiceViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final View divider;

  @Bindable
  protected CustomerServiceView mCustomerServiceView;

  @Bindable
  protected CustomerServiceEntity mEntity;

  /**
   * The four views are stored as given; the bindable inputs start as null until a setter runs.
   */
  protected ItemCustomerServiceViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, ShapeableImageView imageView,
      AppCompatTextView textView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.textView = textView;
    this.divider = divider;
  }

  public abstract void setCustomerServiceView(@Nullable CustomerServiceView customerServiceView);

  public abstract void setEntity(@Nullable CustomerServiceEntity entity);
}
