/*
 * Builds view bindings for fourteen layouts. A static table turns each layout resource id into a
 * small local index. createBinding switches on that index, checks the root view's tag against one
 * expected string and constructs the matching binding class. getLayoutId goes the other way, from
 * a tag string to a layout resource id, through InnerLayoutIdLookup. collectDependencies returns
 * sixteen mapper instances from other packages, and both lookup tables are filled once in static
 * initializers and only read afterwards.
 */
package com.mc.cpyr.lib_camera;

import StringPool.binding.BindingComponent;
import StringPool.binding.BindingMapperBase;
import StringPool.text.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.camera.face.DorvaDexLayouts;
import app.camera.face.ui.databinding.AdDialogFragment;
import app.camera.face.ui.databinding.AdCardsBinding;
import app.camera.face.ui.databinding.AppRuntime;
import app.camera.face.ui.databinding.CountdownDialogFragment;
import app.camera.face.ui.databinding.CsLayoutCardScreenBinding;
import app.camera.face.ui.databinding.EcLayoutEmptyScreenBinding;
import app.camera.face.ui.databinding.ErrorHandler;
import app.camera.face.ui.databinding.EsContentAdViewBinding;
import app.camera.face.ui.databinding.Action;
import app.camera.face.ui.databinding.LscLayoutBatChaKlContainerBinding;
import app.camera.face.ui.databinding.NfFragmentGamePushBinding;
import app.camera.face.ui.databinding.NfFragmentScenesBatrryPreBinding;
import app.camera.face.ui.databinding.NfFragmentScenesClipPreBinding;
import app.camera.face.ui.databinding.NfTmplMediaPBinding;
import app.util.messages.format.MessageFormatter;
import app.util.text.codec.StringCodec;

public class DataBinderMapperImpl extends BindingMapperBase {
    /**
     * Local indexes run from 1 to 14 and none may be 0, because 0 is what SparseIntArray.get
     * returns for a missing key, and createBinding reads 0 as a layout this class does not handle.
     */
    private static final int LAYOUT_CAMERAADSTYLE = 1;

    private static final int LAYOUT_CAMERAADSTYLE2 = 2;

    private static final int LAYOUT_CAMERAADSTYLE3 = 3;

    private static final int LAYOUT_CAMERAADWATERFALLSTYLE = 4;

    private static final int LAYOUT_CAMERAHOMEADDIALOG = 5;

    private static final int LAYOUT_CHANGEBGDIALOGIMAGEERROR = 6;

    private static final int LAYOUT_CHANGEBGDIALOGTIPS = 7;

    private static final int LAYOUT_CHANGEBGHANDLEIMAGEANIDIALOG = 8;

    private static final int LAYOUT_CHANGEBGLAYOUTNETWORKERROR = 9;

    private static final int LAYOUT_MAGICDIALOGTIPS = 10;

    private static final int LAYOUT_PREVIEWVIEWPROGRESSBTN = 11;

    private static final int LAYOUT_VIEWFINGERUPDOWNCOMPONENT = 12;

    private static final int LAYOUT_WALLPAPERADSETTINGSUCCESSDIALOG = 13;

    private static final int LAYOUT_WALLPAPERSETTINGWITHBTNDIALOG = 14;

    // Maps layout resource ids to the local index used by createBinding.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        // Runs once at class load, and each put pairs one layout resource id with one local index.
        // Adding a layout therefore needs a new constant, a put here, a case in createBinding and
        // a key in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(DorvaDexLayouts.camera_ad_style, LAYOUT_CAMERAADSTYLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DorvaDexLayouts.camera_ad_style2, LAYOUT_CAMERAADSTYLE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DorvaDexLayouts.camera_ad_style3, LAYOUT_CAMERAADSTYLE3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DorvaDexLayouts.camera_ad_waterfall_style, LAYOUT_CAMERAADWATERFALLSTYLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DorvaDexLayouts.camera_home_ad_dialog, LAYOUT_CAMERAHOMEADDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DorvaDexLayouts.change_bg_dialog_image_error, LAYOUT_CHANGEBGDIALOGIMAGEERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DorvaDexLayouts.change_bg_dialog_tips, LAYOUT_CHANGEBGDIALOGTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DorvaDexLayouts.change_bg_handle_image_ani_dialog, LAYOUT_CHANGEBGHANDLEIMAGEANIDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DorvaDexLayouts.change_bg_layout_network_error, LAYOUT_CHANGEBGLAYOUTNETWORKERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DorvaDexLayouts.magic_dialog_tips, LAYOUT_MAGICDIALOGTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DorvaDexLayouts.preview_view_progress_btn, LAYOUT_PREVIEWVIEWPROGRESSBTN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DorvaDexLayouts.view_finger_up_down_component, LAYOUT_VIEWFINGERUPDOWNCOMPONENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DorvaDexLayouts.wallpaper_ad_setting_success_dialog, LAYOUT_WALLPAPERADSETTINGSUCCESSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DorvaDexLayouts.wallpaper_setting_with_btn_dialog, LAYOUT_WALLPAPERSETTINGWITHBTNDIALOG);
    }

    /**
     * Returns a binding for a recognised layout whose root view carries the expected tag, throws
     * when the tag is missing or different, and returns null for any layout id not in the table.
     */
    @Override
    public ViewDataBinding createBinding(BindingComponent bindingComponent, View view, int layoutId) {
        // A resource id absent from the table yields 0 and skips straight to return null.
        // DorvaDexLayouts.camera_ad_style yields 1 and reaches the LAYOUT_CAMERAADSTYLE case.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here. A null tag is treated
            // as an error, unlike an unknown layout id, which only gives null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 186));
            }
            // Each case accepts the view only when its tag equals one fixed decoded string. Any
            // other tag raises IllegalArgumentException, with a message built from a decoded
            // prefix followed by the tag itself.
            switch(localizedLayoutId) {
                case LAYOUT_CAMERAADSTYLE: {
                    // equals is called on the decoded string rather than on the tag, so any
                    // non-null tag object can be compared. A tag that is not an equal String falls
                    // through to the exception.
                    if(StringCodec.decode(new byte[]{}, 29).equals(tag)) {
                        return new EcLayoutEmptyScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.joinDecoded(new byte[]{}, 9, new StringBuilder(), tag));
                }
                case LAYOUT_CAMERAADSTYLE2: {
                    if(StringCodec.decode(new byte[]{}, 78).equals(tag)) {
                        return new AdCardsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.joinDecoded(new byte[]{}, 207, new StringBuilder(), tag));
                }
                case LAYOUT_CAMERAADSTYLE3: {
                    if(StringCodec.decode(new byte[]{}, 155).equals(tag)) {
                        return new CsLayoutCardScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.appendDecoded(new byte[]{}, 103, new StringBuilder(), tag));
                }
                case LAYOUT_CAMERAADWATERFALLSTYLE: {
                    if(StringDecoder.decode(new byte[]{}, 16).equals(tag)) {
                        return new EsContentAdViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.appendDecoded(new byte[]{}, 227, new StringBuilder(), tag));
                }
                case LAYOUT_CAMERAHOMEADDIALOG: {
                    if(StringCodec.decode(new byte[]{}, 120).equals(tag)) {
                        return new LscLayoutBatChaKlContainerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.joinDecoded(new byte[]{}, 114, new StringBuilder(), tag));
                }
                case LAYOUT_CHANGEBGDIALOGIMAGEERROR: {
                    if(StringCodec.decode(new byte[]{}, 86).equals(tag)) {
                        // The binding class built in each case is fixed by its index and does not
                        // depend on the tag beyond the equality check above.
                        return new Action(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.joinDecoded(new byte[]{}, 5, new StringBuilder(), tag));
                }
                case LAYOUT_CHANGEBGDIALOGTIPS: {
                    if(StringCodec.decode(new byte[]{}, 68).equals(tag)) {
                        return new AdDialogFragment(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.joinDecoded(new byte[]{}, 125, new StringBuilder(), tag));
                }
                case LAYOUT_CHANGEBGHANDLEIMAGEANIDIALOG: {
                    if(StringDecoder.decode(new byte[]{}, 178).equals(tag)) {
                        return new NfTmplMediaPBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.appendDecoded(new byte[]{}, 120, new StringBuilder(), tag));
                }
                case LAYOUT_CHANGEBGLAYOUTNETWORKERROR: {
                    if(StringDecoder.decode(new byte[]{}, 174).equals(tag)) {
                        return new CountdownDialogFragment(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.joinDecoded(new byte[]{}, 240, new StringBuilder(), tag));
                }
                case LAYOUT_MAGICDIALOGTIPS: {
                    if(StringCodec.decode(new byte[]{}, 58).equals(tag)) {
                        return new NfFragmentGamePushBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.appendDecoded(new byte[]{}, 189, new StringBuilder(), tag));
                }
                case LAYOUT_PREVIEWVIEWPROGRESSBTN: {
                    if(StringCodec.decode(new byte[]{}, 94).equals(tag)) {
                        return new NfFragmentScenesBatrryPreBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.joinDecoded(new byte[]{}, 74, new StringBuilder(), tag));
                }
                case LAYOUT_VIEWFINGERUPDOWNCOMPONENT: {
                    if(StringCodec.decode(new byte[]{}, 158).equals(tag)) {
                        return new ErrorHandler(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.joinDecoded(new byte[]{}, 82, new StringBuilder(), tag));
                }
                case LAYOUT_WALLPAPERADSETTINGSUCCESSDIALOG: {
                    if(StringCodec.decode(new byte[]{}, 90).equals(tag)) {
                        return new NfFragmentScenesClipPreBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.joinDecoded(new byte[]{}, 74, new StringBuilder(), tag));
                }
                case LAYOUT_WALLPAPERSETTINGWITHBTNDIALOG: {
                    if(StringCodec.decode(new byte[]{}, 127).equals(tag)) {
                        return new AppRuntime(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.appendDecoded(new byte[]{}, 103, new StringBuilder(), tag));
                }
            }
        }
        // Reached only for layout ids missing from the table. The switch covers all fourteen
        // indexes, and every case either returns or throws.
        return null;
    }

    /**
     * Returns null for a null or empty array. For a recognised layout it checks that the first
     * view carries a tag and throws if not. Every path that does not throw ends in null, so no
     * multi-view binding is built here.
     */
    @Override
    public ViewDataBinding createBindings(BindingComponent bindingComponent, View[] views,
            int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected, and tags on the remaining views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringCodec.decode(new byte[]{}, 169));
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, holding sixteen mapper instances in a fixed order starting
     * with the androidx base-adapters mapper. The initial capacity of 16 matches the number added,
     * so the list never grows.
     */
    @Override
    public List<BindingMapperBase> collectDependencies() {
        ArrayList<BindingMapperBase> result = new ArrayList<BindingMapperBase>(16);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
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
     * Maps a tag to a layout resource id. A null tag and an unknown tag both give 0, the same miss
     * value that the SparseIntArray in createBinding produces.
     */
    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The ternary avoids unboxing a null Integer, which would throw NullPointerException for
        // any tag not in the table.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Keeps the tag-to-resource-id table in its own nested class. Its fourteen strings are decoded
     * when this class is first initialised, for example on the first access to sKeys from
     * getLayoutId, rather than when DataBinderMapperImpl itself loads.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keys are tag strings and values are DorvaDexLayouts resource ids, not the local indexes
         * used in createBinding. Two keys that decode to the same string would leave only the
         * later entry.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

        static {
            // All fourteen resource ids put here also appear in INTERNAL_LAYOUT_ID_LOOKUP. So an
            // id returned by getLayoutId is always one that createBinding recognises, and changes
            // to either table must be mirrored in the other.
            sKeys.put(StringCodec.decode(new byte[]{}, 22), DorvaDexLayouts.camera_ad_style);
            sKeys.put(StringDecoder.decode(new byte[]{}, 66), DorvaDexLayouts.camera_ad_style2);
            sKeys.put(StringCodec.decode(new byte[]{}, 96), DorvaDexLayouts.camera_ad_style3);
            sKeys.put(StringDecoder.decode(new byte[]{}, 140), DorvaDexLayouts.camera_ad_waterfall_style);
            sKeys.put(StringDecoder.decode(new byte[]{}, 249), DorvaDexLayouts.camera_home_ad_dialog);
            sKeys.put(StringCodec.decode(new byte[]{}, 255), DorvaDexLayouts.change_bg_dialog_image_error);
            sKeys.put(StringDecoder.decode(new byte[]{}, 240), DorvaDexLayouts.change_bg_dialog_tips);
            sKeys.put(StringDecoder.decode(new byte[]{}, 103), DorvaDexLayouts.change_bg_handle_image_ani_dialog);
            sKeys.put(StringDecoder.decode(new byte[]{}, 32), DorvaDexLayouts.change_bg_layout_network_error);
            sKeys.put(StringCodec.decode(new byte[]{}, 48), DorvaDexLayouts.magic_dialog_tips);
            sKeys.put(StringCodec.decode(new byte[]{}, 142), DorvaDexLayouts.preview_view_progress_btn);
            sKeys.put(StringDecoder.decode(new byte[]{}, 18), DorvaDexLayouts.view_finger_up_down_component);
            sKeys.put(StringCodec.decode(new byte[]{}, 35), DorvaDexLayouts.wallpaper_ad_setting_success_dialog);
            sKeys.put(StringCodec.decode(new byte[]{}, 117), DorvaDexLayouts.wallpaper_setting_with_btn_dialog);
        }
    }
}
