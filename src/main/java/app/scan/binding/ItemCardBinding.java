/*
 * Concrete binding for the card item layout, which has no variables, built on TextItemBinding. The
 * public constructor has mapBindings place the root at slot 0 and item_iv, item_name_tv and
 * itemDescTv at slots 1 to 3 of a four-slot array. The private constructor casts those slots into
 * the base fields, tags the root with this binding and calls invalidateAll. The static bind(View)
 * builds the binding with no binding component.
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

public class ItemCardBinding extends TextItemBinding {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(ViewIds.item_iv, 1);
        sViewsWithIds.put(ViewIds.item_name_tv, 2);
        sViewsWithIds.put(ViewIds.itemDescTv, 3);
    }

    public ItemCardBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemCardBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Through TextItemBinding's parameter order, slot 3 (itemDescTv) becomes titleTv, slot 1
        // becomes iconIv, slot 2 (item_name_tv) becomes descTv and slot 0 becomes rootLayout.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag((Object) null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work, so hasPendingBindings returns true until
            // executeBindings sets the flag back to 0.
            this.mDirtyFlags = 1;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return true;
    }

    /** DataBindingUtil reaches this binding through bind(View), as its layout names it. */
    public static ItemCardBinding bind(View view) {
        return new ItemCardBinding(null, view);
    }
}
