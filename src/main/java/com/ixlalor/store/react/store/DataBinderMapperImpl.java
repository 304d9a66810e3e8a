/*
 * Serves as the data binding mapper for this package: it resolves layouts to bindings, tags to
 * layout ids and BR ids to names, and lists the mappers of its dependencies. Its layout tables
 * hold no entries, so both getDataBinder overloads return null and getLayoutId returns 0 for every
 * tag. The BR name table holds three entries.
 */
package com.ixlalor.store.react.store;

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
   * Nothing is ever put here, and SparseIntArray.get returns 0 for a missing key, so every lookup
   * yields 0 and the tag check below never runs.
   */
  private static final SparseIntArray layoutIdToBindingId = new SparseIntArray(0);
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (layoutIdToBindingId.get(layoutId) > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The tag table is empty, so this is null and 0 is returned.
    Integer tmpVal = InnerLayoutIdLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.brIdToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of eleven new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.widget.DataBinderMapperImpl());
    result.add(new com.heytap.user.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.res.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.servicehelper.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.datareport.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.react.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes before views[0] is read, so null or empty input returns null instead of
    // throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    if (layoutIdToBindingId.get(layoutId) > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> brIdToName = new SparseArray<String>(3);
    static {
      brIdToName.put(0, "_all");
      brIdToName.put(1, "data");
      brIdToName.put(2, "entity");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
  }
}
