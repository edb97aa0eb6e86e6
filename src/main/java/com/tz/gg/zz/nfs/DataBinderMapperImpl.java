/*
 * Resolves data-binding layouts for this module: a layout resource id is turned into a small
 * index, the root view's tag is checked against an expected string, and a binding object is built
 * over that view. Two lookup tables drive this. sparseLayoutIds maps each of 23 layout ids to the
 * indexes 1 through 23 for getDataBinder, and InnerLookupHolder.layoutIdsByName maps decoded
 * layout names back to ids for getLayoutId. Both tables are filled in static initializers and only
 * read afterwards. collectDependencies returns a fixed list of other modules' mapper instances.
 */
package com.tz.gg.zz.nfs;

import StringPool.binding.BindingComponent;
import StringPool.binding.BindingMapperBase;
import StringPool.text.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ad.loader.feed.core.LayoutIds;
import app.ad.loader.feed.core.binding.AdCardsBinding;
import app.ad.loader.feed.core.binding.AdDialogFragment;
import app.ad.loader.feed.core.binding.AppContext;
import app.ad.loader.feed.core.binding.AppRuntime;
import app.ad.loader.feed.core.binding.CountdownDialogFragment;
import app.ad.loader.feed.core.binding.CsLayoutCardScreenBinding;
import app.ad.loader.feed.core.binding.EcLayoutEmptyScreenBinding;
import app.ad.loader.feed.core.binding.EsContentAdViewBinding;
import app.ad.loader.feed.core.binding.ErrorHandler;
import app.ad.loader.feed.core.binding.LscLayoutBatChaKlContainerBinding;
import app.ad.loader.feed.core.binding.NfFragmentGamePushBinding;
import app.ad.loader.feed.core.binding.NfFragmentScenesBatrryPreBinding;
import app.ad.loader.feed.core.binding.NfFragmentScenesClipPreBinding;
import app.ad.loader.feed.core.binding.NfFragmentScenesPreAppInstallBinding;
import app.ad.loader.feed.core.binding.NfFragmentScenesPreBinding;
import app.ad.loader.feed.core.binding.NfFragmentScenesResultBinding;
import app.ad.loader.feed.core.binding.NfFragmentScenesTaskBinding;
import app.ad.loader.feed.core.binding.NfIncNewsFeedListBinding;
import app.ad.loader.feed.core.binding.NfLayoutTabNewsFeedListBinding;
import app.ad.loader.feed.core.binding.NfTmplMediaPBinding;
import app.ad.loader.feed.core.binding.UlLayoutUnlockRedPackPlusBinding;
import app.ad.loader.feed.core.binding.UlLayoutUnlockTemp1Binding;
import app.ad.loader.feed.core.binding.Action;
import app.common.message.format.StringBuilderDecoder;
import app.crypto.xor.ByteStringDecoder;

/**
 * Each method answers one lookup against the static tables and keeps no instance state, so one
 * instance can serve any number of calls.
 */
public class DataBinderMapperImpl extends BindingMapperBase {
  // Maps layout resource ids to the index switched on in getDataBinder.
  public static final SparseIntArray sparseLayoutIds = new SparseIntArray(23);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
    // treats 0 as "not this module's layout". For example, a layout id that was never put here
    // yields 0, and getDataBinder then returns null.
    sparseLayoutIds.put(LayoutIds.cs__layout_ad_cards, 1);
    sparseLayoutIds.put(LayoutIds.cs__layout_card_screen, 2);
    sparseLayoutIds.put(LayoutIds.ec__layout_empty_screen, 3);
    sparseLayoutIds.put(LayoutIds.es_content_ad_view, 4);
    sparseLayoutIds.put(LayoutIds.lsc__layout_bat_cha_kl_container, 5);
    sparseLayoutIds.put(LayoutIds.lsc__layout_dialog_lockscreen_container, 6);
    sparseLayoutIds.put(LayoutIds.nf__ad_tmpl_image_text, 7);
    sparseLayoutIds.put(LayoutIds.nf__ad_tmpl_media_p, 8);
    sparseLayoutIds.put(LayoutIds.nf__ad_tmpl_media_v, 9);
    sparseLayoutIds.put(LayoutIds.nf__inc_news_feed_list, 10);
    sparseLayoutIds.put(LayoutIds.nf__layout_tab_news_feed_list, 11);
    sparseLayoutIds.put(LayoutIds.nf_fragment_game_push, 12);
    sparseLayoutIds.put(LayoutIds.nf_fragment_scenes, 13);
    sparseLayoutIds.put(LayoutIds.nf_fragment_scenes_batrry_pre, 14);
    sparseLayoutIds.put(LayoutIds.nf_fragment_scenes_clip_pre, 15);
    sparseLayoutIds.put(LayoutIds.nf_fragment_scenes_pre, 16);
    sparseLayoutIds.put(LayoutIds.nf_fragment_scenes_pre_apk, 17);
    sparseLayoutIds.put(LayoutIds.nf_fragment_scenes_pre_app_install, 18);
    sparseLayoutIds.put(LayoutIds.nf_fragment_scenes_result, 19);
    sparseLayoutIds.put(LayoutIds.nf_fragment_scenes_task, 20);
    sparseLayoutIds.put(LayoutIds.ul__layout_unlock_ad_video, 21);
    sparseLayoutIds.put(LayoutIds.ul__layout_unlock_red_pack_plus, 22);
    sparseLayoutIds.put(LayoutIds.ul__layout_unlock_temp1, 23);
  }

  /**
   * Builds the binding for a single root view cw inflated from layout f, passing s through to the
   * binding constructor. Returns null when f is not in sparseLayoutIds. Throws when the view has
   * no tag, or has a tag that doesn't match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(BindingComponent s, View  cw, int  f) {
    int index = sparseLayoutIds.get(f);
    if(index > 0) {
      // The tag is read once and reused by the matching case. Any handled layout needs a tag, so a
      // null tag fails here before the switch, with a message decoded at runtime.
      final Object tag = cw.getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{},145));
        
      }
      // Every value put into sparseLayoutIds has a case here, 1 through 23, so any positive index
      // lands in exactly one branch.
      switch(index) {
        
        case 1: {
          // The decoded text is the receiver of equals. A tag that is not a String, or a String
          // with other characters, never matches and falls through to the throw below.
          if(ByteStringDecoder.decode(new byte[]{},130).equals(tag)) {
            return new AdCardsBinding(s, cw);
          }
          // The exception message is built by passing decoded text, a fresh StringBuilder and the
          // offending tag to the message helper.
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{},39,new StringBuilder(),tag));
        }
        case 2: {
          // Cases use one of three decoder helpers to produce their expected tag. The check that
          // follows is the same equals test in each case.
          if(StringDecoder.decode(new byte[]{},156).equals(tag)) {
        		return new CsLayoutCardScreenBinding(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessageWithTag(new byte[]{},7,new StringBuilder(),tag));
        }
        case 3: {
          if(StringDecoder.decode(new byte[]{},199).equals(tag)) {
            return new EcLayoutEmptyScreenBinding(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessageWithTag(new byte[]{},11,new StringBuilder(),tag));
        }
        case 4: {
          if(ByteStringDecoder.decode(new byte[]{},144).equals(tag)) {
            return new EsContentAdViewBinding(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{},213,new StringBuilder(),tag));
        }
        case 5: {
          if(ByteStringDecoder.decode(new byte[]{},76).equals(tag)) {
            return new LscLayoutBatChaKlContainerBinding(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessageWithTag(new byte[]{},244,new StringBuilder(),tag));
        }
        case 6: {
          if(ByteStringDecoder.decode(new byte[]{},44).equals(tag)) {
            return new Action(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessageWithTag(new byte[]{},224,new StringBuilder(),tag));
        }
        case 7: {
          if(ByteStringDecoder.decode(new byte[]{},171).equals(tag)) {
            return new AdDialogFragment(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{},176,new StringBuilder(),tag));
        }
        case 8: {
          // Worked example: for f equal to LayoutIds.nf__ad_tmpl_media_p, sparseLayoutIds.get
          // gives 8, so this case runs. With a matching tag it returns a new NfTmplMediaPBinding
          // over s and cw.
          if(ByteStringDecoder.decode(new byte[]{},143).equals(tag)) {
            return new NfTmplMediaPBinding(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{},2,new StringBuilder(),tag));
        }
        case 9: {
          if(ByteStringDecoder.decode(new byte[]{},225).equals(tag)) {
            return new CountdownDialogFragment(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{},101,new StringBuilder(),tag));
        }
        case 10: {
          if(ByteStringDecoder.decode(new byte[]{},26).equals(tag)) {
            return new NfIncNewsFeedListBinding(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessageWithTag(new byte[]{},104,new StringBuilder(),tag));
        }
        case 11: {
          if(StringDecoder.decode(new byte[]{},158).equals(tag)) {
        		return new NfLayoutTabNewsFeedListBinding(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessageWithTag(new byte[]{},119,new StringBuilder(),tag));
        }
        case 12: {
          if(ByteStringDecoder.decode(new byte[]{},164).equals(tag)) {
            return new NfFragmentGamePushBinding(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{},61,new StringBuilder(),tag));
        }
        case 13: {
          if(StringDecoder.decode(new byte[]{},255).equals(tag)) {
            return new ErrorHandler(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessageWithTag(new byte[]{},230,new StringBuilder(),tag));
        }
        case 14: {
          if(StringDecoder.decode(new byte[]{},159).equals(tag)) {
            return new NfFragmentScenesBatrryPreBinding(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{},23,new StringBuilder(),tag));
        }
        case 15: {
          if(ByteStringDecoder.decode(new byte[]{},128).equals(tag)) {
            return new NfFragmentScenesClipPreBinding(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessageWithTag(new byte[]{},209,new StringBuilder(),tag));
        }
        case 16: {
          if(StringDecoder.decode(new byte[]{},183).equals(tag)) {
            return new NfFragmentScenesPreBinding(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessageWithTag(new byte[]{},170,new StringBuilder(),tag));
        }
        case 17: {
          if(StringDecoder.decode(new byte[]{},207).equals(tag)) {
            return new AppRuntime(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{},90,new StringBuilder(),tag));
        }
        case 18: {
          if(ByteStringDecoder.decode(new byte[]{},74).equals(tag)) {
            return new NfFragmentScenesPreAppInstallBinding(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessageWithTag(new byte[]{},66,new StringBuilder(),tag));
        }
        case 19: {
          if(StringDecoder.decode(new byte[]{},22).equals(tag)) {
            return new NfFragmentScenesResultBinding(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessageWithTag(new byte[]{},0,new StringBuilder(),tag));
        }
        case 20: {
          if(StringDecoder.decode(new byte[]{},147).equals(tag)) {
            return new NfFragmentScenesTaskBinding(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{},150,new StringBuilder(),tag));
        }
        case 21: {
          if(StringDecoder.decode(new byte[]{},163).equals(tag)) {
            return new AppContext(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessageWithTag(new byte[]{},107,new StringBuilder(),tag));
        }
        case 22: {
          if(ByteStringDecoder.decode(new byte[]{},12).equals(tag)) {
            return new UlLayoutUnlockRedPackPlusBinding(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{},99,new StringBuilder(),tag));
        }
        case 23: {
          if(StringDecoder.decode(new byte[]{},185).equals(tag)) {
            return new UlLayoutUnlockTemp1Binding(s, cw);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{},45,new StringBuilder(),tag));
        }
      }
    }
    // Reached only when the index is 0, meaning f is absent from sparseLayoutIds, because every
    // case either returns or throws.
    return null;
  }
  
  /**
   * Multi-root variant: takes the root views of one layout and inspects only the first one's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(BindingComponent s, View [] cws, int  f) {
    // A null or empty array returns null before any table lookup, so the cws[0] read below always
    // has an element.
    if(cws == null || cws.length == 0) {
      return null;
    }
    // Uses the same index table as the single-view method. An index of 0 skips the tag check.
    int index = sparseLayoutIds.get(f);
    if(index > 0) {
      // For a handled layout, a missing tag on the first view throws. The other views in the array
      // are not inspected.
      final Object tag = cws[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{},54));
      }
    }
    // Whenever no exception is thrown, this variant returns null, for handled and unhandled
    // layouts alike.
    return null;
  }
  
  /**
   * Reverse lookup from a layout name to its resource id, with 0 meaning unknown.
   */
  @Override
  public int getLayoutId(String f) {
    // A null name returns 0 without touching InnerLookupHolder, so such calls never cause its
    // table to be built.
    if(f == null) {
      return 0;
    }
    // The first access to InnerLookupHolder runs its static initializer. The name table is
    // therefore built on the first non-null lookup and reused after that.
    Integer tmpVal = InnerLookupHolder.layoutIdsByName.get(f);
    // An unknown name yields a null Integer. It is mapped to 0 here rather than unboxed, which
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }
  
  /**
   * Returns a new list on each call, holding one fresh mapper instance per listed module, 13 in
   * this fixed order.
   */
  @Override
  public List<BindingMapperBase> collectDependencies() {
    // The initial capacity of 13 matches the number of entries added below, so the list never has
    // to grow.
    final ArrayList<BindingMapperBase> base = new ArrayList<BindingMapperBase>(13);
    base.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    base.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    base.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    base.add(new com.dn.vi.ext.DataBinderMapperImpl());
    base.add(new com.dn.wc.DataBinderMapperImpl());
    base.add(new com.vellafen.admodule.DataBinderMapperImpl());
    base.add(new com.vellafen.api.DataBinderMapperImpl());
    base.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    base.add(new com.vellafen.openlib.DataBinderMapperImpl());
    base.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    base.add(new com.tz.gg.kits.DataBinderMapperImpl());
    base.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    base.add(new com.vig.ads.embed.DataBinderMapperImpl());
    return base;
  }
  
  /**
   * Keeping the name-to-id table in its own nested class means its static initializer runs only
   * when getLayoutId first reads it, not when DataBinderMapperImpl itself is loaded.
   */
  public static class InnerLookupHolder {
    /**
     * Values are the same LayoutIds constants used as keys in sparseLayoutIds, so a name found
     * here can be passed on as f to getDataBinder.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(23);
    
    static {
      // Each name is decoded once, at class initialization. A string given to getLayoutId must
      // equal the decoded name exactly, since HashMap matches keys with equals.
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},183), LayoutIds.cs__layout_ad_cards);
      layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{},5), LayoutIds.cs__layout_card_screen);
      layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{},4), LayoutIds.ec__layout_empty_screen);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},130), LayoutIds.es_content_ad_view);
      layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{},11), LayoutIds.lsc__layout_bat_cha_kl_container);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},62), LayoutIds.lsc__layout_dialog_lockscreen_container);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},78), LayoutIds.nf__ad_tmpl_image_text);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},116), LayoutIds.nf__ad_tmpl_media_p);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},245), LayoutIds.nf__ad_tmpl_media_v);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},68), LayoutIds.nf__inc_news_feed_list);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},97), LayoutIds.nf__layout_tab_news_feed_list);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},187), LayoutIds.nf_fragment_game_push);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},55), LayoutIds.nf_fragment_scenes);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},248), LayoutIds.nf_fragment_scenes_batrry_pre);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},146), LayoutIds.nf_fragment_scenes_clip_pre);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},29), LayoutIds.nf_fragment_scenes_pre);
      layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{},4), LayoutIds.nf_fragment_scenes_pre_apk);
      layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{},245), LayoutIds.nf_fragment_scenes_pre_app_install);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},0), LayoutIds.nf_fragment_scenes_result);
      layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{},91), LayoutIds.nf_fragment_scenes_task);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},176), LayoutIds.ul__layout_unlock_ad_video);
      layoutIdsByName.put(ByteStringDecoder.decode(new byte[]{},230), LayoutIds.ul__layout_unlock_red_pack_plus);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},171), LayoutIds.ul__layout_unlock_temp1);
    }
  }
}
