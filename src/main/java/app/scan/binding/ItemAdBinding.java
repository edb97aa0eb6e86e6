/*
 * Concrete binding for the ad item layout, which has no variables. mapBindings fills a three-slot
 * array, with the root at slot 0 and the views listed in sViewsWithIds at slots 1 and 2. The
 * private constructor hands item_tv and item_ad_layout to AdBaseBinding and keeps the root as
 * rootLayout. The dirty flag is set by invalidateAll and cleared by executeBindings.
 */
package app.scan.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.res.drawable.ViewIds;
import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;

public class ItemAdBinding extends AdBaseBinding {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Held in this class because AdBaseBinding exposes no view fields.
     */
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public ItemAdBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemAdBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (item_ad_layout) goes in as the FrameLayout and slot 1 (item_tv) goes in as the
        // TextView.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    static {
        // Runs at class initialization, so the map is full before either constructor calls
        // mapBindings, even though this block sits below them.
        sViewsWithIds.put(ViewIds.item_tv, 1);
        sViewsWithIds.put(ViewIds.item_ad_layout, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
}
