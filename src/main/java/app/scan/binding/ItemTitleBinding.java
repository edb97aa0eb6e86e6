/*
 * Concrete binding for the title item layout, which has no variables, built on ImageTextBinding.
 * mapBindings places the root at slot 0 and item_iv, item_name_tv and item_desc_tv at slots 1 to
 * 3. The private constructor casts these slots into the base constructor, tags the root with this
 * binding and schedules a rebind. bind(View) is the static entry point that creates the binding
 * without a binding component.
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

public class ItemTitleBinding extends ImageTextBinding {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Begins at -1, so the binding reports pending work from the moment it exists.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(ViewIds.item_iv, 1);
        sViewsWithIds.put(ViewIds.item_name_tv, 2);
        sViewsWithIds.put(ViewIds.item_desc_tv, 3);
    }

    public ItemTitleBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemTitleBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // ImageTextBinding keeps its second TextView as titleTv, so slot 2 (item_name_tv) becomes
        // titleTv, slot 1 becomes iconIv and slot 0 becomes rootLayout.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag((Object) null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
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
            // With no variables there is nothing to write to the views, so clearing the flag is
            // the whole job.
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
    public static ItemTitleBinding bind(View view) {
        return new ItemTitleBinding(null, view);
    }
}
