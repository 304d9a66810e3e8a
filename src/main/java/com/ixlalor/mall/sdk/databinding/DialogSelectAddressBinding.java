/*
 * Gives the address picker dialog typed, final access to its seven views: root container, close
 * icon, current-location text, PIN code input, address list, loading row and cancel text. A
 * subclass finds the views and passes them in; this class only stores them.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_select_address: address list, current location, PIN code input, loading and cancel.
 */
public abstract class DialogSelectAddressBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  public final android.widget.ImageView close;

  public final android.widget.TextView tvCurrentLocation;

  /**
   * Typed as the app's own PinCodeInputView, so the subclass's cast fails if the layout holds
   * another view type at that id.
   */
  public final com.ixlalor.mall.view.address.PinCodeInputView tvSelectAddressInputLayout;

  public final androidx.recyclerview.widget.RecyclerView rvAddress;

  public final android.widget.LinearLayout llLoading;

  public final android.widget.TextView tvCancel;

  protected DialogSelectAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clRoot,
      android.widget.ImageView close,
      android.widget.TextView tvCurrentLocation,
      com.ixlalor.mall.view.address.PinCodeInputView tvSelectAddressInputLayout,
      androidx.recyclerview.widget.RecyclerView rvAddress,
      android.widget.LinearLayout llLoading,
      android.widget.TextView tvCancel) {
    // The view fields are set only after super returns, so they are still null while the
    // superclass constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.close = close;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvSelectAddressInputLayout = tvSelectAddressInputLayout;
    this.rvAddress = rvAddress;
    this.llLoading = llLoading;
    this.tvCancel = tvCancel;
  }
}
