/*
 * Resolves data-binding classes for two layouts of this module and lists other modules' mappers
 * for layouts it does not handle. A layout id passes through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * index, and the single-view getDataBinder then compares the root view's tag with an expected
 * string before constructing AdCardsBinding or CsLayoutCardScreenBinding. getLayoutId goes the
 * other way, from a tag string to a layout id through InnerLayoutIdLookup. Both tables are filled
 * in static initializers and only read afterwards.
 */
package com.mc.cpyr.module_mirorio;

import lib.databinding.DataBinderMapper;
import lib.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.crypto.xor.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.modules.mirorio.ui.databinding.AdCardsBinding;
import app.modules.mirorio.ui.databinding.CsLayoutCardScreenBinding;
import app.modules.mirorio.ui.LayoutIds;
import app.crypto.xor.ByteStringDecoder;
import app.common.message.format.StringBuilderDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because 0 is what SparseIntArray.get returns for an absent key, so 0
   * must mean "not this module's layout".
   */
  private static final int LAYOUT_GAMESCRATCHFRAGMENTSCRATCHERS = 1;

  private static final int LAYOUT_SCRATCHLAYOUTSCRATCHERS = 2;

  // Maps this module's layout ids to local binding indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.game_scratch_fragment_mirorio, LAYOUT_GAMESCRATCHFRAGMENTSCRATCHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.scratch_layout_mirorio, LAYOUT_SCRATCHLAYOUTSCRATCHERS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, fails the check below and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a binding, so this throws RuntimeException
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 243));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GAMESCRATCHFRAGMENTSCRATCHERS: {
          // The tag must equal the expected string exactly; for example, a
          // game_scratch_fragment_mirorio layout whose root carries any other tag throws
          // IllegalArgumentException with a message built from that tag.
          if(ByteStringDecoder.decode(new byte[]{}, 113).equals(tag)) {
            return new AdCardsBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(StringBuilderDecoder.composeTagMessage(new byte[]{}, 52, builder, tag));
        }
        case  LAYOUT_SCRATCHLAYOUTSCRATCHERS: {
          if(StringDecoder.decode(new byte[]{}, 55).equals(tag)) {
            return new CsLayoutCardScreenBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(StringBuilderDecoder.appendTagMessage(new byte[]{}, 99, builder, tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on a null or empty array keeps views[0] below from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 46));
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 16 equals the number of mappers added below, so the list never
    // grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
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
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a tag absent from sKeys gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tag names to layout ids.
  public static class InnerLayoutIdLookup {
    /**
     * The keys are computed by ByteStringDecoder.decode when the class initializes, so a lookup
     * succeeds only if a tag equals that decoder's output.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put(ByteStringDecoder.decode(new byte[]{}, 22), LayoutIds.game_scratch_fragment_mirorio);
      sKeys.put(ByteStringDecoder.decode(new byte[]{}, 194), LayoutIds.scratch_layout_mirorio);
    }
  }
}
