/*
 * Maps this module's twelve data-binding layouts to their binding classes. A layout resource id
 * goes through layoutIds to a local number from 1 to 12, and that number picks a switch case in
 * getDataBinder. The case checks the root view's tag against a decoded string before it builds the
 * binding, and throws if the tag is missing or different. getLayoutId goes the other way, from a
 * tag string through LayoutNameMap to a layout id. collectDependencies returns the mappers of
 * eighteen other packages, built fresh on each call.
 */
package com.mc.cpyr.module_magic_camera;

import StringPool.binding.BindingComponent;
import StringPool.binding.BindingMapperBase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.camera.magic.module.Layouts;
import app.camera.databinding.CameraHomeBinding;
import app.camera.databinding.CameraRecommendBinding;
import app.camera.databinding.CameraResultBinding;
import app.camera.magic.module.databinding.CountdownDialogFragment;
import app.camera.magic.module.databinding.CsLayoutCardScreenBinding;
import app.camera.magic.module.databinding.ErrorHandler;
import app.camera.magic.module.databinding.NfFragmentGamePushBinding;
import app.camera.magic.module.databinding.NfFragmentScenesBatrryPreBinding;
import app.camera.magic.module.databinding.NfTmplMediaPBinding;
import app.camera.magic.module.databinding.Action;
import app.camera.databinding.CameraRedBinding;
import app.camera.databinding.RewardDialogBinding;
import app.crypto.xor.StringDecoder;
import com.strings.format.message.BuilderFinisher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The only state is the two static tables, layoutIds and LayoutNameMap.layoutNames, which are
 * filled once in static blocks and then only read.
 */
public class DataBinderMapperImpl extends BindingMapperBase {

  /**
   * The local layout numbers run from 1 to 12 and must stay above 0. SparseIntArray.get returns 0
   * for an id it lacks, and getDataBinder reads 0 as a layout this module does not own.
   */
  private static final int LAYOUT_CAMERARED = 1;

  private static final int LAYOUT_DIALOGFEATURETIPS = 2;

  private static final int LAYOUT_DIALOGGETREWARD = 3;

  private static final int LAYOUT_DIALOGNEWUSERRECOMMAND = 4;

  private static final int LAYOUT_FRAGMENTHOME = 5;

  private static final int LAYOUT_FRAGMENTHOMESCROLLPART = 6;

  private static final int LAYOUT_FRAGMENTRESULT = 7;

  private static final int LAYOUT_FRAGMENTTAB = 8;

  private static final int LAYOUT_FRAGMENTTOASTDIALOG = 9;

  private static final int LAYOUT_LAYOUTRESULT = 10;

  private static final int LAYOUT_NEWUSERGUIDEDIALOG = 11;

  private static final int LAYOUT_WALLPAPERRECOMMENDDIALOG = 12;

  /**
   * Keys are layout resource ids and values are the LAYOUT_ constants. The table is sized for its
   * twelve entries.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    // Each put pairs one layout with one constant. A new layout needs both a line here and a
    // matching switch case, because a number with no case falls through the switch and the method
    // returns null.
    layoutIds.put(Layouts.magic_camera_red_count_time, LAYOUT_CAMERARED);
    layoutIds.put(Layouts.magic_dialog_feature_tips, LAYOUT_DIALOGFEATURETIPS);
    layoutIds.put(Layouts.magic_dialog_get_reward, LAYOUT_DIALOGGETREWARD);
    layoutIds.put(Layouts.magic_dialog_new_user_recommand, LAYOUT_DIALOGNEWUSERRECOMMAND);
    layoutIds.put(Layouts.magic_fragment_main, LAYOUT_FRAGMENTHOME);
    layoutIds.put(Layouts.magic_fragment_main_scroll_part, LAYOUT_FRAGMENTHOMESCROLLPART);
    layoutIds.put(Layouts.magic_fragment_result, LAYOUT_FRAGMENTRESULT);
    layoutIds.put(Layouts.magic_fragment_tab, LAYOUT_FRAGMENTTAB);
    layoutIds.put(Layouts.magic_fragment_toast_dialog, LAYOUT_FRAGMENTTOASTDIALOG);
    layoutIds.put(Layouts.magic_layout_result, LAYOUT_LAYOUTRESULT);
    layoutIds.put(Layouts.magic_new_user_guide_dialog, LAYOUT_NEWUSERGUIDEDIALOG);
    layoutIds.put(Layouts.magic_wallpaper_recommend_dialog, LAYOUT_WALLPAPERRECOMMENDDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
    // For example, Layouts.magic_fragment_tab gives 8, so the LAYOUT_FRAGMENTTAB case runs. A
    // layout id that was never put gives 0, so the block is skipped and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag ends the call with a RuntimeException. A missing tag on a known layout
      // is an error, while an unknown layout id only gives null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 216));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CAMERARED: {
          // Each case calls equals on the decoded string and passes the tag, so a tag that is not
          // an equal String never matches. A match builds the binding for this view. A mismatch
          // throws IllegalArgumentException, with a message built from a new StringBuilder and the
          // tag.
          if (StringDecoder.decode(new byte[]{}, 229).equals(tag)) {
            return new CameraRedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderFinisher.StringBuilderDecoder.buildMessage(new byte[]{}, 173,new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGFEATURETIPS: {
          if (StringPool.strings.PoolDecoder.decode(new byte[]{}, 223).equals(tag)) {
            return new CsLayoutCardScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderFinisher.StringBuilderDecoder.buildMessage(new byte[]{}, 140,new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGGETREWARD: {
          if (StringDecoder.decode(new byte[]{}, 175).equals(tag)) {
            return new RewardDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderFinisher.StringBuilderDecoder.buildTagMessage(new byte[]{}, 136,new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGNEWUSERRECOMMAND: {
          if (StringPool.strings.PoolDecoder.decode(new byte[]{}, 137).equals(tag)) {
            return new CameraRecommendBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderFinisher.StringBuilderDecoder.buildTagMessage(new byte[]{}, 16,new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTHOME: {
          if (StringDecoder.decode(new byte[]{}, 17).equals(tag)) {
            return new CameraHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderFinisher.StringBuilderDecoder.buildMessage(new byte[]{}, 207,new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTHOMESCROLLPART: {
          if (StringDecoder.decode(new byte[]{}, 242).equals(tag)) {
            return new Action(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderFinisher.StringBuilderDecoder.buildMessage(new byte[]{}, 74,new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTRESULT: {
          if (StringPool.strings.PoolDecoder.decode(new byte[]{}, 255).equals(tag)) {
            return new CameraResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderFinisher.StringBuilderDecoder.buildTagMessage(new byte[]{}, 46,new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTTAB: {
          if (StringPool.strings.PoolDecoder.decode(new byte[]{}, 115).equals(tag)) {
            return new NfTmplMediaPBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderFinisher.StringBuilderDecoder.buildTagMessage(new byte[]{}, 137,new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTTOASTDIALOG: {
          if (StringPool.strings.PoolDecoder.decode(new byte[]{}, 55).equals(tag)) {
            return new CountdownDialogFragment(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderFinisher.StringBuilderDecoder.buildTagMessage(new byte[]{}, 33,new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTRESULT: {
          if (StringDecoder.decode(new byte[]{}, 179).equals(tag)) {
            return new NfFragmentGamePushBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderFinisher.StringBuilderDecoder.buildTagMessage(new byte[]{}, 238,new StringBuilder(), tag));
        }
        case  LAYOUT_NEWUSERGUIDEDIALOG: {
          if (StringDecoder.decode(new byte[]{}, 8).equals(tag)) {
            return new NfFragmentScenesBatrryPreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderFinisher.StringBuilderDecoder.buildTagMessage(new byte[]{}, 15,new StringBuilder(), tag));
        }
        case  LAYOUT_WALLPAPERRECOMMENDDIALOG: {
          if (StringPool.strings.PoolDecoder.decode(new byte[]{}, 182).equals(tag)) {
            return new ErrorHandler(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderFinisher.StringBuilderDecoder.buildTagMessage(new byte[]{}, 62,new StringBuilder(), tag));
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId.
    return null;
  }

  /**
   * Null or empty arrays return null. Otherwise only the first view's tag is read, and a null tag
   * throws. Every other path returns null, because no case here builds a binding from several root
   * views.
   */
  @Override
  public ViewDataBinding getDataBinderForViews(BindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as getDataBinder, so only this module's layouts check the tag. Ids
    // from other modules return null without the views being touched.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 77));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read, the same value an unknown name gives.
    if (tag == null) {
      return 0;
    }
    // The ternary is needed because unboxing a null Integer would throw NullPointerException.
    // Names missing from LayoutNameMap therefore give 0, which lines up with the 0 that layoutIds
    // returns for an unknown id.
    Integer tmpVal = LayoutNameMap.layoutNames.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<BindingMapperBase> collectDependencies() {
    // The capacity of 18 matches the eighteen mappers added below. Each call creates new mapper
    // instances and does not reuse earlier ones.
    ArrayList<BindingMapperBase> result = new ArrayList<BindingMapperBase>(18);
    // The androidx base-adapters mapper comes first, and the library and app packages follow in
    // the fixed order of these lines.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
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
   * Reverse table for getLayoutId. Keys are decoded name strings and values are the same twelve
   * layout ids put into layoutIds, so any id found here also has a number in layoutIds.
   */
  public static class LayoutNameMap {

    /**
     * Sized for its twelve entries and filled only by the static block below.
     */
    public static final HashMap<String, Integer> layoutNames = new HashMap<String, Integer>(12);

    static {
      // Keys are decoded when LayoutNameMap is first initialised, which happens on the first
      // getLayoutId call or other first use of the nested class, not when the outer class loads.
      // If two decoded keys were equal, the later put would replace the earlier mapping.
      layoutNames.put(StringDecoder.decode(new byte[]{}, 242), Layouts.magic_camera_red_count_time);
      layoutNames.put(StringDecoder.decode(new byte[]{}, 43), Layouts.magic_dialog_feature_tips);
      layoutNames.put(StringPool.strings.PoolDecoder.decode(new byte[]{}, 233), Layouts.magic_dialog_get_reward);
      layoutNames.put(StringDecoder.decode(new byte[]{}, 228), Layouts.magic_dialog_new_user_recommand);
      layoutNames.put(StringPool.strings.PoolDecoder.decode(new byte[]{}, 109), Layouts.magic_fragment_main);
      layoutNames.put(StringDecoder.decode(new byte[]{}, 56), Layouts.magic_fragment_main_scroll_part);
      layoutNames.put(StringDecoder.decode(new byte[]{}, 53), Layouts.magic_fragment_result);
      layoutNames.put(StringDecoder.decode(new byte[]{}, 42), Layouts.magic_fragment_tab);
      layoutNames.put(StringPool.strings.PoolDecoder.decode(new byte[]{}, 212), Layouts.magic_fragment_toast_dialog);
      layoutNames.put(StringPool.strings.PoolDecoder.decode(new byte[]{}, 234), Layouts.magic_layout_result);
      layoutNames.put(StringPool.strings.PoolDecoder.decode(new byte[]{}, 124), Layouts.magic_new_user_guide_dialog);
      layoutNames.put(StringPool.strings.PoolDecoder.decode(new byte[]{}, 157), Layouts.magic_wallpaper_recommend_dialog);
    }
  }
}
