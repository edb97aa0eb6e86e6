/*
 * Concrete binding for the home layout, which has no variables. The public constructor has
 * mapBindings walk the root into a ten-slot array, using sViewsWithIds to place each view that
 * carries an id. The private constructor casts those slots into HomeBaseBinding's fields, tags the
 * root with this binding and marks everything dirty. mDirtyFlags is the only state: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reports whether it is nonzero, each
 * under the instance lock.
 */
package app.scan.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.drawable.ViewIds;
import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;

public class HomeBinding extends HomeBaseBinding {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings already returns true before
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1;

    static {
        // Slot 0 is reserved for the root view, so these ids take slots 1 to 9 of the ten-slot
        // array.
        sViewsWithIds.put(ViewIds.content_layout, 1);
        sViewsWithIds.put(ViewIds.header_recycler, 2);
        sViewsWithIds.put(ViewIds.main, 3);
        sViewsWithIds.put(ViewIds.home_recycler, 4);
        sViewsWithIds.put(ViewIds.recommend, 5);
        sViewsWithIds.put(ViewIds.home_recycler_plus, 6);
        sViewsWithIds.put(ViewIds.chara_recycler, 7);
        sViewsWithIds.put(ViewIds.chara, 8);
        sViewsWithIds.put(ViewIds.jump_recycler, 9);
    }

    public HomeBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private HomeBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 8 (chara) becomes titleTv, 7 becomes charaRecycler, 2 headerRecycler, 4
        // homeRecycler, 6 homeRecyclerPlus, 9 (jump_recycler) recommendRecycler, and slot 0, the
        // root, becomes contentLayout.
        super(bindingComponent, root, 0, (TextView) bindings[8], (RecyclerView) bindings[7], (FrameLayout) bindings[1], (RecyclerView) bindings[2], (RecyclerView) bindings[4], (RecyclerView) bindings[6], (RecyclerView) bindings[9], (TextView) bindings[3], (TextView) bindings[5], (NestedScrollView) bindings[0]);
        // Once mapped, the plain tag on the root-slot view is cleared; the binding itself is
        // stored under a separate key on the next line.
        this.contentLayout.setTag((Object) null);
        root.setTag(BindingTags.dataBinding, this);
        // invalidateAll requests a rebind, which later runs executeBindings; for this layout that
        // step only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with hasPendingBindings or executeBindings on
        // another thread.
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
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return true;
    }

    /** DataBindingUtil reaches this binding through bind(View), as its layout names it. */
    public static HomeBinding bind(View view) {
        // Passes no binding component to the public constructor.
        return new HomeBinding(null, view);
    }
}
