/*
 * Resolves Android data-binding objects for the two tab layouts of this module. o00Oo turns a
 * layout resource id into a small index through pinnedIds, checks the root view's tag against the
 * string expected for that layout, and builds the matching binding. oOo00OoO maps a tag string
 * back to a layout id, and oOo00Oo supplies mapper instances for other modules' bindings.
 */
package com.tz.gg.kits;

import O000O00O.oOO0oo0.oOOooO0o;
import O000O00O.oOO0oo0.oOo00OoO;
import StringPool.binding.BindingMapperBase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.message.format.StringBuilderDecoder;
import app.ui.feature.kits.KitsLayoutIds;
import app.ui.feature.kits.databinding.TabHomeBinding;
import app.ui.feature.kits.databinding.TabItemBinding;

public class DataBinderMapperImpl extends oOo00OoO {
    // Maps layout resource ids to the internal binding index used below.
    public static final SparseIntArray pinnedIds = new SparseIntArray(2);

    static {
        pinnedIds.put(KitsLayoutIds.kits__layout_tab_home, 1);

        pinnedIds.put(KitsLayoutIds.kits_item_tab, 2);

    }

    @Override
    public ViewDataBinding o00Oo(oOOooO0o bindingComponent, View view, int pinnedId) {
        int localizedLayoutId = pinnedIds.get(pinnedId);
        // An unmapped id yields 0, skips every branch and falls through to null; kits_item_tab
        // yields 2 and reaches the second check.
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A root view without a tag cannot be matched to its layout, so it is an error rather
            // than a null result.
            if(tag == null) {
                throw new RuntimeException(app.text.crypto.xor.StringDecoder.decode(new byte[]{}, 47));
            }
            if(localizedLayoutId == 1) {
                // The tag must equal this layout's exact string; a view tagged for another layout
                // is rejected, and the actual tag goes into the message.
                if(!core.strings.StringPool.decode(new byte[]{}, 78).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderDecoder.composeMessage(new byte[]{}, 114, builder, tag));
                }
                // Unlike a static bind call, this constructor also receives the binding component.
                return new TabHomeBinding(bindingComponent, view);
            }
            if(localizedLayoutId == 2) {
                if(!core.strings.StringPool.decode(new byte[]{}, 108).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{}, 170, builder, tag));
                }
                return new TabItemBinding(bindingComponent, view);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding oOOoooOo(oOOooO0o bindingComponent, View[] views, int pinnedId) {
        // A null or empty array returns null before any lookup, and only the first view's tag is
        // examined afterwards.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = pinnedIds.get(pinnedId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(core.strings.StringPool.decode(new byte[]{}, 216));
            }
        }
        // No path in this method builds a binding: it either throws on a missing tag or returns
        // null.
        return null;
    }

    @Override
    public List<BindingMapperBase> oOo00Oo() {
        // Capacity 7 matches the seven mappers added below, and each call creates new instances.
        ArrayList<BindingMapperBase> result = new ArrayList<BindingMapperBase>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int oOo00OoO(String tag) {
        // Null and unknown tags both give 0, the same value used for "no layout" in pinnedIds.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Covers the same two layouts as pinnedIds, keyed by the tag string rather than the resource
     * id.
     */
    public static class LayoutIdLookup {
        // Maps layout tags to layout resource ids.
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(2);

        static {
            layoutIdMap.put(core.strings.StringPool.decode(new byte[]{}, 232), KitsLayoutIds.kits__layout_tab_home);
            layoutIdMap.put(core.strings.StringPool.decode(new byte[]{}, 203), KitsLayoutIds.kits_item_tab);
        }
    }
}
