package com.heytap.store.platform.imagepicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the image gallery page (layout pf_ip_activity_image): no views with ids, no bindable variables.
 */
public abstract class PfIpActivityImageBinding extends ViewDataBinding {
  protected PfIpActivityImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
