/*
 * Binds a layout whose root is a ConstraintLayout and which has one TextView found by the cl_item
 * id. Nothing is written to the views, so the binding keeps only a dirty flag. Construction and
 * invalidateAll raise it and schedule a rebind, executeBindings lowers it, and hasPendingBindings
 * reports whether it is still raised.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.main.ui.ViewIds;
import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;

public class CheckItemBinding extends CheckItemBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps cl_item to binding slot 1. Slot 0 is the root, which is why mapBindings is given a
        // size of 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cl_item, 1);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CheckItemBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CheckItemBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the TextView handed to the base class, and the 0 declares no observed local
        // fields.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the all-ones initial value during construction, because field
            // initializers run before the constructor body calls invalidateAll.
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
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
