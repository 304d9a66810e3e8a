/*
 * Data-binding mapper for a package with no bound layouts: it resolves neither layout ids nor
 * tags, knows one binding-resource id, and lists the base-adapters mapper as its only dependency.
 * Both getDataBinder overloads look the layout up in an empty table, so they return null without
 * building anything.
 */
package com.ixlalor.mall.productdetail.service;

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
   * Empty table: SparseIntArray.get returns 0 for every key, so the greater-than-zero checks in
   * both getDataBinder overloads never pass.
   */
  private static final SparseIntArray emptyLayoutTypes;

  static {
    emptyLayoutTypes = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding one new base-adapters mapper; nothing is cached between
    // calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, giving "_all"; any other id yields null because SparseArray.get
    // returns null for an absent key.
    return InnerBrLookup.brIdToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId =  emptyLayoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The tag table is empty, so every tag, null or not, ends in 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutTagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup; a non-empty array also ends in null,
    // since the type read below is always 0.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId =  emptyLayoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> brIdToName;

    static {
      brIdToName = new SparseArray<String>(1);
      brIdToName.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutTagToId;

    static {
      layoutTagToId = new HashMap<String, Integer>(0);
    }
  }
}
