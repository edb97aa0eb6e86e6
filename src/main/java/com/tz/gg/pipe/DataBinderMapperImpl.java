/*
 * Resolves Android data-binding objects for the four web-page layouts of this module: an activity
 * with a toolbar, a plain web layout, an embedded web layout and a web toolbar. o00Oo maps a
 * layout resource id to an index through pinnedIds, insists that the root view carries the tag
 * string expected for that layout, and then calls the matching generated binding's static bind.
 * oOo00OoO answers the opposite question, from tag string to layout id, and oOo00Oo returns fresh
 * mappers for the three modules this one relies on.
 */
package com.tz.gg.pipe;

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
import com.tz.gg.pipe.databinding.PiLayoutWebToolbarBinding;
import app.ui.feature.pipe.databinding.PipeActivityToolbarWebBinding;
import app.pipe.ui.embed.databinding.EarningsSnapshot;
import base.module.sense.web.databinding.FragmentWebBinding;
import app.navigation.PipeLayoutIds;

public class DataBinderMapperImpl extends oOo00OoO {
    // Maps layout resource ids to the internal binding index used below.
    public static final SparseIntArray pinnedIds = new SparseIntArray(4);

    static {
        pinnedIds.put(PipeLayoutIds.pi__activity_toolbar_web, 1);

        pinnedIds.put(PipeLayoutIds.pi__layout_web, 2);

        pinnedIds.put(PipeLayoutIds.pi__layout_web_embed, 3);

        pinnedIds.put(PipeLayoutIds.pi__layout_web_toolbar, 4);

    }

    @Override
    public ViewDataBinding o00Oo(oOOooO0o bindingComponent, View view, int pinnedId) {
        int localizedLayoutId = pinnedIds.get(pinnedId);
        // An id not registered above gives 0 and ends in null; pi__layout_web_embed gives 3 and is
        // checked against the third expected tag.
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // Every layout here is identified by its root tag, so an untagged view throws instead
            // of being bound to a guess.
            if(tag == null) {
                throw new RuntimeException(app.text.crypto.xor.StringDecoder.decode(new byte[]{}, 164));
            }
            if(localizedLayoutId == 1) {
                // Each branch compares the tag with one fixed string; a mismatch throws
                // IllegalArgumentException whose message is composed with the actual tag.
                if(!app.text.crypto.xor.StringDecoder.decode(new byte[]{}, 232).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{}, 156, builder, tag));
                }
                // Only the view is passed on here, so bindingComponent has no effect on any of the
                // four results.
                return PipeActivityToolbarWebBinding.bind(view);
            }
            if(localizedLayoutId == 2) {
                if(!core.strings.StringPool.decode(new byte[]{}, 64).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{}, 3, builder, tag));
                }
                return FragmentWebBinding.bind(view);
            }
            if(localizedLayoutId == 3) {
                if(!core.strings.StringPool.decode(new byte[]{}, 22).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{}, 185, builder, tag));
                }
                return EarningsSnapshot.bind(view);
            }
            if(localizedLayoutId == 4) {
                if(!app.text.crypto.xor.StringDecoder.decode(new byte[]{}, 40).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{}, 152, builder, tag));
                }
                return PiLayoutWebToolbarBinding.bind(view);
            }
        }
        // Reached only for ids that pinnedIds does not hold.
        return null;
    }

    @Override
    public ViewDataBinding oOOoooOo(oOOooO0o bindingComponent, View[] views, int pinnedId) {
        // Guards the views[0] access below against a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = pinnedIds.get(pinnedId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(app.text.crypto.xor.StringDecoder.decode(new byte[]{}, 115));
            }
        }
        // Whether or not the first view's tag is present and the id is known, no binding is
        // returned from a view array.
        return null;
    }

    @Override
    public List<BindingMapperBase> oOo00Oo() {
        // Capacity 3 matches the three mappers added below; each call builds new instances, so
        // callers get a separate list every time.
        ArrayList<BindingMapperBase> result = new ArrayList<BindingMapperBase>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int oOo00OoO(String tag) {
        // A null tag is answered with 0 before the map lookup, the same result as an unknown tag.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Keyed by tag string so a tag read from a view can be turned back into one of the four layout
     * ids held in pinnedIds.
     */
    public static class LayoutIdLookup {
        // Maps layout tags to layout resource ids.
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(4);

        static {
            layoutIdMap.put(core.strings.StringPool.decode(new byte[]{}, 121), PipeLayoutIds.pi__activity_toolbar_web);
            layoutIdMap.put(app.text.crypto.xor.StringDecoder.decode(new byte[]{}, 223), PipeLayoutIds.pi__layout_web);
            layoutIdMap.put(core.strings.StringPool.decode(new byte[]{}, 34), PipeLayoutIds.pi__layout_web_embed);
            layoutIdMap.put(app.text.crypto.xor.StringDecoder.decode(new byte[]{}, 252), PipeLayoutIds.pi__layout_web_toolbar);
        }
    }
}
