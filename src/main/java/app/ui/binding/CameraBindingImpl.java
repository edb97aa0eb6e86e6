/*
 * Binds a layout holding a camera PreviewView, a focus view, two vertical seek bars, text labels
 * and image buttons under a ConstraintLayout root. The public constructor maps the tree into
 * fourteen slots: slot 0 is the root and slots 1 to 13 are found by view id. The private
 * constructor casts each slot to its view type for the base class. There are no variables or
 * observed fields, so the dirty flag only tracks whether a bind pass is still due after
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.view.FocusPreviewView;

import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;
import app.ui.scenes.ViewIds;

public class CameraBindingImpl extends FocusPreviewBinding {

    public static final SparseIntArray includedViews;

    static {
        // Each value is the view's index in the array mapBindings returns, so this map and the
        // casts in the private constructor must change together.
        includedViews = new SparseIntArray();
        includedViews.put(ViewIds.viewFinder, 1);
        includedViews.put(ViewIds.tv_magnifier_back, 2);
        includedViews.put(ViewIds.tv_magnifier_switch, 3);
        includedViews.put(ViewIds.tv_magnifier_Light, 4);
        includedViews.put(ViewIds.verrical_seek_bar_brightness, 5);
        includedViews.put(ViewIds.tv_magnifier_dark, 6);
        includedViews.put(ViewIds.tv_magnifier_big, 7);
        includedViews.put(ViewIds.verrical_seek_bar_size, 8);
        includedViews.put(ViewIds.tv_magnifier_small, 9);
        includedViews.put(ViewIds.ib_btnOK_phone, 10);
        includedViews.put(ViewIds.ib_btn_picture, 11);
        includedViews.put(ViewIds.ib_btn_flashlight, 12);
        includedViews.put(ViewIds.focus_view, 13);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public CameraBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, includedViews));
    }

    // Receives the views mapped once by the public constructor.
    private CameraBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 13, the focus view,
        // comes first and slot 1, the preview, comes last. A view of another type in a slot throws
        // ClassCastException here.
        super(
                bindingComponent,
                root,
                0,
                (FocusPreviewView) bindings[13],
                (AppCompatImageButton) bindings[12],
                (AppCompatImageButton) bindings[10],
                (AppCompatImageButton) bindings[11],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[3],
                (VerticalRangeSeekBar) bindings[5],
                (VerticalRangeSeekBar) bindings[8],
                (PreviewView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Replaces the -1 start value with 1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no bindings to apply, so a pass only clears the flag; hasPendingBindings
            // then returns false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so this returns false for every id and no rebind
        // follows.
        return false;
    }

}
