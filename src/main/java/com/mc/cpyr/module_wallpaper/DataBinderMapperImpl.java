/*
 * Resolves the wallpaper module's data-binding layouts to their generated binding classes. A
 * layout id is first turned into a small code through layoutCodes. getDataBinder then compares the
 * root view's tag with the tag string expected for that code and builds the matching binding, or
 * throws on a mismatch. getLayoutId works the other way, from a tag string to a layout id through
 * LayoutTagIdMap. collectDependencies gives the data-binding runtime the mappers of the other
 * libraries, so layouts outside this module can be resolved by them.
 */
package com.mc.cpyr.module_wallpaper;

import StringPool.binding.BindingComponent;
import StringPool.binding.BindingMapperBase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.wallpaper.ui.LayoutIds;
import app.module.wallpaper.ui.databinding.WallpaperFragmentTabBinding;
import app.module.wallpaper.ui.databinding.WallpaperFragmentMainBinding;
import app.module.wallpaper.ui.databinding.WallpaperDialogAniBinding;
import app.module.wallpaper.ui.databinding.WallpaperFragmentDetailBinding;
import app.module.wallpaper.ui.databinding.WallpaperDialogLockScreenTipBinding;
import app.module.wallpaper.ui.databinding.WallpaperLayoutNetworkErrorBinding;

public class DataBinderMapperImpl extends BindingMapperBase {
    /**
     * Maps each layout id to a code from 1 to 6. SparseIntArray.get returns 0 for an id that is
     * not listed, and the lookups below treat 0 as a layout this mapper does not handle.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(6);

    static {
        // These codes must stay in step with the case labels in getDataBinder, so adding a layout
        // needs a new entry here and a new case there.
        layoutCodes.put(LayoutIds.wallpaper_dialog_ani, 1);
        layoutCodes.put(LayoutIds.wallpaper_dialog_lock_screen_tip, 2);
        layoutCodes.put(LayoutIds.wallpaper_fragment_detail, 3);
        layoutCodes.put(LayoutIds.wallpaper_fragment_main, 4);
        layoutCodes.put(LayoutIds.wallpaper_fragment_tab, 5);
        layoutCodes.put(LayoutIds.wallpaper_layout_network_error, 6);

    }
    @Override
    public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
        // For example, LayoutIds.wallpaper_fragment_main gives 4, and an unlisted id gives 0.
        int tagId = layoutCodes.get(layoutId);
        // Only positive codes belong to this mapper. Any other value falls through to the null at
        // the end.
        if(tagId>0) {
            Object tag = view.getTag();
            // A missing tag throws instead of returning null, so the caller sees the failure
            // rather than an absent binding.
            if (tag == null) {
                throw new RuntimeException(app.util.text.decode.ByteStringDecoder.decode(new byte[]{}, 152));
            }
            // Codes are the ones registered in layoutCodes
            switch(tagId) {
                // Each case compares the view's tag with the tag string expected for its layout.
                // Because equals is called on the decoded string, a tag of any type can be
                // compared without a cast.
                case 1: {
                    if (StringPool.StringDecoder.StringDecoder.decode(new byte[]{}, 124).equals(tag)) {
                        return new WallpaperDialogAniBinding(component, view);
                    }
                    // A tag that is present but different throws, and the message is built from
                    // the actual tag.
                    throw new IllegalArgumentException(app.util.format.message.StringBuilderDecoder.describeMismatch(new byte[]{}, 246, new StringBuilder(), tag));
                }
                case 2: {
                    if (StringPool.StringDecoder.StringDecoder.decode(new byte[]{}, 90).equals(tag)) {
                        return new WallpaperDialogLockScreenTipBinding(component, view);
                    }
                    throw new IllegalArgumentException(app.util.format.message.StringBuilderDecoder.describeMismatch(new byte[]{}, 60, new StringBuilder(), tag));
                }
                case 3: {
                    if (app.util.text.decode.ByteStringDecoder.decode(new byte[]{}, 227).equals(tag)) {
                        return new WallpaperFragmentDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(app.util.format.message.StringBuilderDecoder.describeMismatchAt(new byte[]{}, 193, new StringBuilder(), tag));
                }
                case 4: {
                    if (app.util.text.decode.ByteStringDecoder.decode(new byte[]{}, 204).equals(tag)) {
                        return new WallpaperFragmentMainBinding(component, view);
                    }
                    throw new IllegalArgumentException(app.util.format.message.StringBuilderDecoder.describeMismatchAt(new byte[]{}, 197, new StringBuilder(), tag));
                }
                case 5: {
                    if (StringPool.StringDecoder.StringDecoder.decode(new byte[]{}, 79).equals(tag)) {
                        return new WallpaperFragmentTabBinding(component, view);
                    }
                    throw new IllegalArgumentException(app.util.format.message.StringBuilderDecoder.describeMismatch(new byte[]{}, 42, new StringBuilder(), tag));
                }
                case 6: {
                    if (StringPool.StringDecoder.StringDecoder.decode(new byte[]{}, 52).equals(tag)) {
                        return new WallpaperLayoutNetworkErrorBinding(component, view);
                    }
                    throw new IllegalArgumentException(app.util.format.message.StringBuilderDecoder.describeMismatch(new byte[]{}, 26, new StringBuilder(), tag));
                }
            }
        }
        // Reached only when the code is 0, since codes 1 through 6 each either return or throw
        // above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinderForViews(BindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any table lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int tagId = layoutCodes.get(layoutId);
        if(tagId > 0) {
            // Only the first view's tag is checked. When a tag is present, and for any unlisted
            // layout, the method returns null because no binding is built here.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringPool.StringDecoder.StringDecoder.decode(new byte[]{}, 126));
            }
        }
        return null;
    }

    @Override
    public List<BindingMapperBase> collectDependencies() {
        // The initial capacity matches the 18 mappers added below.
        ArrayList<BindingMapperBase> result = new ArrayList<BindingMapperBase>(18);
        // The mappers go into the list in the order they are added here, and every call creates a
        // new instance of each.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.module_player.DataBinderMapperImpl());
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
        // A null tag maps to 0, the same value returned for an unknown tag.
        if (tag == null) {
            return 0;
        }
        // The null check comes before unboxing, so a missing key yields 0 rather than a
        // NullPointerException.
        Integer tmpVal = LayoutTagIdMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Reverses layoutCodes by mapping a tag string to a layout resource id, with one entry for
     * each layout listed there.
     */
    public static class LayoutTagIdMap {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(6);
        static {
            // Keys are the decoded tag strings. If two keys were equal, the later one would
            // overwrite the earlier in the HashMap, and that layout could no longer be found by
            // its tag.
            tagToLayoutId.put(app.util.text.decode.ByteStringDecoder.decode(new byte[]{}, 169), LayoutIds.wallpaper_dialog_ani);
            tagToLayoutId.put(app.util.text.decode.ByteStringDecoder.decode(new byte[]{}, 10), LayoutIds.wallpaper_dialog_lock_screen_tip);
            tagToLayoutId.put(app.util.text.decode.ByteStringDecoder.decode(new byte[]{}, 225), LayoutIds.wallpaper_fragment_detail);
            tagToLayoutId.put(StringPool.StringDecoder.StringDecoder.decode(new byte[]{}, 229), LayoutIds.wallpaper_fragment_main);
            tagToLayoutId.put(app.util.text.decode.ByteStringDecoder.decode(new byte[]{}, 206), LayoutIds.wallpaper_fragment_tab);
            tagToLayoutId.put(app.util.text.decode.ByteStringDecoder.decode(new byte[]{}, 67), LayoutIds.wallpaper_layout_network_error);
        }
    }
}
