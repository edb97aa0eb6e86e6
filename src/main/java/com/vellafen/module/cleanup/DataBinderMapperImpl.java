/*
 * Routes Android data binding requests for seven cleanup layouts to their binding classes, and
 * lists the other binding mappers. A layout resource id is first turned into a local index from 1
 * to 7 through layoutIdMap. getDataBinder then checks the root view's tag against a fixed string
 * before it constructs the matching binding. getLayoutId works the other way, turning a tag string
 * into a layout id through LayoutNameMap. Both maps are filled by static initializers when the
 * class loads, and the shown code only reads them afterwards.
 */
package com.vellafen.module.cleanup;

import StringPool.binding.BindingComponent;
import StringPool.binding.BindingMapperBase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.xor.ByteStringDecoder;
import app.crypto.xor.StringDecoder;
import app.strings.builder.BuilderFinisher;
import app.module.cleanup.ui.databinding.ItemPointBinding;
import app.module.cleanup.ui.databinding.ItemInstallTimeBinding;
import app.module.cleanup.ui.databinding.ItemAppSizeBinding;
import app.module.cleanup.ui.databinding.AppManagerMainBinding;
import app.module.cleanup.ui.databinding.PointToolFragmentBinding;
import app.module.cleanup.ui.databinding.PointFragmentBinding;
import app.module.cleanup.ui.databinding.ItemUseFrequencyBinding;
import app.module.cleanup.ui.CleanupIds;

public class DataBinderMapperImpl extends BindingMapperBase {
    // Maps layout resource ids to the local index used by getDataBinder.
    public static final SparseIntArray layoutIdMap = new SparseIntArray(7);

    static {
        // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder and getDataBinders treat 0 as an unknown layout.
        layoutIdMap.put(CleanupIds.cleanup_fragment_app_manager_main, 1);
        layoutIdMap.put(CleanupIds.cleanup_fragment_point, 2);
        layoutIdMap.put(CleanupIds.cleanup_fragment_point_tool, 3);
        layoutIdMap.put(CleanupIds.cleanup_item_app_manager_page_app_size, 4);
        layoutIdMap.put(CleanupIds.cleanup_item_app_manager_page_install_time, 5);
        layoutIdMap.put(CleanupIds.cleanup_item_app_manager_page_use_frequency, 6);
        layoutIdMap.put(CleanupIds.cleanup_item_point, 7);
    }

    /**
     * Holds the reverse lookup for getLayoutId: each key is a string from a decoder call, and each
     * value is one of the same seven layout ids that layoutIdMap indexes.
     */
    public static class LayoutNameMap {
        public static final HashMap<String, Integer> nameToLayoutId = new HashMap<>(7);
        static {
            // Keys are computed once at class load; if two decoder calls produced equal strings,
            // the later put would replace the earlier layout id for that key.
            nameToLayoutId.put(StringDecoder.decode(new byte[] {}, 67), CleanupIds.cleanup_fragment_app_manager_main);
            nameToLayoutId.put(StringDecoder.decode(new byte[] {}, 151), CleanupIds.cleanup_fragment_point);
            nameToLayoutId.put(ByteStringDecoder.decode(new byte[] {}, 66), CleanupIds.cleanup_fragment_point_tool);
            nameToLayoutId.put(StringDecoder.decode(new byte[] {}, 144), CleanupIds.cleanup_item_app_manager_page_app_size);
            nameToLayoutId.put(StringDecoder.decode(new byte[] {}, 197), CleanupIds.cleanup_item_app_manager_page_install_time);
            nameToLayoutId.put(StringDecoder.decode(new byte[] {}, 237), CleanupIds.cleanup_item_app_manager_page_use_frequency);
            nameToLayoutId.put(StringDecoder.decode(new byte[] {}, 101), CleanupIds.cleanup_item_point);
        }
    }

    /**
     * A layout id that is not in layoutIdMap gives null. A known id gives a new binding, or throws
     * when the view has no tag or the tag does not match.
     */
    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view,
            int layoutId) {
        // For example, CleanupIds.cleanup_fragment_point gives 2 and selects case 2. Any id never
        // put gives 0 and skips straight to return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag on a known layout is an error, not a null result, so the tag check can
            // never silently pass.
            if(tag == null) {
                throw new RuntimeException(ByteStringDecoder.decode(new byte[] {}, 240));
            }
            // The view tag must match the expected layout tag before binding.
            switch(localizedLayoutId) {
                // Each case compares the expected string to the tag with equals, so the tag must
                // be a String with exactly that content. On a mismatch, the
                // IllegalArgumentException message is built in a fresh StringBuilder that also
                // receives the tag.
                case  1: {
                    if (StringDecoder.decode(new byte[] {}, 175).equals(tag)) {
                        return new AppManagerMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.StringBuilderDecoder.decodeInto(new byte[] {}, 253, new StringBuilder(), tag));
                }
                case  2: {
                    if (ByteStringDecoder.decode(new byte[] {}, 249).equals(tag)) {
                        return new PointFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.StringBuilderDecoder.decodeFrom(new byte[] {}, 248, new StringBuilder(), tag));
                }
                case  3: {
                    if (StringDecoder.decode(new byte[] {}, 85).equals(tag)) {
                        return new PointToolFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.StringBuilderDecoder.decodeFrom(new byte[] {}, 68, new StringBuilder(), tag));
                }
                case  4: {
                    if (ByteStringDecoder.decode(new byte[] {}, 132).equals(tag)) {
                        return new ItemAppSizeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.StringBuilderDecoder.decodeFrom(new byte[] {}, 155, new StringBuilder(), tag));
                }
                case  5: {
                    if (ByteStringDecoder.decode(new byte[] {}, 209).equals(tag)) {
                        return new ItemInstallTimeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.StringBuilderDecoder.decodeInto(new byte[] {}, 32, new StringBuilder(), tag));
                }
                case  6: {
                    if (ByteStringDecoder.decode(new byte[] {}, 8).equals(tag)) {
                        return new ItemUseFrequencyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.StringBuilderDecoder.decodeInto(new byte[] {}, 135, new StringBuilder(), tag));
                }
                case  7: {
                    if (StringDecoder.decode(new byte[] {}, 217).equals(tag)) {
                        return new ItemPointBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(BuilderFinisher.StringBuilderDecoder.decodeInto(new byte[] {}, 143, new StringBuilder(), tag));
                }
            }
        }
        // Reached only when the index is 0, because the stored indexes are 1 to 7 and every case
        // either returns or throws.
        return null;
    }

    /**
     * Multi-root variant: it returns null for a null or empty array or an unknown layout, and
     * reads the tag of the first view only.
     */
    @Override
    public ViewDataBinding getDataBinders(BindingComponent bindingComponent,
            android.view.View[] view, int layoutId) {
        if(view == null || view.length == 0 || layoutIdMap.get(layoutId) <= 0) {
            return null;
        }
        // view[0] is dereferenced without its own null check, so a null first element makes getTag
        // throw.
        final Object tag = view[0].getTag();
        if(tag == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[] {}, 159));
        }
        // No binding is constructed here, so a known layout whose first view has a tag still
        // yields null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from nameToLayoutId both give 0, the same value that
        // layoutIdMap returns for an unknown id.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutNameMap.nameToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * Builds a new list on each call, with 28 DataBinderMapperImpl instances from other packages
     * added in a fixed order. The initial capacity matches that count, so the list does not grow
     * while it is filled.
     */
    @Override
    public List<BindingMapperBase> getMappers() {
        List<BindingMapperBase> result = new ArrayList<BindingMapperBase>(28);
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
}
