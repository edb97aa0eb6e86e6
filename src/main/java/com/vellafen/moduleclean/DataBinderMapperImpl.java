/*
 * Maps the cleanup module's layout resource ids to their generated ViewDataBinding classes, and
 * maps layout tags back to those ids. A static SparseIntArray turns each layout id into an index
 * from 1 to 21. getDataBinder switches on that index, checks the root view's tag against the
 * expected string and constructs the matching binding. The nested LayoutIdLookup holds the reverse
 * map from tag string to layout id, which getLayoutId reads. collectDependencies returns new
 * mapper instances for 27 other modules and libraries, which a caller can consult alongside this
 * one.
 */
package com.vellafen.moduleclean;

import StringPool.binding.BindingComponent;
import StringPool.binding.BindingMapperBase;
import app.crypto.xor.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.clean.CleanupLayoutIds;
import app.module.clean.databinding.CyleLorFragmentBinding;
import app.module.clean.databinding.DocumentSortCleanFragmentBinding;
import app.module.clean.databinding.CyleLorItemBinding;
import app.module.clean.databinding.SortPopWindowBinding;
import app.module.clean.databinding.DocumentCleanFragmentBinding;
import app.module.clean.databinding.DialogNormalBinding;
import app.module.clean.databinding.ChildDocumentItemBinding;
import app.module.clean.databinding.VideoCleanFragmentBinding;
import app.module.clean.databinding.TencentCleanHeaderBinding;
import app.module.clean.databinding.TxJunkContainerBinding;
import app.module.clean.databinding.SortItemBinding;
import app.module.clean.databinding.MenuItemBinding;
import app.module.clean.databinding.TxRecommendBinding;
import app.module.clean.databinding.RecommendItemBinding;
import app.module.clean.databinding.MediaCategoryItemBinding;
import app.module.clean.databinding.ActivityCyleLorBinding;
import app.module.clean.databinding.TencentCleanFragmentBinding;
import app.module.clean.databinding.JunkClassifyItemBinding;
import app.module.clean.databinding.ImgCleanFragmentBinding;
import app.module.clean.databinding.TabsBinding;
import app.module.clean.databinding.MediaChildItemBinding;
import app.util.messages.format.MessageFormatter;
import app.crypto.xor.ByteStringDecoder;

public class DataBinderMapperImpl extends BindingMapperBase {
    /**
     * Keyed by layout resource id, valued by the switch index used in getDataBinder. The initial
     * capacity 21 matches the number of put calls below. SparseIntArray.get returns 0 for a key
     * that is absent, and getDataBinder treats 0 as an unknown layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(21);

    static {
        // Indices run from 1 to 21 in put order, and each must equal the case label that builds
        // the binding for that layout. Adding a layout means a new put here, a new case in
        // getDataBinder and a new tagIds entry in LayoutIdLookup.
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_activity_media_clean, 1);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_dialog_normal, 2);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_fragment_document_clean, 3);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_fragment_document_sort_clean, 4);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_fragment_img_clean, 5);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_fragment_media_clean, 6);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_fragment_tencent_clean, 7);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_fragment_video_clean, 8);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_item_child_document, 9);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_item_junk_classify, 10);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_item_media_catogry, 11);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_item_media_child, 12);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_item_media_clean, 13);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_item_menu, 14);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_recommend_item, 15);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_sort_item, 16);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_sort_pop_window, 17);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_tabs, 18);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_tencent_clean_header, 19);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_tx_junk_container, 20);
        DataBinderMapperImpl.layoutIds.put(CleanupLayoutIds.cleanup_tx_reconmend, 21);
    }

    /**
     * Returns the binding for a single root view inflated from layout n. Example: n equal to
     * CleanupLayoutIds.cleanup_dialog_normal reads index 2 from layoutIds, so case 2 runs. If the
     * tag matches its expected string, a DialogNormalBinding is built on the view; otherwise
     * IllegalArgumentException is thrown. An n that is not in layoutIds reads 0, skips every check
     * and returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int n) {
        // n is a layout resource id, not the index. This lookup converts it, and the default of 0
        // for missing keys makes the check below false for layouts this mapper does not list.
        int layoutId = DataBinderMapperImpl.layoutIds.get(n);
        if (layoutId > 0) {
            // The tag is read only after n is found in layoutIds, so views of other layouts pass
            // through even without a tag.
            final Object tag = view.getTag();
            if (tag == null) {
                // Any known layout needs a tagged root. A view with no tag fails here with
                // RuntimeException before any binding is built.
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 181));
            }
            // The view's tag has to name the layout it was inflated from.
            switch (layoutId) {
                case 1: {
                    // equals is called on the expected string, so a tag of any type can be passed
                    // in; a tag that is not an equal String fails the check.
                    if (!StringDecoder.decode(new byte[]{}, 220).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        // MessageFormatter assembles the exception message from a stored text, the
                        // fresh builder and the tag that was actually found.
                        throw new IllegalArgumentException(MessageFormatter.concatDecoded(new byte[]{}, 215, builder, tag));
                    }
                    // Index 1 belongs to cleanup_activity_media_clean, so views of that layout are
                    // bound by ActivityCyleLorBinding. The constructor runs only after the tag
                    // check passes.
                    return new ActivityCyleLorBinding(bindingComponent, view);
                }
                case 2: {
                    // Cases use either StringDecoder or ByteStringDecoder for the expected tag.
                    // Apart from that, and the choice of MessageFormatter method, the check and
                    // the exception have the same shape in all 21 cases.
                    if (!ByteStringDecoder.decode(new byte[]{}, 85).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(MessageFormatter.concatDecoded(new byte[]{}, 155, builder, tag));
                    }
                    return new DialogNormalBinding(bindingComponent, view);
                }
                case 3: {
                    if (!ByteStringDecoder.decode(new byte[]{}, 23).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(MessageFormatter.concatDecoded(new byte[]{}, 189, builder, tag));
                    }
                    return new DocumentCleanFragmentBinding(bindingComponent, view);
                }
                case 4: {
                    if (!ByteStringDecoder.decode(new byte[]{}, 173).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(MessageFormatter.concatDecoded(new byte[]{}, 119, builder, tag));
                    }
                    return new DocumentSortCleanFragmentBinding(bindingComponent, view);
                }
                case 5: {
                    if (!ByteStringDecoder.decode(new byte[]{}, 212).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        // Several cases build the message with appendDecoded rather than
                        // concatDecoded. Both receive the same builder and the tag.
                        throw new IllegalArgumentException(MessageFormatter.appendDecoded(new byte[]{}, 114, builder, tag));
                    }
                    return new ImgCleanFragmentBinding(bindingComponent, view);
                }
                case 6: {
                    if (!ByteStringDecoder.decode(new byte[]{}, 214).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(MessageFormatter.appendDecoded(new byte[]{}, 58, builder, tag));
                    }
                    // Index 6 belongs to cleanup_fragment_media_clean, so views of that layout are
                    // bound by CyleLorFragmentBinding.
                    return new CyleLorFragmentBinding(bindingComponent, view);
                }
                case 7: {
                    if (!StringDecoder.decode(new byte[]{}, 250).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(MessageFormatter.appendDecoded(new byte[]{}, 3, builder, tag));
                    }
                    return new TencentCleanFragmentBinding(bindingComponent, view);
                }
                case 8: {
                    if (!ByteStringDecoder.decode(new byte[]{}, 36).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(MessageFormatter.appendDecoded(new byte[]{}, 224, builder, tag));
                    }
                    return new VideoCleanFragmentBinding(bindingComponent, view);
                }
                case 9: {
                    if (!ByteStringDecoder.decode(new byte[]{}, 91).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(MessageFormatter.appendDecoded(new byte[]{}, 143, builder, tag));
                    }
                    return new ChildDocumentItemBinding(bindingComponent, view);
                }
                case 10: {
                    if (!StringDecoder.decode(new byte[]{}, 153).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(MessageFormatter.appendDecoded(new byte[]{}, 60, builder, tag));
                    }
                    return new JunkClassifyItemBinding(bindingComponent, view);
                }
                case 11: {
                    if (!StringDecoder.decode(new byte[]{}, 19).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(MessageFormatter.concatDecoded(new byte[]{}, 109, builder, tag));
                    }
                    return new MediaCategoryItemBinding(bindingComponent, view);
                }
                case 12: {
                    if (!StringDecoder.decode(new byte[]{}, 83).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(MessageFormatter.concatDecoded(new byte[]{}, 226, builder, tag));
                    }
                    return new MediaChildItemBinding(bindingComponent, view);
                }
                case 13: {
                    if (!ByteStringDecoder.decode(new byte[]{}, 217).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(MessageFormatter.concatDecoded(new byte[]{}, 110, builder, tag));
                    }
                    // Index 13 belongs to cleanup_item_media_clean, so views of that layout are
                    // bound by CyleLorItemBinding.
                    return new CyleLorItemBinding(bindingComponent, view);
                }
                case 14: {
                    if (!StringDecoder.decode(new byte[]{}, 105).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(MessageFormatter.appendDecoded(new byte[]{}, 119, builder, tag));
                    }
                    return new MenuItemBinding(bindingComponent, view);
                }
                case 15: {
                    if (!StringDecoder.decode(new byte[]{}, 205).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(MessageFormatter.appendDecoded(new byte[]{}, 220, builder, tag));
                    }
                    return new RecommendItemBinding(bindingComponent, view);
                }
                case 16: {
                    if (!StringDecoder.decode(new byte[]{}, 28).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(MessageFormatter.concatDecoded(new byte[]{}, 40, builder, tag));
                    }
                    return new SortItemBinding(bindingComponent, view);
                }
                case 17: {
                    if (!StringDecoder.decode(new byte[]{}, 6).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(MessageFormatter.concatDecoded(new byte[]{}, 213, builder, tag));
                    }
                    return new SortPopWindowBinding(bindingComponent, view);
                }
                case 18: {
                    if (!ByteStringDecoder.decode(new byte[]{}, 162).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(MessageFormatter.appendDecoded(new byte[]{}, 55, builder, tag));
                    }
                    return new TabsBinding(bindingComponent, view);
                }
                case 19: {
                    if (!StringDecoder.decode(new byte[]{}, 71).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(MessageFormatter.concatDecoded(new byte[]{}, 241, builder, tag));
                    }
                    return new TencentCleanHeaderBinding(bindingComponent, view);
                }
                case 20: {
                    if (!StringDecoder.decode(new byte[]{}, 123).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(MessageFormatter.appendDecoded(new byte[]{}, 244, builder, tag));
                    }
                    return new TxJunkContainerBinding(bindingComponent, view);
                }
                case 21: {
                    if (!ByteStringDecoder.decode(new byte[]{}, 121).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        throw new IllegalArgumentException(MessageFormatter.appendDecoded(new byte[]{}, 120, builder, tag));
                    }
                    // Last index, matching the final put, for cleanup_tx_reconmend.
                    return new TxRecommendBinding(bindingComponent, view);
                }
                // Every index from 1 to 21 has its own case, so no value put in layoutIds lands
                // here. Any other index breaks out to the null return.
                default: {
                    break;
                }
            }
        }
        // Reached for an unknown n or an index without a case. A null result means this mapper
        // built no binding for that layout.
        return null;
    }

    /**
     * Multi-root variant. With a non-null, non-empty array and a known n, it requires a tag on the
     * first view and throws RuntimeException if that tag is missing. No branch constructs a
     * binding, so every call that does not throw returns null. A null array, an empty array or an
     * unknown id returns null without reading any tag.
     */
    @Override
    public ViewDataBinding getDataBinder(final BindingComponent bindingComponent, final View[] array, final int n) {
        if (array != null && array.length != 0 && DataBinderMapperImpl.layoutIds.get(n) > 0) {
            // Only the first root's tag is read; the other views in the array are not examined.
            final Object tag = array[0].getTag();
            if (tag == null) {
                throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 18));
            }
        }
        return null;
    }

    @Override
    public List<BindingMapperBase> collectDependencies() {
        // Capacity 27 matches the number of add calls below. Each call builds a new list of new
        // mapper instances, so separate callers never share these objects.
        final ArrayList<BindingMapperBase> list = new ArrayList<>(27);
        // The first entry is the mapper of the androidx data binding base adapters library. The
        // rest belong to other modules and bundled libraries of the app.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.zalnenor.defaultweathercommon.DataBinderMapperImpl());
        list.add(new com.chad.library.DataBinderMapperImpl());
        list.add(new com.dn.cxs.dragonking.weather.DataBinderMapperImpl());
        list.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        list.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        list.add(new com.dn.vi.ext.DataBinderMapperImpl());
        list.add(new com.dn.wc.DataBinderMapperImpl());
        list.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
        list.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        list.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        list.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        list.add(new com.vellafen.admodule.DataBinderMapperImpl());
        list.add(new com.vellafen.api.DataBinderMapperImpl());
        list.add(new com.vellafen.baselib.DataBinderMapperImpl());
        list.add(new com.vellafen.cleancore.DataBinderMapperImpl());
        list.add(new com.vellafen.datalib.DataBinderMapperImpl());
        list.add(new com.vellafen.gallery.DataBinderMapperImpl());
        list.add(new com.vellafen.openlib.DataBinderMapperImpl());
        list.add(new com.vellafen.opensource.DataBinderMapperImpl());
        list.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
        list.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        list.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        list.add(new com.tz.gg.kits.DataBinderMapperImpl());
        list.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        list.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
        list.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
        return list;
    }

    /**
     * Reverse lookup from a layout tag string to its resource id. A null tag returns 0 without
     * touching the map, and a tag missing from tagIds also returns 0, so 0 means unknown here just
     * as it does in layoutIds. The Integer is unboxed only after the null check, which avoids a
     * NullPointerException for missing tags.
     */
    @Override
    public int getLayoutId(final String s) {
        if (s == null) {
            return 0;
        }
        final Integer n = DataBinderMapperImpl.LayoutIdLookup.tagIds.get(s);
        if (n != null) {
            return n;
        }
        return 0;
    }

    /** Maps layout tags to their layout resource ids. */
    public static class LayoutIdLookup {
        /**
         * Keys are tag strings produced by the two decoder classes; values are layout resource ids
         * from CleanupLayoutIds. HashMap.put replaces the value when a key repeats, so the last
         * put for a given string wins.
         */
        public static final HashMap<String, Integer> tagIds;

        static {
            (tagIds = new HashMap<String, Integer>(21)).put(StringDecoder.decode(new byte[]{}, 223), CleanupLayoutIds.cleanup_activity_media_clean);
            // Entries follow the same order as the layoutIds puts, one per layout. A layout added
            // there needs its tag string here as well, or getLayoutId will return 0 for it.
            LayoutIdLookup.tagIds.put(StringDecoder.decode(new byte[]{}, 135), CleanupLayoutIds.cleanup_dialog_normal);
            LayoutIdLookup.tagIds.put(ByteStringDecoder.decode(new byte[]{}, 139), CleanupLayoutIds.cleanup_fragment_document_clean);
            LayoutIdLookup.tagIds.put(ByteStringDecoder.decode(new byte[]{}, 251), CleanupLayoutIds.cleanup_fragment_document_sort_clean);
            LayoutIdLookup.tagIds.put(ByteStringDecoder.decode(new byte[]{}, 118), CleanupLayoutIds.cleanup_fragment_img_clean);
            LayoutIdLookup.tagIds.put(ByteStringDecoder.decode(new byte[]{}, 226), CleanupLayoutIds.cleanup_fragment_media_clean);
            LayoutIdLookup.tagIds.put(StringDecoder.decode(new byte[]{}, 108), CleanupLayoutIds.cleanup_fragment_tencent_clean);
            LayoutIdLookup.tagIds.put(ByteStringDecoder.decode(new byte[]{}, 55), CleanupLayoutIds.cleanup_fragment_video_clean);
            LayoutIdLookup.tagIds.put(ByteStringDecoder.decode(new byte[]{}, 255), CleanupLayoutIds.cleanup_item_child_document);
            LayoutIdLookup.tagIds.put(ByteStringDecoder.decode(new byte[]{}, 182), CleanupLayoutIds.cleanup_item_junk_classify);
            LayoutIdLookup.tagIds.put(ByteStringDecoder.decode(new byte[]{}, 81), CleanupLayoutIds.cleanup_item_media_catogry);
            LayoutIdLookup.tagIds.put(StringDecoder.decode(new byte[]{}, 34), CleanupLayoutIds.cleanup_item_media_child);
            LayoutIdLookup.tagIds.put(StringDecoder.decode(new byte[]{}, 128), CleanupLayoutIds.cleanup_item_media_clean);
            LayoutIdLookup.tagIds.put(StringDecoder.decode(new byte[]{}, 178), CleanupLayoutIds.cleanup_item_menu);
            LayoutIdLookup.tagIds.put(ByteStringDecoder.decode(new byte[]{}, 226), CleanupLayoutIds.cleanup_recommend_item);
            LayoutIdLookup.tagIds.put(ByteStringDecoder.decode(new byte[]{}, 102), CleanupLayoutIds.cleanup_sort_item);
            LayoutIdLookup.tagIds.put(ByteStringDecoder.decode(new byte[]{}, 101), CleanupLayoutIds.cleanup_sort_pop_window);
            LayoutIdLookup.tagIds.put(ByteStringDecoder.decode(new byte[]{}, 199), CleanupLayoutIds.cleanup_tabs);
            LayoutIdLookup.tagIds.put(StringDecoder.decode(new byte[]{}, 81), CleanupLayoutIds.cleanup_tencent_clean_header);
            LayoutIdLookup.tagIds.put(ByteStringDecoder.decode(new byte[]{}, 186), CleanupLayoutIds.cleanup_tx_junk_container);
            // This is the last of 21 entries. The nested class's static block runs on the first
            // access to tagIds, so getLayoutId always sees the full map.
            LayoutIdLookup.tagIds.put(ByteStringDecoder.decode(new byte[]{}, 190), CleanupLayoutIds.cleanup_tx_reconmend);
        }
    }
}
