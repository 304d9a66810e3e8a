/*
 * Maps this module's four layout resources to their generated binding classes. A layout resource
 * id is first turned into a small local code through layoutIdCodes. getDataBinder then checks that
 * the root view's tag names that same layout before building the binding. getLayoutId runs the
 * reverse path, from tag string to resource id. collectDependencies lists eight mappers from other
 * modules and libraries, and only the single-view overload builds bindings.
 */
package com.ixlalor.store;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.databinding.ComponentBannerViewBindingImpl;
import com.ixlalor.store.databinding.ComponentLoadMoreLoadingNormalBindingImpl;
import com.ixlalor.store.databinding.ComponentRefreshLoadingNormalBindingImpl;
import com.ixlalor.store.databinding.ItemBannerLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an unknown layout, so 0 can
   * mean "not this module's layout".
   */
  private static final int LAYOUT_COMPONENTBANNERVIEW = 1;

  private static final int LAYOUT_COMPONENTLOADMORELOADINGNORMAL = 2;

  private static final int LAYOUT_COMPONENTREFRESHLOADINGNORMAL = 3;

  private static final int LAYOUT_ITEMBANNERLAYOUT = 4;

  /**
   * Resource id to local code, filled once in the static block below when the class loads;
   * capacity 4 matches the four layouts.
   */
  private static final SparseIntArray layoutIdCodes = new SparseIntArray(4);

  static {
    layoutIdCodes.put(R.layout.component_banner_view, LAYOUT_COMPONENTBANNERVIEW);
    layoutIdCodes.put(R.layout.component_load_more_loading_normal, LAYOUT_COMPONENTLOADMORELOADINGNORMAL);
    layoutIdCodes.put(R.layout.component_refresh_loading_normal, LAYOUT_COMPONENTREFRESHLOADINGNORMAL);
    layoutIdCodes.put(R.layout.item_banner_layout, LAYOUT_ITEMBANNERLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eight mappers for the modules and libraries this one depends on; the capacity matches the
    // count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.widget.DataBinderMapperImpl());
    result.add(new com.heytap.user.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.res.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.webview.service.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpBrName = InnerBrLookup.brNames.get(localId);
    return tmpBrName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.item_banner_layout maps to 4 and reaches the last case; a layout from
    // another module maps to 0 and falls through to return null.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag is an error rather than a miss, so it
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTBANNERVIEW: {
          // The tag must equal the generated string exactly; equals on the literal also rejects
          // non-String tags, which fall to the throw below.
          if ("layout/component_banner_view_0".equals(tag)) {
            return new ComponentBannerViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTLOADMORELOADINGNORMAL: {
          if ("layout/component_load_more_loading_normal_0".equals(tag)) {
            return new ComponentLoadMoreLoadingNormalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_load_more_loading_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTREFRESHLOADINGNORMAL: {
          if ("layout/component_refresh_loading_normal_0".equals(tag)) {
            return new ComponentRefreshLoadingNormalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_refresh_loading_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNERLAYOUT: {
          // Example: tag "layout/item_banner_layout_0" yields ItemBannerLayoutBindingImpl, while
          // "layout/component_banner_view_0" under this layout id throws, though that tag is valid
          // for code 1.
          if ("layout/item_banner_layout_0".equals(tag)) {
            return new ItemBannerLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIdCodes, since every code 1 to 4 returns or
    // throws inside the switch.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same miss value that layoutIdCodes yields for unknown
    // layouts.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/component_banner_view_0" gives R.layout.component_banner_view; an unlisted
    // tag gives null from the map, turned into 0 below.
    final Integer tmpCode = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpCode == null ? 0 : tmpCode;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    // For a known layout only the first view's tag is checked for null; no binding is built, so
    // the method returns null either way.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Built on first use of the holder class; ids 0 to 2 give "_all", "data" and "entity", and any
     * other id, including BR.singleProductView's 8, gives null.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(3);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "data");
      brNames.put(2, "entity");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag checks in getDataBinder: each key is the exact tag string that
     * getDataBinder accepts for its layout, and the table is built on the first getLayoutId call.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(4);
    static {
      layoutIds.put("layout/component_banner_view_0", R.layout.component_banner_view);
      layoutIds.put("layout/component_load_more_loading_normal_0", R.layout.component_load_more_loading_normal);
      layoutIds.put("layout/component_refresh_loading_normal_0", R.layout.component_refresh_loading_normal);
      layoutIds.put("layout/item_banner_layout_0", R.layout.item_banner_layout);
    }
  }
}
