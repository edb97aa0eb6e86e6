/*
 * Turns an inflated root view and a layout resource id into the matching generated binding object
 * for this module's 27 layouts, and points to the binding mappers of the modules it depends on. A
 * layout id first passes through INTERNAL_LAYOUT_ID_LOOKUP, which gives a dense local number from
 * 1 to 27, or 0 for an unknown layout. o00Oo then switches on that number, checks the root view's
 * tag and builds the binding. oOo00OoO works in the other direction, from a tag string to a layout
 * id through InnerLayoutIdLookup.sKeys, and oOo00Oo lists the mappers to consult next. Static
 * initializers fill both lookup tables once, and this class only reads them afterwards.
 */
package com.mc.cpyr.lib_common;

import app.crypto.xor.StringDecoder;
import O000O00O.oOO0oo0.oOOooO0o;
import O000O00O.oOO0oo0.oOo00OoO;
import StringPool.binding.BindingMapperBase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.mc.cpyr.lib_common.databinding.LibcommonAdRenderBannerNativeBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonDialogAwardBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonDialogAwardDoubleRedPacketBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonDialogAwardRedPacketBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonDialogCardReissueBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonDialogMoneyTaskBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonDialogMoreGoldBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonDialogRedPacketBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonDialogUnRedPacketBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonDialogWithdrawCashBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonFragmentCornucopiaRuleDialogBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonFragmentDialSucDialogBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonFragmentGameGuideDialogBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonFragmentGiftBigDialogBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonFragmentHeaderBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonFragmentLoadingDialogBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonFragmentLotteryRedPacketBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonFragmentLotteryRedPacketSucBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonFragmentOpenRedPacketBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonFragmentPhraseWrongTipsDialogBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonFragmentStageDialolgBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonIntroGuideDialogBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonLayoutCashProgressBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonRenderInnerNativeBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonViewDialogPageTemplateBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonViewToolbarBindingImpl;
import com.mc.cpyr.lib_common.databinding.LibcommonViewUserWalletBindingImpl;
import com.strings.format.message.BuilderFinisher;

/**
 * Overrides four methods of oOo00OoO: single-view binding creation, the multi-view variant,
 * tag-to-layout lookup and the list of dependent mappers. The class has no instance fields, and
 * everything it reads lives in the two static tables, so all instances behave the same.
 */
public class DataBinderMapperImpl extends oOo00OoO {

    /**
     * Local layout numbers run from 1 to 27 with no gaps, one per layout, and are the switch
     * labels in o00Oo. Zero is never assigned. This matters because SparseIntArray.get returns 0
     * for a missing key, and o00Oo reads 0 as "not one of these layouts". A constant of 0 would
     * make its layout look the same as an unknown one.
     */
    private static final int LAYOUT_LIBCOMMONADRENDERBANNERNATIVE = 1;

    private static final int LAYOUT_LIBCOMMONDIALOGAWARD = 2;

    private static final int LAYOUT_LIBCOMMONDIALOGAWARDDOUBLEREDPACKET = 3;

    private static final int LAYOUT_LIBCOMMONDIALOGAWARDREDPACKET = 4;

    private static final int LAYOUT_LIBCOMMONDIALOGCARDREISSUE = 5;

    private static final int LAYOUT_LIBCOMMONDIALOGMONEYTASK = 6;

    private static final int LAYOUT_LIBCOMMONDIALOGMOREGOLD = 7;

    private static final int LAYOUT_LIBCOMMONDIALOGREDPACKET = 8;

    private static final int LAYOUT_LIBCOMMONDIALOGUNREDPACKET = 9;

    private static final int LAYOUT_LIBCOMMONDIALOGWITHDRAWCASH = 10;

    private static final int LAYOUT_LIBCOMMONFRAGMENTCORNUCOPIARULEDIALOG = 11;

    private static final int LAYOUT_LIBCOMMONFRAGMENTDIALSUCDIALOG = 12;

    private static final int LAYOUT_LIBCOMMONFRAGMENTGAMEGUIDEDIALOG = 13;

    private static final int LAYOUT_LIBCOMMONFRAGMENTGIFTBIGDIALOG = 14;

    private static final int LAYOUT_LIBCOMMONFRAGMENTHEADER = 15;

    private static final int LAYOUT_LIBCOMMONFRAGMENTLOADINGDIALOG = 16;

    private static final int LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKET = 17;

    private static final int LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKETSUC = 18;

    private static final int LAYOUT_LIBCOMMONFRAGMENTOPENREDPACKET = 19;

    private static final int LAYOUT_LIBCOMMONFRAGMENTPHRASEWRONGTIPSDIALOG = 20;

    private static final int LAYOUT_LIBCOMMONFRAGMENTSTAGEDIALOLG = 21;

    private static final int LAYOUT_LIBCOMMONINTROGUIDEDIALOG = 22;

    private static final int LAYOUT_LIBCOMMONLAYOUTCASHPROGRESS = 23;

    private static final int LAYOUT_LIBCOMMONRENDERINNERNATIVE = 24;

    private static final int LAYOUT_LIBCOMMONVIEWDIALOGPAGETEMPLATE = 25;

    private static final int LAYOUT_LIBCOMMONVIEWTOOLBAR = 26;

    /**
     * Adding a layout takes four matching edits: a new constant after 27, a put in the static
     * block below, a case in o00Oo and an entry in InnerLayoutIdLookup.sKeys. Without the put, the
     * case can never be reached. Without the case, o00Oo returns null for that layout. Without the
     * sKeys entry, oOo00OoO returns 0 for its tag.
     */
    private static final int LAYOUT_LIBCOMMONVIEWUSERWALLET = 27;

    /**
     * Maps R.layout resource ids to the local numbers above. The initial capacity of 27 equals the
     * number of puts in the static block, so the array does not have to grow while it is filled.
     * Both o00Oo and oOOoooOo decide from this table alone whether a layout id is handled here.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

    static {
        // Each put pairs a layout resource id with its local number. For example,
        // R.layout.libcommon_dialog_award is stored under value 2, so o00Oo later takes the
        // LAYOUT_LIBCOMMONDIALOGAWARD case for that id. SparseIntArray keeps its keys sorted and
        // finds them by binary search, so the order of these puts does not change any lookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_ad_render_banner_native, LAYOUT_LIBCOMMONADRENDERBANNERNATIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_dialog_award, LAYOUT_LIBCOMMONDIALOGAWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_dialog_award_double_red_packet, LAYOUT_LIBCOMMONDIALOGAWARDDOUBLEREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_dialog_award_red_packet, LAYOUT_LIBCOMMONDIALOGAWARDREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_dialog_card_reissue, LAYOUT_LIBCOMMONDIALOGCARDREISSUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_dialog_money_task, LAYOUT_LIBCOMMONDIALOGMONEYTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_dialog_more_gold, LAYOUT_LIBCOMMONDIALOGMOREGOLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_dialog_red_packet, LAYOUT_LIBCOMMONDIALOGREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_dialog_un_red_packet, LAYOUT_LIBCOMMONDIALOGUNREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_dialog_withdraw_cash, LAYOUT_LIBCOMMONDIALOGWITHDRAWCASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_cornucopia_rule_dialog, LAYOUT_LIBCOMMONFRAGMENTCORNUCOPIARULEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_dial_suc_dialog, LAYOUT_LIBCOMMONFRAGMENTDIALSUCDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_game_guide_dialog, LAYOUT_LIBCOMMONFRAGMENTGAMEGUIDEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_gift_big_dialog, LAYOUT_LIBCOMMONFRAGMENTGIFTBIGDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_header, LAYOUT_LIBCOMMONFRAGMENTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_loading_dialog, LAYOUT_LIBCOMMONFRAGMENTLOADINGDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_lottery_red_packet, LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_lottery_red_packet_suc, LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKETSUC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_open_red_packet, LAYOUT_LIBCOMMONFRAGMENTOPENREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_phrase_wrong_tips_dialog, LAYOUT_LIBCOMMONFRAGMENTPHRASEWRONGTIPSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_stage_dialolg, LAYOUT_LIBCOMMONFRAGMENTSTAGEDIALOLG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_intro_guide_dialog, LAYOUT_LIBCOMMONINTROGUIDEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_layout_cash_progress, LAYOUT_LIBCOMMONLAYOUTCASHPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_render_inner_native, LAYOUT_LIBCOMMONRENDERINNERNATIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_view_dialog_page_template, LAYOUT_LIBCOMMONVIEWDIALOGPAGETEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_view_toolbar, LAYOUT_LIBCOMMONVIEWTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_view_user_wallet, LAYOUT_LIBCOMMONVIEWUSERWALLET);
    }

    /**
     * Builds the binding for one inflated root view. A null result means layoutId is not mapped by
     * this class. For a mapped layout the method either returns a new binding or throws, and never
     * returns null. component is passed unchanged to the chosen binding constructor.
     */
    @Override
    public ViewDataBinding o00Oo(oOOooO0o component, View view, int layoutId) {
        // Example: an id that is not in the table gives 0, so the branch below is skipped and the
        // method returns null at the end. R.layout.libcommon_view_toolbar gives 26, so execution
        // continues into the tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for mapped layouts, so a null view with an unknown layout id
            // simply returns null. For a mapped layout, a null view throws NullPointerException at
            // this call.
            final Object tag = view.getTag();
            // A root without any tag is rejected before the switch, with the same RuntimeException
            // whatever the layout is. As a result, the per-layout checks below only ever see a
            // non-null tag.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 90));
            }
            // Each of the 27 cases ends in a return or a throw, so no case falls through into the
            // next one and none of them reaches the return null after the switch.
            switch(localizedLayoutId) {
                case  LAYOUT_LIBCOMMONADRENDERBANNERNATIVE: {
                    // equals is called on the decoded expected value with the tag as its argument.
                    // The decoded value's equals therefore decides the match, and the tag's own
                    // equals is never consulted.
                    if (StringDecoder.decode(new byte[]{}, 203).equals(tag)) {
                        return new LibcommonAdRenderBannerNativeBindingImpl(component, view);
                    }
                    // A tag that fails the check means the view is the wrong root for this layout.
                    // BuilderFinisher builds the exception message from a fresh StringBuilder and
                    // is passed the tag that was found.
                    throw new IllegalArgumentException(BuilderFinisher.buildMessage(new byte[]{}, 84, new StringBuilder(), tag));
                }
                // The cases from here on repeat one pattern: compare the tag, construct that
                // layout's binding class on a match, or throw IllegalArgumentException. This case
                // calls the fully qualified com.strings.xor.codec.impl.StringDecoder rather than
                // the imported app.crypto.xor.StringDecoder. They are different classes, so a
                // change to either one affects only the cases that call it.
                case  LAYOUT_LIBCOMMONDIALOGAWARD: {
                    if (com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 119).equals(tag)) {
                        return new LibcommonDialogAwardBindingImpl(component, view);
                    }
                    // composeMessage and buildMessage are two separate BuilderFinisher methods.
                    // Each case uses one of them, always with a new StringBuilder and the tag, so
                    // changing how one of them builds messages reaches only the cases that call
                    // that method.
                    throw new IllegalArgumentException(BuilderFinisher.composeMessage(new byte[]{}, 168, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONDIALOGAWARDDOUBLEREDPACKET: {
                    if (StringDecoder.decode(new byte[]{}, 139).equals(tag)) {
                        return new LibcommonDialogAwardDoubleRedPacketBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.composeMessage(new byte[]{}, 89, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONDIALOGAWARDREDPACKET: {
                    if (StringDecoder.decode(new byte[]{}, 220).equals(tag)) {
                        return new LibcommonDialogAwardRedPacketBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.buildMessage(new byte[]{}, 171, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONDIALOGCARDREISSUE: {
                    if (com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 246).equals(tag)) {
                        return new LibcommonDialogCardReissueBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.buildMessage(new byte[]{}, 66, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONDIALOGMONEYTASK: {
                    if (com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 112).equals(tag)) {
                        return new LibcommonDialogMoneyTaskBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.buildMessage(new byte[]{}, 172, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONDIALOGMOREGOLD: {
                    if (com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 46).equals(tag)) {
                        return new LibcommonDialogMoreGoldBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.buildMessage(new byte[]{}, 6, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONDIALOGREDPACKET: {
                    if (com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 8).equals(tag)) {
                        return new LibcommonDialogRedPacketBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.buildMessage(new byte[]{}, 52, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONDIALOGUNREDPACKET: {
                    if (StringDecoder.decode(new byte[]{}, 163).equals(tag)) {
                        return new LibcommonDialogUnRedPacketBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.composeMessage(new byte[]{}, 163, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONDIALOGWITHDRAWCASH: {
                    if (StringDecoder.decode(new byte[]{}, 7).equals(tag)) {
                        return new LibcommonDialogWithdrawCashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.buildMessage(new byte[]{}, 5, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONFRAGMENTCORNUCOPIARULEDIALOG: {
                    if (com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 126).equals(tag)) {
                        return new LibcommonFragmentCornucopiaRuleDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.composeMessage(new byte[]{}, 181, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONFRAGMENTDIALSUCDIALOG: {
                    if (StringDecoder.decode(new byte[]{}, 222).equals(tag)) {
                        return new LibcommonFragmentDialSucDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.composeMessage(new byte[]{}, 176, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONFRAGMENTGAMEGUIDEDIALOG: {
                    if (com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 246).equals(tag)) {
                        return new LibcommonFragmentGameGuideDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.composeMessage(new byte[]{}, 179, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONFRAGMENTGIFTBIGDIALOG: {
                    if (com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 180).equals(tag)) {
                        return new LibcommonFragmentGiftBigDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.buildMessage(new byte[]{}, 36, new StringBuilder(), tag));
                }
                // Every successful call constructs a fresh binding, and nothing is cached. Two
                // calls for the same view with layout number 15 therefore produce two distinct
                // LibcommonFragmentHeaderBindingImpl objects.
                case  LAYOUT_LIBCOMMONFRAGMENTHEADER: {
                    if (StringDecoder.decode(new byte[]{}, 148).equals(tag)) {
                        return new LibcommonFragmentHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.buildMessage(new byte[]{}, 236, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONFRAGMENTLOADINGDIALOG: {
                    if (StringDecoder.decode(new byte[]{}, 105).equals(tag)) {
                        return new LibcommonFragmentLoadingDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.composeMessage(new byte[]{}, 143, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKET: {
                    if (StringDecoder.decode(new byte[]{}, 209).equals(tag)) {
                        return new LibcommonFragmentLotteryRedPacketBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.composeMessage(new byte[]{}, 105, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKETSUC: {
                    if (com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 197).equals(tag)) {
                        return new LibcommonFragmentLotteryRedPacketSucBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.composeMessage(new byte[]{}, 50, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONFRAGMENTOPENREDPACKET: {
                    if (com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 76).equals(tag)) {
                        return new LibcommonFragmentOpenRedPacketBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.buildMessage(new byte[]{}, 196, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONFRAGMENTPHRASEWRONGTIPSDIALOG: {
                    if (com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 117).equals(tag)) {
                        return new LibcommonFragmentPhraseWrongTipsDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.composeMessage(new byte[]{}, 4, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONFRAGMENTSTAGEDIALOLG: {
                    if (com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 70).equals(tag)) {
                        return new LibcommonFragmentStageDialolgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.composeMessage(new byte[]{}, 4, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONINTROGUIDEDIALOG: {
                    if (com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 185).equals(tag)) {
                        return new LibcommonIntroGuideDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.composeMessage(new byte[]{}, 28, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONLAYOUTCASHPROGRESS: {
                    if (com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 51).equals(tag)) {
                        return new LibcommonLayoutCashProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.buildMessage(new byte[]{}, 196, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONRENDERINNERNATIVE: {
                    if (StringDecoder.decode(new byte[]{}, 206).equals(tag)) {
                        return new LibcommonRenderInnerNativeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.buildMessage(new byte[]{}, 180, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONVIEWDIALOGPAGETEMPLATE: {
                    if (StringDecoder.decode(new byte[]{}, 61).equals(tag)) {
                        return new LibcommonViewDialogPageTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.composeMessage(new byte[]{}, 130, new StringBuilder(), tag));
                }
                case  LAYOUT_LIBCOMMONVIEWTOOLBAR: {
                    if (StringDecoder.decode(new byte[]{}, 71).equals(tag)) {
                        return new LibcommonViewToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.composeMessage(new byte[]{}, 10, new StringBuilder(), tag));
                }
                // This is the last case. A layout given a number after 27 needs its own case
                // before the switch closes. Otherwise its mapped id passes the null-tag check,
                // matches no label and drops out to the return null below.
                case  LAYOUT_LIBCOMMONVIEWUSERWALLET: {
                    if (StringDecoder.decode(new byte[]{}, 148).equals(tag)) {
                        return new LibcommonViewUserWalletBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.buildMessage(new byte[]{}, 75, new StringBuilder(), tag));
                }
            }
        }
        // With the table as filled above, this line is reached only when layoutId maps to 0,
        // meaning it is absent from INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * Multi-root variant: every path that does not throw returns null. The conditions are
     * evaluated left to right, so a null or empty array returns null before views[0] is touched,
     * and an unknown layoutId returns null without reading any tag.
     */
    @Override
    public ViewDataBinding oOOoooOo(oOOooO0o component, View[] views, int layoutId) {
        // No multi-root layouts here; only a known layout whose first root lacks a tag is reported.
        if(views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            // Only views[0] is examined, so a null tag on any later root in the array is not
            // detected by this check.
            throw new RuntimeException(com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 41));
        }
        return null;
    }

    /**
     * Maps a tag string to the layout resource id registered for it, or returns 0 when the tag is
     * null or unknown. The result is an R.layout value rather than a local number from 1 to 27. It
     * can therefore be passed back as layoutId to o00Oo, where INTERNAL_LAYOUT_ID_LOOKUP turns it
     * into the local number.
     */
    @Override
    public int oOo00OoO(String tag) {
        // HashMap accepts null as a key, so this early return is the only thing that keeps a null
        // tag from being looked up in sKeys.
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup here triggers its static initializer, so all 27
        // entries are in place before this get runs.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Returning tmpVal directly would unbox null and throw NullPointerException for an unknown
        // tag. The check turns that case into 0, the same "not found" value that SparseIntArray
        // gives in the other lookup.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Lists the mappers of other modules in a fixed order: the androidx base adapters mapper
     * first, then thirteen more. Each call creates a new list holding new mapper instances, so
     * changing the returned list has no effect on later calls.
     */
    @Override
    public List<BindingMapperBase> oOo00Oo() {
        // The capacity of 14 equals the number of add calls below, so the list never resizes.
        // Adding a dependency should raise this number along with the new add to keep that true.
        ArrayList<BindingMapperBase> result = new ArrayList<BindingMapperBase>(14);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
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

    /**
     * Holds the reverse table used by oOo00OoO. As a nested class, its static initializer runs the
     * first time it is accessed, not when DataBinderMapperImpl is loaded. The 27 decoder calls
     * below therefore happen only once a tag is first looked up.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keys are decoded tag strings and values are R.layout ids. HashMap.put replaces the
         * earlier value when a key repeats, so each key can name only one layout and the later put
         * wins.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

        static {
            // Each key is computed by a decoder call during class initialization. If a decoder
            // throws here, InnerLayoutIdLookup fails with ExceptionInInitializerError, and every
            // later access to it fails with NoClassDefFoundError.
            sKeys.put(com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 135), R.layout.libcommon_ad_render_banner_native);
            sKeys.put(com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 28), R.layout.libcommon_dialog_award);
            sKeys.put(StringDecoder.decode(new byte[]{}, 205), R.layout.libcommon_dialog_award_double_red_packet);
            sKeys.put(com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 99), R.layout.libcommon_dialog_award_red_packet);
            sKeys.put(StringDecoder.decode(new byte[]{}, 190), R.layout.libcommon_dialog_card_reissue);
            sKeys.put(StringDecoder.decode(new byte[]{}, 22), R.layout.libcommon_dialog_money_task);
            sKeys.put(StringDecoder.decode(new byte[]{}, 28), R.layout.libcommon_dialog_more_gold);
            sKeys.put(StringDecoder.decode(new byte[]{}, 84), R.layout.libcommon_dialog_red_packet);
            sKeys.put(com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 39), R.layout.libcommon_dialog_un_red_packet);
            sKeys.put(StringDecoder.decode(new byte[]{}, 43), R.layout.libcommon_dialog_withdraw_cash);
            sKeys.put(com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 41), R.layout.libcommon_fragment_cornucopia_rule_dialog);
            sKeys.put(com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 122), R.layout.libcommon_fragment_dial_suc_dialog);
            sKeys.put(com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 242), R.layout.libcommon_fragment_game_guide_dialog);
            sKeys.put(StringDecoder.decode(new byte[]{}, 247), R.layout.libcommon_fragment_gift_big_dialog);
            sKeys.put(com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 26), R.layout.libcommon_fragment_header);
            sKeys.put(com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 126), R.layout.libcommon_fragment_loading_dialog);
            sKeys.put(com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 254), R.layout.libcommon_fragment_lottery_red_packet);
            sKeys.put(StringDecoder.decode(new byte[]{}, 112), R.layout.libcommon_fragment_lottery_red_packet_suc);
            sKeys.put(StringDecoder.decode(new byte[]{}, 3), R.layout.libcommon_fragment_open_red_packet);
            sKeys.put(com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 196), R.layout.libcommon_fragment_phrase_wrong_tips_dialog);
            sKeys.put(StringDecoder.decode(new byte[]{}, 209), R.layout.libcommon_fragment_stage_dialolg);
            sKeys.put(com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 178), R.layout.libcommon_intro_guide_dialog);
            sKeys.put(StringDecoder.decode(new byte[]{}, 252), R.layout.libcommon_layout_cash_progress);
            sKeys.put(com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 226), R.layout.libcommon_render_inner_native);
            sKeys.put(StringDecoder.decode(new byte[]{}, 61), R.layout.libcommon_view_dialog_page_template);
            sKeys.put(StringDecoder.decode(new byte[]{}, 95), R.layout.libcommon_view_toolbar);
            sKeys.put(com.strings.xor.codec.impl.StringDecoder.decode(new byte[]{}, 146), R.layout.libcommon_view_user_wallet);
        }
    }
}
