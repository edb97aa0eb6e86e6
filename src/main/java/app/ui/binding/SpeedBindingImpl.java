/*
 * Binds a layout with a LinearLayoutCompat root holding a text view and a RecyclerView, with no
 * variables. The public constructor maps three slots (0 root, 1 text, 2 list), and the private one
 * passes slots 1 and 2 to the base class in that order. A one-bit dirty flag tracks whether a bind
 * is due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;
import app.ui.scenes.ViewIds;

public class SpeedBindingImpl extends SpeedBinding {

    public static final SparseIntArray includedViews;

    static {
        // Slot numbers must match the casts: recommond goes to slot 1 as a TextView, and
        // speed_recycler goes to slot 2 as a RecyclerView.
        includedViews = new SparseIntArray();
        includedViews.put(ViewIds.recommond, 1);
        includedViews.put(ViewIds.speed_recycler, 2);
    }

    public final LinearLayoutCompat rootLayout;

    public long dirtyFlags = -1;

    public SpeedBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, includedViews));
    }

    // Receives the views mapped once by the public constructor.
    private SpeedBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[1],
                (RecyclerView) bindings[2]);
        rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the mapping tag on the root now that mapBindings has placed it.
        rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flag completes the pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
