/*
 * Turns a layout resource id plus an inflated view into the matching generated binding object for
 * three lottery layouts. A static block numbers those layouts 1 to 3 in layoutIds. getDataBinder
 * uses that number to pick which tag to expect and which binding class to build. The view's tag
 * must be present and equal to that expected string, or an exception is thrown.
 * getDataBinderForViews checks only the tag and still returns null. collectDependencies returns
 * sixteen mappers, including the lib_coremodel and lib_opensource mappers.
 */
package com.mc.cpyr.module_lottery;

import StringPool.binding.BindingComponent;
import StringPool.binding.BindingMapperBase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.message.format.StringBuilderDecoder;
import app.crypto.bytes.codec.impl.BytesDecoder;
import app.lottery.game.ui.Layouts;
import app.lottery.game.ui.databinding.AdCardsBinding;
import app.lottery.game.ui.databinding.EcLayoutEmptyScreenBinding;
import app.lottery.game.ui.databinding.CsLayoutCardScreenBinding;

public class DataBinderMapperImpl extends BindingMapperBase {
  /**
   * Holds three entries after the static block runs. Layouts not listed here read as 0 and get
   * null back from both binder methods.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(Layouts.game_lottery_fragment_dial, 1);
    layoutIds.put(Layouts.game_lottery_layout_lottery, 2);
    layoutIds.put(Layouts.lottery_layout_lottery_foot, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
    // Example: Layouts.game_lottery_layout_lottery gives 2, so case 2 below runs and, if the tag
    // matches, a CsLayoutCardScreenBinding is returned.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout needs a tag to tell which binding fits, so a missing tag fails
        // before the switch.
        throw new RuntimeException(StringPool.text.StringDecoder.decode(new byte[]{}, 215));
      }
      // The view's tag must match the expected layout tag before a binding is created.
      switch(localizedLayoutId) {
        case 1: {
          // String.equals returns false for a tag that is not a String, so such a tag goes to the
          // exception below rather than producing a binding.
          if(StringPool.text.StringDecoder.decode(new byte[]{}, 177).equals(tag)) {
            return new AdCardsBinding(component, view);
          }
          // The message is built from decoded text plus the rejected tag, so the actual tag value
          // shows up in the error.
          throw new IllegalArgumentException(StringBuilderDecoder.concatDecoded(new byte[]{}, 202, new StringBuilder(), tag));
        }
        case 2: {
          if(StringPool.text.StringDecoder.decode(new byte[]{}, 72).equals(tag)) {
            return new CsLayoutCardScreenBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.appendDecoded(new byte[]{}, 173, new StringBuilder(), tag));
        }
        case 3: {
          if(BytesDecoder.decode(new byte[]{}, 68).equals(tag)) {
            return new EcLayoutEmptyScreenBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.appendDecoded(new byte[]{}, 114, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId (value 0); every registered index
    // either returns a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderForViews(BindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0]'s tag is checked. Even a registered layout with a tag present falls through
      // to the null below, because no multi-view binding is built here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(BytesDecoder.decode(new byte[]{}, 216));
      }
    }
    return null;
  }

  @Override
  public List<BindingMapperBase> collectDependencies() {
    // Capacity 16 matches the sixteen adds, one per dependent module mapper.
    final List<BindingMapperBase> result = new ArrayList<BindingMapperBase>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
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
    // A tag that is absent from sKeys, like a null tag, yields 0.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutIdLookup {
    /**
     * The values are Layouts resource ids, not the local 1 to 3 indexes used by layoutIds. So
     * convertBrIdToInt returns a resource id for each of the three known keys.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put(StringPool.text.StringDecoder.decode(new byte[]{}, 15), Layouts.game_lottery_fragment_dial);
      sKeys.put(BytesDecoder.decode(new byte[]{}, 133), Layouts.game_lottery_layout_lottery);
      sKeys.put(StringPool.text.StringDecoder.decode(new byte[]{}, 116), Layouts.lottery_layout_lottery_foot);
    }
  }
}
