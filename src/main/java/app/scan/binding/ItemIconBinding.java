/*
 * Concrete binding for the icon item layout, which has no variables, built on ScanBaseBinding.
 * mapBindings walks the root into a four-slot array, with the root at slot 0 and item_iv,
 * item_name_tv and item_desc_tv at slots 1 to 3, as sViewsWithIds assigns them. After the super
 * call, the root's plain tag is cleared, the root is tagged with this binding and invalidateAll
 * marks the binding dirty. executeBindings only clears that flag.
 */
package app.scan.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.res.drawable.ViewIds;
import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;

public class ItemIconBinding extends ScanBaseBinding {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Begins at -1, so the binding reports pending work from the moment it is constructed.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(ViewIds.item_iv, 1);
        sViewsWithIds.put(ViewIds.item_name_tv, 2);
        sViewsWithIds.put(ViewIds.item_desc_tv, 3);
    }

    public ItemIconBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemIconBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in by slot: the root, item_name_tv, item_iv, then item_desc_tv.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        this.rootLayout.setTag((Object) null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This binding marks itself dirty with 2 rather than 1, but only zero versus nonzero
            // matters: hasPendingBindings returns true until executeBindings resets the value to
            // 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingComponent) {
        // Nothing observable is bound, so field changes never ask for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return true;
    }
}
