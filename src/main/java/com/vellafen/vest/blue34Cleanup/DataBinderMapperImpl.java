/*
 * Maps seven layout resource ids to their generated binding classes, and lists the other binding
 * mappers this one defers to. The static layoutIdsById table turns a resource id into an index
 * from 1 to 7, and getDataBinder switches on that index. In each case the view's tag must equal
 * the string StringDecoder.decode returns for that case before the matching binding is built.
 * LayoutIdLookup holds the reverse path, from a tag string back to a resource id, which
 * getLayoutId reads. Both tables are filled in static initializers, so they are complete before
 * any method here runs.
 */
package com.vellafen.vest.blue34Cleanup;

import StringPool.binding.BindingComponent;
import StringPool.binding.BindingMapperBase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cleanup.feature.home.ActionHandler;
import app.scan.binding.HomeBinding;
import app.scan.binding.ItemAdBinding;
import app.scan.binding.ItemBinding;
import app.scan.binding.ItemCardBinding;
import app.scan.binding.ItemIconBinding;
import app.scan.binding.ItemTitleBinding;
import app.scan.binding.SmartScanBinding;
import app.util.format.message.MessageBuilder;
import app.crypto.xor.StringDecoder;

public class DataBinderMapperImpl extends BindingMapperBase {
  /**
   * Capacity 7 matches the seven entries below. The values 1 to 7 are the case labels in
   * getDataBinder, so adding a layout means adding both an entry here and a matching case.
   */
  public static final SparseIntArray layoutIdsById = new SparseIntArray(7);

  static {
    layoutIdsById.put(ActionHandler.cleanup_fragment_home, 1);
    layoutIdsById.put(ActionHandler.cleanup_fragment_home_header, 2);
    layoutIdsById.put(ActionHandler.cleanup_item_menu_chara, 3);
    layoutIdsById.put(ActionHandler.cleanup_item_menu_header, 4);
    layoutIdsById.put(ActionHandler.cleanup_item_menu_home, 5);
    layoutIdsById.put(ActionHandler.cleanup_item_menu_home_plus, 6);
    layoutIdsById.put(ActionHandler.wifi_item_menu_title, 7);
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it lacks. So any layout not in the table skips the
    // block and reaches return null, which leaves the view to another mapper.
    int localizedLayoutId = layoutIdsById.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this throws
      // instead of returning null.
      if(tag == null) {
        String s = StringDecoder.decode(new byte[]{}, 202);
        throw new RuntimeException(s);
      }
      switch(localizedLayoutId) {
        case  1: {
          // The expected tag is a String, and String.equals is false for any non-String argument.
          // So a tag of another type never matches and reaches the exception below.
          if(StringPool.text.StringDecoder.decode(new byte[]{}, 18).equals(tag)) {
            return new HomeBinding(component, view);
          }
          // MessageBuilder is given the actual tag, so the exception message can carry the tag
          // that was found.
          StringBuilder builder = new StringBuilder();
          String s = MessageBuilder.buildMessage(new byte[]{}, 110, builder, tag);
          throw new IllegalArgumentException(s);
        }
        case  2: {
          if(StringDecoder.decode(new byte[]{}, 98).equals(tag)) {
            return new SmartScanBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          String s = MessageBuilder.buildMessage(new byte[]{}, 210, builder, tag);
          throw new IllegalArgumentException(s);
        }
        case  3: {
          if(StringDecoder.decode(new byte[]{}, 58).equals(tag)) {
            return new ItemTitleBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          // Cases 3 and 5 call buildError instead of buildMessage. Either way the returned string
          // becomes the IllegalArgumentException message.
          String s = MessageBuilder.buildError(new byte[]{}, 118, builder, tag);
          throw new IllegalArgumentException(s);
        }
        case  4: {
          if(StringPool.text.StringDecoder.decode(new byte[]{}, 53).equals(tag)) {
            return new ItemCardBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          String s = MessageBuilder.buildMessage(new byte[]{}, 161, builder, tag);
          throw new IllegalArgumentException(s);
        }
        case  5: {
          if(StringPool.text.StringDecoder.decode(new byte[]{}, 94).equals(tag)) {
            return new ItemIconBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          String s = MessageBuilder.buildError(new byte[]{}, 182, builder, tag);
          throw new IllegalArgumentException(s);
        }
        case  6: {
          if(StringPool.text.StringDecoder.decode(new byte[]{}, 43).equals(tag)) {
            return new ItemBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          String s = MessageBuilder.buildMessage(new byte[]{}, 159, builder, tag);
          throw new IllegalArgumentException(s);
        }
        case  7: {
          if(StringDecoder.decode(new byte[]{}, 6).equals(tag)) {
            return new ItemAdBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          String s = MessageBuilder.buildMessage(new byte[]{}, 124, builder, tag);
          throw new IllegalArgumentException(s);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinders(BindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and a missing tag throws. Every
    // other path, tagged or not, ends in the null below.
    if(layoutIdsById.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(StringPool.text.StringDecoder.decode(new byte[]{}, 95));
      }
    }
    return null;
  }

  @Override
  public List<BindingMapperBase> getDataBinderMappers() {
    // The initial capacity of 29 equals the number of mappers added below. The caller receives
    // them in the order they are added.
    ArrayList<BindingMapperBase> result = new ArrayList<BindingMapperBase>(29);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalnenor.defaultweathercommon.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.cxs.dragonking.weather.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.dn.wc.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.gallery.DataBinderMapperImpl());
    result.add(new com.vellafen.module.cleanup.DataBinderMapperImpl());
    result.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returning 0 here gives a null tag the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a missing entry is turned
    // into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutIdLookup {
    /**
     * Keys are tag strings from StringDecoder.decode, and values are the same resource ids used as
     * keys in layoutIdsById. The two tables must therefore cover the same seven layouts.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(7);

    static {
      // Entries follow the order of layoutIdsById above. For example, this key maps to the
      // resource id that layoutIdsById sends to index 1, which builds HomeBinding.
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 132), ActionHandler.cleanup_fragment_home);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 230), ActionHandler.cleanup_fragment_home_header);
      layoutIdsByName.put(StringPool.text.StringDecoder.decode(new byte[]{}, 174), ActionHandler.cleanup_item_menu_chara);
      layoutIdsByName.put(StringPool.text.StringDecoder.decode(new byte[]{}, 140), ActionHandler.cleanup_item_menu_header);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 193), ActionHandler.cleanup_item_menu_home);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 0), ActionHandler.cleanup_item_menu_home_plus);
      layoutIdsByName.put(StringPool.text.StringDecoder.decode(new byte[]{}, 76), ActionHandler.wifi_item_menu_title);
    }
  }
}
