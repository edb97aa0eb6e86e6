/*
 * Binds a layout whose root is a TouchLayout holding a ConstraintLayout, a PhotoView and a play
 * icon ImageView. Nothing is written to the views; the binding keeps a dirty flag. invalidateAll
 * sets that flag to 0x1 and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import app.main.ui.ViewIds;
import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;

public class PhotoBinding extends PhotoPreviewBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Three id slots plus the root in slot 0 give the size 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.root_layout, 1);
        sViewsWithIds.put(ViewIds.photo, 2);
        sViewsWithIds.put(ViewIds.play_icon, 3);
    }

    // views
    public final com.vellafen.gallery.widget.TouchLayout mboundView0;

    public PhotoBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PhotoBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the PhotoView (slot 2), the play icon (slot 3) and the
        // ConstraintLayout (slot 1), in that order.
        super(bindingComponent, root, 0, (PhotoView) bindings[2], (ImageView) bindings[3],
                (ConstraintLayout) bindings[1]);
        // Slot 0 must hold a TouchLayout, or this cast throws ClassCastException.
        this.mboundView0 = (com.vellafen.gallery.widget.TouchLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor's call here replaces the all-ones initial value with 0x1.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0;
        }
    }

    // The layout declares no variables.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so every change reports
        // false.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
