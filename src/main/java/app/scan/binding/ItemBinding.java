/*
 * Data binding for an item layout with no variables. The constructor maps the root and four views
 * into a five-slot array, passes them to the base binding and schedules a first pass.
 * invalidateAll sets dirtyFlags and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.scan.binding;

import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.module.feature.scan.ScanViewIds;

public class ItemBinding extends BaseItemBinding {

    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is not in this map and is read
     * as a ConstraintLayout.
     */
    public static final SparseIntArray viewIds;
    /**
     * This initializer runs after the super call returns, and invalidateAll then overwrites -1
     * with 2 before the constructor ends.
     */
    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ScanViewIds.item_iv, 1);
        viewIds.put(ScanViewIds.item_name_tv, 2);
        viewIds.put(ScanViewIds.item_desc_tv, 3);
        viewIds.put(ScanViewIds.iv_next, 4);
    }

    public ItemBinding(BindingComponent BindingComponent, View view) {
        this(BindingComponent, view, mapBindings(BindingComponent, view, 5, null, viewIds));
    }

    // The views are mapped once and handed to the base binding.
    private ItemBinding(BindingComponent BindingComponent, View view, Object[] bindings) {
        // Slots are passed out of index order: 3 (item_desc_tv), 1 (item_iv), 2 (item_name_tv),
        // then 4 (iv_next).
        super(BindingComponent, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2], (AppCompatImageView) bindings[4]);
        this.rootLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Called last so the rebind is requested only after the fields and the view tag are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            this.dirtyFlags = 2l;
        }
        requestRebind();
        return;

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The super call registers 0 local fields, so no change ever marks this binding dirty.
        return false;

    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return true;
    }

    /** DataBindingUtil reaches this binding through bind(View), as its layout names it. */
    public static ItemBinding bind(View view) {
        return new ItemBinding(null, view);
    }
}
