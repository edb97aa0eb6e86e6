/*
 * Maps layout ids and tag strings to data-binding objects for this module, and lists the base
 * adapter mapper as its one dependency. Both tables start empty, so unless other code fills them,
 * binder lookups give null and tag lookups give 0.
 */
package com.mc.cpyr.txapi;

import app.common.util.text.codec.xor;

import StringPool.binding.BindingComponent;
import StringPool.binding.BindingMapperBase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends BindingMapperBase {

  /**
   * Public and mutable. A missing key reads as 0, which the binder methods treat as unmapped.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  public static class LayoutIdMap {

    public static final HashMap<String, Integer> ids = new HashMap<>(0);
  }

  @Override
  public List<BindingMapperBase> collectDependencies() {
    // A new list is built on each call, sized for its single entry.
    ArrayList<BindingMapperBase> result = new ArrayList<BindingMapperBase>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a positive mapped id leads to the tag check. Every path that does not throw returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(xor.decode(new byte[]{}, 186));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View[] views,
      int layoutId) {
    // Returns before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(xor.decode(new byte[]{}, 241));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, so callers cannot tell them apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
