/*
 * Binds a list row with a ConstraintLayout root plus two ImageViews and two TextViews found by id.
 * Nothing is written to the views, so the binding keeps only a dirty flag. Construction and
 * invalidateAll set it to 0x1 and request a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.main.ui.ViewIds;
import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;

public class ListItemBinding extends ViewBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 come from these ids and slot 0 is the root, hence the size 5 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.item_icon_iv, 1);
        sViewsWithIds.put(ViewIds.item_title_iv, 2);
        sViewsWithIds.put(ViewIds.item_desc_iv, 3);
        sViewsWithIds.put(ViewIds.left_icon_iv, 4);
    }

    // views
    public final ConstraintLayout mboundView0;

    public ListItemBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ListItemBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes slot 3 (item_desc_iv) first, then slots 1, 2 and 4. The desc and title
        // slots are TextViews and the other two are ImageViews.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2],
                (ImageView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Called from the constructor, this replaces the all-ones initial value with 0x1
            // before any rebind runs.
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
        // The constructor passes 0 observed local fields, so every id reports no change.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
