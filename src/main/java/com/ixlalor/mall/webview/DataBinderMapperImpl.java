/*
 * Lets the data binding runtime create the right binding for each of this module's four layouts. A
 * layout resource id is translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local number.
 * The root view's tag must then match the expected tag string before the matching binding class is
 * constructed. getLayoutId and convertBrIdToString answer the reverse lookups, and
 * collectDependencies names the other modules' mappers to consult as well.
 */
package com.ixlalor.mall.webview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYWEBLAYOUT = 1;

  private static final int LAYOUT_DIALOGWEBVIEWLAYOUT = 2;

  private static final int LAYOUT_ERRORSTATEVIEWLAYOUT = 3;

  private static final int LAYOUT_LAYOUTWEBVIEW = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.mall.webview.R.layout.activity_web_layout, LAYOUT_ACTIVITYWEBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.mall.webview.R.layout.dialog_webview_layout, LAYOUT_DIALOGWEBVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.mall.webview.R.layout.error_state_view_layout, LAYOUT_ERRORSTATEVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.mall.webview.R.layout.layout_web_view, LAYOUT_LAYOUTWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module misses the lookup and yields 0, so the method falls through to
    // null and another mapper can answer.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies which variant of the layout was inflated; a view without one cannot be
      // matched, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBLAYOUT: {
          // Only the _0 variant tag is accepted; an activity_web_layout view carrying any other
          // tag reaches the IllegalArgumentException below.
          if("layout/activity_web_layout_0".equals(tag)) {
            return new com.ixlalor.mall.webview.databinding.ActivityWebLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEBVIEWLAYOUT: {
          if("layout/dialog_webview_layout_0".equals(tag)) {
            return new com.ixlalor.mall.webview.databinding.DialogWebviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_webview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORSTATEVIEWLAYOUT: {
          if("layout/error_state_view_layout_0".equals(tag)) {
            return new com.ixlalor.mall.webview.databinding.ErrorStateViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_state_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWEBVIEW: {
          if("layout/layout_web_view_0".equals(tag)) {
            return new com.ixlalor.mall.webview.databinding.LayoutWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_web_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * None of this module's layouts is built from several root views, so after the tag check on the
   * first view this overload always returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/layout_web_view_0" yields R.layout.layout_web_view; an unmapped tag
    // gives null here and the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 4, because SparseArray.get yields null for missing
    // keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 13 equals the number of mappers added below, and the list keeps them
    // in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.widget.DataBinderMapperImpl());
    result.add(new com.heytap.store.web.offline_pkg.DataBinderMapperImpl());
    result.add(new com.heytap.user.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.res.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.mall.productdetail.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.message.DataBinderMapperImpl());
    result.add(new com.ixlalor.servicehelper.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.DataBinderMapperImpl());
    result.add(new com.ixlalor.webview.service.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index-to-name table for binding variable ids, read only by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "dialog");
      sKeys.put(3, "entity");
      sKeys.put(4, "view");
    }
  }

  /**
   * Tag-to-resource table mirroring the tag checks in getDataBinder; as a nested holder class it
   * is filled on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_web_layout_0", com.ixlalor.mall.webview.R.layout.activity_web_layout);
      sKeys.put("layout/dialog_webview_layout_0", com.ixlalor.mall.webview.R.layout.dialog_webview_layout);
      sKeys.put("layout/error_state_view_layout_0", com.ixlalor.mall.webview.R.layout.error_state_view_layout);
      sKeys.put("layout/layout_web_view_0", com.ixlalor.mall.webview.R.layout.layout_web_view);
    }
  }
}
