/*
 * Resolves Android data binding objects for this module's layouts. getDataBinder translates a
 * layout resource id through layoutIds into a local index from 1 to 11. It then checks the view's
 * tag against the string expected for that index and constructs the matching binding class.
 * Layouts it does not know yield null. getLayoutId works in the reverse direction, turning a tag
 * string into a layout resource id through the nested LayoutIds table. getDataBinderMappers lists
 * the mappers of other modules alongside this one.
 */
package com.mc.cpyr.molule_change_background;

import StringPool.binding.BindingComponent;
import StringPool.binding.BindingMapperBase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.layout.AdCardBinding;
import app.changebg.ui.background.databinding.Action;
import app.changebg.ui.background.databinding.CsLayoutCardScreenBinding;
import app.binding.layout.InputPictureBinding;
import app.binding.layout.ModelTipsBinding;
import app.changebg.ui.background.databinding.NfFragmentScenesBatrryPreBinding;
import app.changebg.ui.background.databinding.NfTmplMediaPBinding;
import app.binding.layout.PhotoListBinding;
import app.binding.layout.SharePictureBinding;
import app.binding.layout.ShareDialogBinding;
import app.binding.layout.StickerEditBinding;
import app.media.picker.ResourceLayouts;
import app.common.format.message.TagMessages;
import app.crypto.xor.ByteStringDecoder;
import app.crypto.xor.StringDecoder;

public class DataBinderMapperImpl extends BindingMapperBase {
  /**
   * Maps each layout resource id to a local index from 1 to 11, which the switch in getDataBinder
   * uses; the capacity of 11 matches the eleven puts below. SparseIntArray.get returns 0 for a
   * missing key, so 0 means the layout is not one of this module's.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    // The index values must stay in step with the case labels in getDataBinder. Changing one
    // without the other builds the wrong binding class for a layout.
    layoutIds.put(ResourceLayouts.change_bg_activity_edit, 1);
    layoutIds.put(ResourceLayouts.change_bg_activity_main, 2);
    layoutIds.put(ResourceLayouts.change_bg_dialog_share, 3);
    layoutIds.put(ResourceLayouts.change_bg_fragment_gallery, 4);
    layoutIds.put(ResourceLayouts.change_bg_fragment_model_show, 5);
    layoutIds.put(ResourceLayouts.change_bg_fragment_tab, 6);
    layoutIds.put(ResourceLayouts.change_bg_gallery_render_banner_native, 7);
    layoutIds.put(ResourceLayouts.change_bg_layout_edit_image_part1, 8);
    layoutIds.put(ResourceLayouts.change_bg_layout_edit_image_part2, 9);
    layoutIds.put(ResourceLayouts.change_bg_layout_edit_image_part3, 10);
    layoutIds.put(ResourceLayouts.change_bg_thumbnail_fragment, 11);
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
    // For example, a view inflated from change_bg_fragment_tab gives 6, which selects case 6 and
    // builds Action. A layout id from another module gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A layout this module owns must have a tagged root view. A null tag fails with a
      // RuntimeException instead of returning null, so an untagged view is never bound.
      if(tag == null) {
        byte[] encoded = new byte[]{};
        throw new RuntimeException(StringDecoder.decode(encoded, 61));
      }
      // Each case compares the tag with the string returned by its decoder call. equals is called
      // on that string, so a tag that is not a String simply fails the comparison. On a mismatch,
      // an IllegalArgumentException is thrown with a message that TagMessages builds from its
      // encoded bytes and the actual tag; the method does not return null in that case.
      switch(localizedLayoutId) {
        case  1: {
          if(ByteStringDecoder.decode(new byte[]{}, 156).equals(tag)) {
            return new StickerEditBinding(bindingComponent, view);
          }
          byte[] encoded = new byte[]{};
          throw new IllegalArgumentException(TagMessages.buildMismatch(encoded, 6, new StringBuilder(), tag));
        }
        case  2: {
          if(ByteStringDecoder.decode(new byte[]{}, 242).equals(tag)) {
            return new CsLayoutCardScreenBinding(bindingComponent, view);
          }
          byte[] encoded = new byte[]{};
          throw new IllegalArgumentException(TagMessages.buildMismatchMessage(encoded, 37, new StringBuilder(), tag));
        }
        case  3: {
          if(StringDecoder.decode(new byte[]{}, 205).equals(tag)) {
            return new ShareDialogBinding(bindingComponent, view);
          }
          byte[] encoded = new byte[]{};
          throw new IllegalArgumentException(TagMessages.buildMismatch(encoded, 47, new StringBuilder(), tag));
        }
        case  4: {
          if(ByteStringDecoder.decode(new byte[]{}, 39).equals(tag)) {
            return new PhotoListBinding(bindingComponent, view);
          }
          byte[] encoded = new byte[]{};
          throw new IllegalArgumentException(TagMessages.buildMismatchMessage(encoded, 168, new StringBuilder(), tag));
        }
        case  5: {
          if(StringDecoder.decode(new byte[]{}, 66).equals(tag)) {
            return new ModelTipsBinding(bindingComponent, view);
          }
          byte[] encoded = new byte[]{};
          throw new IllegalArgumentException(TagMessages.buildMismatch(encoded, 178, new StringBuilder(), tag));
        }
        case  6: {
          if(StringDecoder.decode(new byte[]{}, 183).equals(tag)) {
            return new Action(bindingComponent, view);
          }
          byte[] encoded = new byte[]{};
          throw new IllegalArgumentException(TagMessages.buildMismatchMessage(encoded, 135, new StringBuilder(), tag));
        }
        case  7: {
          if(StringDecoder.decode(new byte[]{}, 92).equals(tag)) {
            return new AdCardBinding(bindingComponent, view);
          }
          byte[] encoded = new byte[]{};
          throw new IllegalArgumentException(TagMessages.buildMismatchMessage(encoded, 231, new StringBuilder(), tag));
        }
        case  8: {
          if(ByteStringDecoder.decode(new byte[]{}, 68).equals(tag)) {
            return new NfTmplMediaPBinding(bindingComponent, view);
          }
          byte[] encoded = new byte[]{};
          throw new IllegalArgumentException(TagMessages.buildMismatch(encoded, 38, new StringBuilder(), tag));
        }
        case  9: {
          if(StringDecoder.decode(new byte[]{}, 69).equals(tag)) {
            return new InputPictureBinding(bindingComponent, view);
          }
          byte[] encoded = new byte[]{};
          throw new IllegalArgumentException(TagMessages.buildMismatchMessage(encoded, 245, new StringBuilder(), tag));
        }
        case  10: {
          if(StringDecoder.decode(new byte[]{}, 204).equals(tag)) {
            return new SharePictureBinding(bindingComponent, view);
          }
          byte[] encoded = new byte[]{};
          throw new IllegalArgumentException(TagMessages.buildMismatch(encoded, 40, new StringBuilder(), tag));
        }
        case  11: {
          if(ByteStringDecoder.decode(new byte[]{}, 116).equals(tag)) {
            return new NfFragmentScenesBatrryPreBinding(bindingComponent, view);
          }
          byte[] encoded = new byte[]{};
          throw new IllegalArgumentException(TagMessages.buildMismatch(encoded, 145, new StringBuilder(), tag));
        }
      }
    }
    // Reached for any layout id absent from layoutIds, which shows that this mapper does not
    // handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderFromViews(BindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array skips the check entirely. The method throws only when the layout
    // belongs to this module and the first view has no tag. In every other case it returns null,
    // so this mapper never builds a binding from several root views.
    if(view != null && view.length != 0) {
      if(layoutIds.get(layoutId) > 0 && view[0].getTag() == null) {
        byte[] encoded = new byte[]{};
        throw new RuntimeException(ByteStringDecoder.decode(encoded, 132));
      }
    }
    return null;
  }

  @Override
  public List<BindingMapperBase> getDataBinderMappers() {
    // Seventeen mappers from other modules, with the list capacity sized to match. The returned
    // list keeps them in the order they are added here.
    List<BindingMapperBase> result = new ArrayList<>(17);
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

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two cases
    // apart.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutIds here runs its static initializer, so the name table is built
    // on the first lookup rather than when this outer class loads.
    Integer tmpVal = DataBinderMapperImpl.LayoutIds.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  // Maps layout tag names to layout resource ids.
  public static class LayoutIds {
    /**
     * Keys are the strings produced by the decoder calls below. Values are the same eleven
     * ResourceLayouts ids that serve as keys of layoutIds, so getLayoutId and getDataBinder cover
     * the same layouts.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<>(11);

    static {
      // Each entry decodes its own byte array with its own number. If two entries produced the
      // same string, HashMap.put would keep only the later layout id for it.
      byte[] encoded = new byte[]{};
      idsByName.put(StringDecoder.decode(encoded, 94), ResourceLayouts.change_bg_activity_edit);
      byte[] encoded0 = new byte[]{};
      idsByName.put(StringDecoder.decode(encoded0, 220), ResourceLayouts.change_bg_activity_main);
      byte[] encoded1 = new byte[]{};
      idsByName.put(ByteStringDecoder.decode(encoded1, 209), ResourceLayouts.change_bg_dialog_share);
      byte[] encoded2 = new byte[]{};
      idsByName.put(ByteStringDecoder.decode(encoded2, 78), ResourceLayouts.change_bg_fragment_gallery);
      byte[] encoded3 = new byte[]{};
      idsByName.put(ByteStringDecoder.decode(encoded3, 111), ResourceLayouts.change_bg_fragment_model_show);
      byte[] encoded4 = new byte[]{};
      idsByName.put(StringDecoder.decode(encoded4, 223), ResourceLayouts.change_bg_fragment_tab);
      byte[] encoded5 = new byte[]{};
      idsByName.put(ByteStringDecoder.decode(encoded5, 192), ResourceLayouts.change_bg_gallery_render_banner_native);
      byte[] encoded6 = new byte[]{};
      idsByName.put(ByteStringDecoder.decode(encoded6, 98), ResourceLayouts.change_bg_layout_edit_image_part1);
      byte[] encoded7 = new byte[]{};
      idsByName.put(ByteStringDecoder.decode(encoded7, 57), ResourceLayouts.change_bg_layout_edit_image_part2);
      byte[] encoded8 = new byte[]{};
      idsByName.put(ByteStringDecoder.decode(encoded8, 212), ResourceLayouts.change_bg_layout_edit_image_part3);
      byte[] encoded9 = new byte[]{};
      idsByName.put(StringDecoder.decode(encoded9, 115), ResourceLayouts.change_bg_thumbnail_fragment);
    }
  }
}
