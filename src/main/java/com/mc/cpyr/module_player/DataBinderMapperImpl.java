/*
 * Data-binding mapper whose own lookup tables are created empty. INTERNAL_LAYOUT_ID_LOOKUP.get
 * therefore returns 0 for every id, and both getDataBinder overloads return null without reading
 * any tag. getLayoutId returns 0 for every key. getDataBinderMappers returns fresh instances of
 * the mappers of the modules this one depends on.
 */
package com.mc.cpyr.module_player;

import StringPool.binding.BindingComponent;
import StringPool.binding.BindingMapperBase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import common.util.strings.codec.xor.XorDecryptor;

public class DataBinderMapperImpl extends BindingMapperBase {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(BindingComponent mapperComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // With an empty table this branch is never entered, so the method always returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(framework.text.StringDecoder.decode(new byte[]{}, 91));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent mapperComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Not reached while INTERNAL_LAYOUT_ID_LOOKUP is empty, so the method always ends at the
        // null return.
        throw new RuntimeException(XorDecryptor.decrypt(new byte[]{}, 98));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    // A null key returns 0 at once; any other key misses the empty map and also yields 0.
    if(key == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(key);
    return tmpVal == null?0:tmpVal;
  }

  @Override
  public List<BindingMapperBase> getDataBinderMappers() {
    // The capacity of 17 matches the seventeen entries, and the list is rebuilt on every call.
    List<BindingMapperBase> result = new ArrayList<BindingMapperBase>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.txapi.DataBinderMapperImpl());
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

  /**
   * The key-to-layout map is empty here, so no key resolves to a layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }
}
