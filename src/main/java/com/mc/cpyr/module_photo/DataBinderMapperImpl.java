/*
 * Turns this module's seven data-binding layouts into their generated binding classes, and a tag
 * string back into a layout id. A static table gives each layout resource id an index from 1 to 7.
 * createBinding looks up that index, checks the root view's tag against a decoded string expected
 * for that layout, and builds the matching binding, throwing when the tag is missing or different.
 * getLayoutId does the reverse lookup through the nested LayoutLookup map. collectDependencies
 * hands the caller a fresh list of seventeen mappers from other packages.
 */
package com.mc.cpyr.module_photo;

import StringPool.binding.BindingComponent;
import StringPool.binding.BindingMapperBase;
import app.crypto.xor.StringDecoder;
import app.crypto.xor.Base64Decryptor;
import app.common.message.format.StringBuilderDecoder;
import client.module.photo.ui.LayoutRes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import client.module.photo.ui.databinding.MagicDialogLoadingResultBinding;
import client.module.photo.ui.databinding.FragmentModelPictureBinding;
import client.module.photo.ui.databinding.FragmentCameraPreviewBinding;
import client.module.photo.ui.databinding.ActivityCameraPreviewBinding;
import client.module.photo.ui.databinding.ActivityResultPictureBinding;
import client.module.photo.ui.databinding.ActivityGalleryBinding;
import client.module.photo.ui.databinding.FragmentPhotoBinding;

public class DataBinderMapperImpl extends BindingMapperBase {
    // Maps layout resource ids to the index of their binding class
    public static final SparseIntArray layoutIds = new SparseIntArray(7);

    static {
        // Each index here must equal a case label in createBinding's switch, so renumbering one
        // means changing both. Index 0 is never used because SparseIntArray.get returns 0 for a
        // key it lacks.
        layoutIds.put(LayoutRes.photo_activity_camera_preview, 1);

        layoutIds.put(LayoutRes.photo_activity_gallery, 2);

        layoutIds.put(LayoutRes.photo_activity_result_picture, 3);

        layoutIds.put(LayoutRes.photo_fragment_camera_preview, 4);

        layoutIds.put(LayoutRes.photo_fragment_model_picture, 5);

        layoutIds.put(LayoutRes.photo_fragment_photo, 6);

        layoutIds.put(LayoutRes.photo_magic_dialog_loading_result, 7);
    }

    @Override
    public List<BindingMapperBase> collectDependencies() {
        // The capacity of 17 equals the number of mappers added below, and the order of the adds
        // is the order of the returned list.
        List<BindingMapperBase> dn = new ArrayList<BindingMapperBase>(17);
        dn.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dn.add(new com.chad.library.DataBinderMapperImpl());
        dn.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        dn.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        dn.add(new com.dn.vi.ext.DataBinderMapperImpl());
        dn.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
        dn.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        dn.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        dn.add(new com.mc.cpyr.txapi.DataBinderMapperImpl());
        dn.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        dn.add(new com.vellafen.admodule.DataBinderMapperImpl());
        dn.add(new com.vellafen.api.DataBinderMapperImpl());
        dn.add(new com.vellafen.openlib.DataBinderMapperImpl());
        dn.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        dn.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        dn.add(new com.tz.gg.kits.DataBinderMapperImpl());
        dn.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return dn;
    }

    @Override
    public ViewDataBinding createBinding(BindingComponent component, View view, int layoutId) {
        // An id missing from layoutIds comes back as 0, so a layout from another module skips the
        // block and ends at the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view with no tag cannot be matched to any layout, so this throws instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[] {}, 85));
            }
            switch(localizedLayoutId) {
                case  1: {
                    // equals is called on the decoded string with the tag as its argument. A tag
                    // that is not an equal String, such as an Integer, never matches and falls
                    // through to the IllegalArgumentException.
                    if(StringDecoder.decode(new byte[] {}, 125).equals(tag)) {
                        return new ActivityCameraPreviewBinding(component, view);
                    }
                    // The exception message is built from decoded text and the actual tag in a new
                    // StringBuilder, so the mismatching value appears in the error.
                    throw new IllegalArgumentException(StringBuilderDecoder.decodeJoin(new byte[] {}, 206, new StringBuilder(), tag));
                }
                case  2: {
                    if(StringDecoder.decode(new byte[] {}, 112).equals(tag)) {
                        return new ActivityGalleryBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderDecoder.decodeConcat(new byte[] {}, 155, new StringBuilder(), tag));
                }
                case  3: {
                    if(Base64Decryptor.decrypt(new byte[] {}, 70).equals(tag)) {
                        return new ActivityResultPictureBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderDecoder.decodeJoin(new byte[] {}, 197, new StringBuilder(), tag));
                }
                case  4: {
                    if(StringDecoder.decode(new byte[] {}, 240).equals(tag)) {
                        return new FragmentCameraPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderDecoder.decodeJoin(new byte[] {}, 241, new StringBuilder(), tag));
                }
                case  5: {
                    if(StringDecoder.decode(new byte[] {}, 210).equals(tag)) {
                        return new FragmentModelPictureBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderDecoder.decodeJoin(new byte[] {}, 211, new StringBuilder(), tag));
                }
                case  6: {
                    if(Base64Decryptor.decrypt(new byte[] {}, 165).equals(tag)) {
                        return new FragmentPhotoBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderDecoder.decodeJoin(new byte[] {}, 218, new StringBuilder(), tag));
                }
                case  7: {
                    if(Base64Decryptor.decrypt(new byte[] {}, 67).equals(tag)) {
                        return new MagicDialogLoadingResultBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderDecoder.decodeJoin(new byte[] {}, 73, new StringBuilder(), tag));
                }
            }
        }
        // Only an unknown layoutId reaches this line, because each of the indices 1 to 7 has a
        // case that either returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding createBindings(BindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the tags of the other views are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[] {}, 137));
            }
        }
        // Once the tag check passes, known and unknown layout ids alike give null here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value as an unknown tag, so a caller cannot tell the two
        // cases apart.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutLookup.nameToLayoutId.get(tag);
        // The null check stops the unboxing of a missing entry from throwing NullPointerException;
        // for example, an unmatched tag gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Kept as a nested class, its map is built only when the class is first initialized, which
     * happens on the first access to nameToLayoutId, as in getLayoutId.
     */
    public static class LayoutLookup {
        public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(7);

        static {
            // Each key is decoded once during class initialization. If two keys decoded to the
            // same string, the later put would replace the earlier layout id.
            nameToLayoutId.put(Base64Decryptor.decrypt(new byte[] {}, 21), LayoutRes.photo_activity_camera_preview);

            nameToLayoutId.put(Base64Decryptor.decrypt(new byte[] {}, 57), LayoutRes.photo_activity_gallery);

            nameToLayoutId.put(StringDecoder.decode(new byte[] {}, 122), LayoutRes.photo_activity_result_picture);

            nameToLayoutId.put(Base64Decryptor.decrypt(new byte[] {}, 130), LayoutRes.photo_fragment_camera_preview);

            nameToLayoutId.put(Base64Decryptor.decrypt(new byte[] {}, 240), LayoutRes.photo_fragment_model_picture);

            nameToLayoutId.put(Base64Decryptor.decrypt(new byte[] {}, 129), LayoutRes.photo_fragment_photo);

            nameToLayoutId.put(Base64Decryptor.decrypt(new byte[] {}, 79), LayoutRes.photo_magic_dialog_loading_result);
        }
    }
}
