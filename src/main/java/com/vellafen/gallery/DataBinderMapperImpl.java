/*
 * Maps the gallery module's thirteen layout resource ids to generated binding classes for a data
 * binding framework. In getDataBinder, a layout id is first turned into a local index from 1 to 13
 * through layoutIds. The root view's tag is then checked against an expected string before the
 * matching binding is built around the component and view. LayoutNameMap gives the reverse lookup
 * from a layout name to its resource id for getLayoutId, and collectDependencies returns a fresh
 * list of mappers from other packages. Both tables are filled in static initializers and only read
 * afterwards.
 */
package com.vellafen.gallery;

import StringPool.binding.BindingComponent;
import StringPool.binding.BindingMapperBase;
import app.crypto.xor.StringDecoder;

import app.util.messages.format.MessageFormatter;
import app.util.text.codec.StringCodec;
import app.gallery.ui.ConfigRepository;
import app.gallery.ui.databinding.AdDialogFragment;
import app.gallery.ui.databinding.LscLayoutBatChaKlContainerBinding;
import app.gallery.ui.databinding.EsContentAdViewBinding;
import app.gallery.ui.databinding.AdCardsBinding;
import app.gallery.ui.databinding.EcLayoutEmptyScreenBinding;
import app.gallery.ui.databinding.NfFragmentGamePushBinding;
import app.gallery.ui.databinding.CountdownDialogFragment;
import app.gallery.ui.databinding.ErrorHandler;
import app.gallery.ui.databinding.NfTmplMediaPBinding;
import app.gallery.ui.databinding.NfFragmentScenesBatrryPreBinding;
import app.gallery.ui.databinding.Action;
import app.gallery.ui.databinding.NfFragmentScenesClipPreBinding;
import app.gallery.ui.databinding.CsLayoutCardScreenBinding;

public class DataBinderMapperImpl extends BindingMapperBase {

  /**
   * Keys are layout resource ids and values are the local case indices used by the switch in
   * getDataBinder; the capacity 13 equals the number of entries put below. A key that is not
   * present reads as 0, which getDataBinder treats as a layout not handled here.
   */
  public static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(13);

  static {
    // Indices must stay unique and within 1 to 13, each matching one switch case. Adding a layout
    // takes a new put here, a new case in getDataBinder and a new name entry in LayoutNameMap.
    layoutIds.put(ConfigRepository.cleanupx_activity_gallery, 1);
    layoutIds.put(ConfigRepository.cleanupx_activity_preview, 2);
    layoutIds.put(ConfigRepository.cleanupx_activity_recycled, 3);
    layoutIds.put(ConfigRepository.cleanupx_dialog_album, 4);
    layoutIds.put(ConfigRepository.cleanupx_dialog_album_guide, 5);
    layoutIds.put(ConfigRepository.cleanupx_dialog_recycled_confirm, 6);
    layoutIds.put(ConfigRepository.cleanupx_dialog_video, 7);
    layoutIds.put(ConfigRepository.cleanupx_fragment_recycled, 8);
    layoutIds.put(ConfigRepository.cleanupx_gallery_native_render, 9);
    layoutIds.put(ConfigRepository.cleanupx_item_bucket, 10);
    layoutIds.put(ConfigRepository.cleanupx_item_gallery, 11);
    layoutIds.put(ConfigRepository.cleanupx_item_gallery_preview, 12);
    layoutIds.put(ConfigRepository.cleanupx_item_recycled, 13);
  }

  /**
   * Returns the binding for the given layout id, or null when the id is not in layoutIds. For
   * example, an id absent from the table gives localizedLayoutId 0, skips the block and reaches
   * the final null. The id for cleanupx_dialog_album gives 4, so a view whose tag equals the
   * string expected in case 4 yields an EsContentAdViewBinding.
   */
  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(BindingComponent component, android.view.View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a case, so it fails with a
      // RuntimeException before any case is tried instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 245));
      }
      // The view tag must match the layout the binding was generated for
      switch(localizedLayoutId) {
        // Each case calls equals on the expected string with the actual tag as argument, so a tag
        // that is not an equal string fails the match. A mismatch throws IllegalArgumentException
        // with a message built from the actual tag, which makes a known layout id with the wrong
        // tag an error rather than a null result.
        case  1: {
          if(StringDecoder.decode(new byte[]{}, 71).equals(tag)) {
            return new AdCardsBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMessage(new byte[]{}, 217,new StringBuilder(), tag));
        }
        case  2: {
          if(StringDecoder.decode(new byte[]{}, 97).equals(tag)) {
            return new CsLayoutCardScreenBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 191,new StringBuilder(), tag));
        }
        case  3: {
          if(StringCodec.decodeString(new byte[]{}, 83).equals(tag)) {
            return new EcLayoutEmptyScreenBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMessage(new byte[]{}, 203,new StringBuilder(), tag));
        }
        case  4: {
          if(StringCodec.decodeString(new byte[]{}, 142).equals(tag)) {
            return new EsContentAdViewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 146,new StringBuilder(), tag));
        }
        case  5: {
          if(StringCodec.decodeString(new byte[]{}, 114).equals(tag)) {
            return new LscLayoutBatChaKlContainerBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 248,new StringBuilder(), tag));
        }
        case  6: {
          if(StringCodec.decodeString(new byte[]{}, 21).equals(tag)) {
            return new Action(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMessage(new byte[]{}, 182,new StringBuilder(), tag));
        }
        case  7: {
          if(StringDecoder.decode(new byte[]{}, 149).equals(tag)) {
            return new AdDialogFragment(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMessage(new byte[]{}, 233,new StringBuilder(), tag));
        }
        case  8: {
          if(StringCodec.decodeString(new byte[]{}, 170).equals(tag)) {
            return new NfTmplMediaPBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 82,new StringBuilder(), tag));
        }
        case  9: {
          if(StringCodec.decodeString(new byte[]{}, 40).equals(tag)) {
            return new CountdownDialogFragment(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 130,new StringBuilder(), tag));
        }
        case 10: {
          if(StringDecoder.decode(new byte[]{}, 31).equals(tag)) {
            return new NfFragmentGamePushBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 34,new StringBuilder(), tag));
        }
        case 11: {
          if(StringCodec.decodeString(new byte[]{}, 203).equals(tag)) {
            return new NfFragmentScenesBatrryPreBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMessage(new byte[]{}, 43,new StringBuilder(), tag));
        }
        case 12: {
          if(StringCodec.decodeString(new byte[]{}, 134).equals(tag)) {
            return new ErrorHandler(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 44,new StringBuilder(), tag));
        }
        case 13: {
          if(StringDecoder.decode(new byte[]{}, 201).equals(tag)) {
            return new NfFragmentScenesClipPreBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMessage(new byte[]{}, 155,new StringBuilder(), tag));
        }
      }
    }
    // Reached only when layoutIds holds no positive index for layoutId; every index from 1 to 13
    // either returns a binding or throws inside its case.
    return null;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(BindingComponent component, android.view.View[] view, int layoutId) {
    if(view != null && view.length != 0 && layoutIds.get(layoutId) > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) throw new RuntimeException(StringDecoder.decode(new byte[]{}, 107));
    }
    return null;
  }

  /**
   * Builds a new list on every call with seventeen mapper instances from other packages, one per
   * add. The initial capacity of 17 matches that count, so the list does not need to grow.
   */
  @Override
  public java.util.List<BindingMapperBase> collectDependencies() {
    java.util.ArrayList<BindingMapperBase> result = new java.util.ArrayList<BindingMapperBase>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }
  /**
   * Resolves a layout name to its resource id through LayoutNameMap.nameToLayoutId, returning 0
   * for a null name or for a name that is not in the map.
   */
  @Override
  public int getLayoutId(java.lang.String embeddedDifferentialsChunk) {
    if(embeddedDifferentialsChunk == null) {
      return 0;
    }
    // The map is read twice. When get returns null, the conditional picks 0, so tmpVal is never
    // null here and the next line only returns it. For example, a name with no entry gives null
    // from get, then 0 from the conditional, and 0 is returned.
    Integer tmpVal = ((LayoutNameMap.nameToLayoutId.get(embeddedDifferentialsChunk)) != null?LayoutNameMap.nameToLayoutId.get(embeddedDifferentialsChunk):0);
    return (tmpVal != null)?tmpVal:0;
  }

  /**
   * Holds the reverse table from layout names to the same thirteen resource ids that are keys in
   * layoutIds. The names are built by the two decoders in the static block, so the map is filled
   * once, when this nested class is first initialized.
   */
  public static class LayoutNameMap {
    public static final java.util.HashMap<java.lang.String, java.lang.Integer> nameToLayoutId = new java.util.HashMap<java.lang.String, java.lang.Integer>(13);

    static {
      // A name equal to an earlier one would replace that entry under HashMap.put, leaving fewer
      // than thirteen names. Each entry here must pair with a put in layoutIds so that
      // getDataBinder can handle the id that getLayoutId returns.
      nameToLayoutId.put(StringCodec.decodeString(new byte[]{}, 16), ConfigRepository.cleanupx_activity_gallery);
      nameToLayoutId.put(StringCodec.decodeString(new byte[]{}, 163), ConfigRepository.cleanupx_activity_preview);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 147), ConfigRepository.cleanupx_activity_recycled);
      nameToLayoutId.put(StringCodec.decodeString(new byte[]{}, 19), ConfigRepository.cleanupx_dialog_album);
      nameToLayoutId.put(StringCodec.decodeString(new byte[]{}, 92), ConfigRepository.cleanupx_dialog_album_guide);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 118), ConfigRepository.cleanupx_dialog_recycled_confirm);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 62), ConfigRepository.cleanupx_dialog_video);
      nameToLayoutId.put(StringCodec.decodeString(new byte[]{}, 212), ConfigRepository.cleanupx_fragment_recycled);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 192), ConfigRepository.cleanupx_gallery_native_render);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 97), ConfigRepository.cleanupx_item_bucket);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 179), ConfigRepository.cleanupx_item_gallery);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 196), ConfigRepository.cleanupx_item_gallery_preview);
      nameToLayoutId.put(StringCodec.decodeString(new byte[]{}, 199), ConfigRepository.cleanupx_item_recycled);
    }
  }
}
