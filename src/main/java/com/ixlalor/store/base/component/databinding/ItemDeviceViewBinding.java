/*
 * Declares the sixteen views of a device item layout, from constraint layouts and image views to
 * text views, a RecyclerView and a plain divider view, plus two variables: a device entity and the
 * device view. The subclass hands every view to the constructor in the declared order, where each
 * lands in a final field. It implements setDevice and setDeviceView to fill mDevice and
 * mDeviceView, which the getters return as stored.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_device_view (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class ItemDeviceViewBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout benefitsLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout clDevice;

  public final androidx.constraintlayout.widget.ConstraintLayout clIcon;

  public final android.widget.ImageView ivBennefit;

  public final androidx.appcompat.widget.AppCompatImageView bgImage;

  public final androidx.appcompat.widget.AppCompatImageView benefitsArea;

  public final android.widget.LinearLayout deviceArea;

  public final androidx.appcompat.widget.AppCompatTextView arrowTitleText;

  /**
   * The only list view in the layout; this class leaves its adapter and items unset.
   */
  public final androidx.recyclerview.widget.RecyclerView rcBenefitsInfo;

  public final androidx.appcompat.widget.AppCompatTextView bindButton;

  public final androidx.appcompat.widget.AppCompatTextView cannotBindButton;

  public final androidx.appcompat.widget.AppCompatTextView cannotBindDescText;

  public final androidx.appcompat.widget.AppCompatTextView deviceNameText;

  public final androidx.appcompat.widget.AppCompatTextView expirationText;

  public final androidx.appcompat.widget.AppCompatTextView titleText2;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final android.view.View viewDivider;

  /**
   * Written only by the subclass setDevice; it stays null until then.
   */
  protected com.ixlalor.store.base.component.device.DeviceEntity mDevice;

  /**
   * Written only by the subclass setDeviceView; getDeviceView returns it without triggering a
   * rebind.
   */
  protected com.ixlalor.store.base.component.device.DeviceView mDeviceView;

  /**
   * Sixteen positional view parameters of closely matching types; several share AppCompatTextView
   * or ConstraintLayout, so a swapped argument still compiles and binds the wrong view to a field.
   */
  protected ItemDeviceViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout benefitsLayout, androidx.constraintlayout.widget.ConstraintLayout clDevice, androidx.constraintlayout.widget.ConstraintLayout clIcon, android.widget.ImageView ivBennefit, androidx.appcompat.widget.AppCompatImageView bgImage, androidx.appcompat.widget.AppCompatImageView benefitsArea, android.widget.LinearLayout deviceArea, androidx.appcompat.widget.AppCompatTextView arrowTitleText, androidx.recyclerview.widget.RecyclerView rcBenefitsInfo, androidx.appcompat.widget.AppCompatTextView bindButton, androidx.appcompat.widget.AppCompatTextView cannotBindButton, androidx.appcompat.widget.AppCompatTextView cannotBindDescText, androidx.appcompat.widget.AppCompatTextView deviceNameText, androidx.appcompat.widget.AppCompatTextView expirationText, androidx.appcompat.widget.AppCompatTextView titleText2, android.view.View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitsLayout = benefitsLayout;
    this.clDevice = clDevice;
    this.clIcon = clIcon;
    this.ivBennefit = ivBennefit;
    this.bgImage = bgImage;
    this.benefitsArea = benefitsArea;
    this.deviceArea = deviceArea;
    this.arrowTitleText = arrowTitleText;
    this.rcBenefitsInfo = rcBenefitsInfo;
    this.bindButton = bindButton;
    this.cannotBindButton = cannotBindButton;
    this.cannotBindDescText = cannotBindDescText;
    this.deviceNameText = deviceNameText;
    this.expirationText = expirationText;
    this.titleText2 = titleText2;
    this.viewDivider = viewDivider;
  }

  /**
   * Abstract so the subclass can mark its own dirty state and request a rebind when the device
   * changes.
   */
  public abstract void setDevice(com.ixlalor.store.base.component.device.DeviceEntity device);

  public com.ixlalor.store.base.component.device.DeviceEntity getDevice() {
    return mDevice;
  }

  /**
   * Paired with setDevice; each variable has its own setter, so setting one leaves the other
   * untouched.
   */
  public abstract void setDeviceView(com.ixlalor.store.base.component.device.DeviceView deviceView);

  public com.ixlalor.store.base.component.device.DeviceView getDeviceView() {
    return mDeviceView;
  }
}
