/*
 * Concrete binding for a small red badge layout with an image and a text view. mapBindings fills
 * three slots, the constructor hands them to the base class, and the dirty flag only marks that a
 * rebind was requested.
 */
package app.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.camera.ViewIds;

public class CameraRedBinding extends CameraRedBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.magic_camera_red_img, 1);
        sViewsWithIds.put(ViewIds.magic_camera_red_text, 2);
    }

    public CameraRedBinding(final DataBindingComponent bindingComponent, final View root) {
        // Three slots: slot 0 is the root, and slots 1 and 2 hold the image and text found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CameraRedBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The root ConstraintLayout in slot 0 becomes the base class's containerLayout. There are
        // zero local fields to observe.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) objects[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
                , (android.widget.TextView) objects[2]
        );
        containerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one flag bit stands for a full rebind. executeBindings clears it, and that
                // turns hasPendingBindings false.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change is reported as unhandled.
        return false;
    }
}
