/*
 * Resolves binding objects for layout ids and lists the binding mappers of other modules. Both
 * lookup tables are created empty and nothing shown fills them. So the two binder methods fall
 * through to null, and convertBrIdToInt yields 0 for every tag. collectDependencies returns
 * thirteen mappers from other packages.
 */
package com.mc.cpyr.lib_opensource;

import StringPool.binding.BindingComponent;
import StringPool.binding.BindingMapperBase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.bytes.codec.impl.BytesDecoder;

public class DataBinderMapperImpl extends BindingMapperBase {
  /**
   * Lookup from layout resource id to local index. A missing key reads as 0, which the > 0 guards
   * treat as a layout this module does not handle.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Reached only for a registered layout whose view has no tag; the failure is raised rather
        // than a null binding returned.
        throw new RuntimeException(BytesDecoder.decode(new byte[]{}, 28));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderForViews(BindingComponent component, View[] views,
      int layoutId) {
    // The null-or-empty guard comes before views[0] is touched, so an empty array returns null
    // instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the first view decides the outcome.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(BytesDecoder.decode(new byte[]{}, 118));
      }
    }
    return null;
  }

  @Override
  public List<BindingMapperBase> collectDependencies() {
    // Sized to the thirteen adds that follow, so no resize happens while filling.
    final List<BindingMapperBase> result = new ArrayList<BindingMapperBase>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int convertBrIdToInt(String tag) {
    if(tag == null) {
      return 0;
    }
    // An unknown tag returns null from the map; the ternary turns that into 0 instead of letting
    // unboxing throw.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
