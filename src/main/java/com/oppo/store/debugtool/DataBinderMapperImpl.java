/*
 * Data-binding mapper for this module that declares no layouts of its own. It lists fifteen other
 * modules' mappers as dependencies and names binding ids 0 to 2. Its layout lookup and
 * required-tag tables are empty. So getLayoutId always gives 0 and both getDataBinder overloads
 * return null without throwing.
 */
package com.oppo.store.debugtool;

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
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the fifteen mappers added below; they are returned in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.widget.DataBinderMapperImpl());
    result.add(new com.heytap.user.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.res.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.mall.productdetail.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.servicehelper.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.datareport.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.react.base.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.react.checkout.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.react.productdetail.DataBinderMapperImpl());
    result.add(new com.ixlalor.webview.service.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0, 1 and 2 map to "_all", "data" and "entity"; SparseArray.get returns null for any
    // other id.
    return InnerBrLookup.brIdNames.get(localId);
  }

  /**
   * requiredTagIds is never filled, so get returns its default 0, the tag check never fires and
   * the result is null for every layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // checking tag
    if(requiredTagIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or one missing from the empty map both give 0, which marks a layout this mapper
    // does not know.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Handles a null or empty array before views[0] is read, so neither case can throw an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    // checking tag
    if(requiredTagIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(3);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "data");
      brIdNames.put(2, "entity");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }

  /**
   * Empty, so every lookup falls back to SparseIntArray's default of 0.
   */
  private static final SparseIntArray requiredTagIds = new SparseIntArray(0);
}
