/*
 * Serves data binding lookups for this module with empty layout tables, so it builds no bindings
 * itself. Both getDataBinder overloads return null and getLayoutId returns 0. Its use lies in
 * collectDependencies, which lists thirteen mappers from other modules and libraries, among them
 * the search and store mappers. Through that list the data binding library can reach their layouts
 * from this one. Variable ids 0 to 2 name "_all", "data" and "entity".
 */
package com.ixlalor.servicehelper;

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
  private static final SparseIntArray layoutIdCodes = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 13 matches the thirteen adds below; the order of the adds is the order of the
    // returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.widget.DataBinderMapperImpl());
    result.add(new com.heytap.user.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.res.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.category.DataBinderMapperImpl());
    result.add(new com.ixlalor.discover.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.mall.productdetail.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.search.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.DataBinderMapperImpl());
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
    // SparseIntArray.get gives 0 for a missing key and this table is empty, so any layout id
    // returns null here before the view is read.
    if (layoutIdCodes.get(layoutId) <= 0) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags give 0; with the map empty, every other tag gives 0 as well.
    if (tag == null) {
      return 0;
    }
    final Integer tmpCode = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpCode == null ? 0 : tmpCode;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // Null or empty arrays return before index 0 is read, and the empty code table makes every
    // other call return here too.
    if (view == null || view.length == 0 || layoutIdCodes.get(layoutId) <= 0) {
      return null;
    }
    Object tag = view[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Built when the holder class is first used; ids 0, 1 and 2 map to the names below and every
     * other id returns null.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(3);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "data");
      brNames.put(2, "entity");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
