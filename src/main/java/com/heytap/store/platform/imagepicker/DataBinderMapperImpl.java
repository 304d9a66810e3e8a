/*
 * Maps this module's one data-bound layout to its binding class for the data binding runtime, and
 * maps its root tag back to the layout id.
 */
package com.heytap.store.platform.imagepicker;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.platform.imagepicker.databinding.PfIpActivityImageBindingImpl;

import java.util.Collections;
import java.util.List;

/** The data binding compiler's mapper for this module: its one bound layout is the image gallery page. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A matching layout id is not enough: the root view must carry the tag data binding writes for
    // that layout, or an exception names the tag received.
    if (layoutId == R.layout.pf_ip_activity_image) {
      Object tag = view.getTag();
      if ("layout/pf_ip_activity_image_0".equals(tag)) {
        return new PfIpActivityImageBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for pf_ip_activity_image is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root binding is not handled; every call returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/pf_ip_activity_image_0".equals(tag) ? R.layout.pf_ip_activity_image : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No other module's mapper is chained.
    return Collections.emptyList();
  }
}
