/*
 * Binds a detail layout with an image, a LinearLayout block, and name and description texts under
 * a ConstraintLayout root, with no variables. The public constructor maps the tree into five
 * slots: slot 0 is the root and slots 1 to 4 are found by view id. The private constructor passes
 * the typed views to the base class. A one-bit dirty flag tracks whether a bind pass is due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;
import app.ui.scenes.ViewIds;

public class ContentDetailBindingImpl extends ContentDetailBinding {

    public static final SparseIntArray includedViews;

    static {
        // Slot numbers here are array indexes for the casts below. For example,
        // content_detail_desc_tv goes to slot 4, which is passed to the base class first.
        includedViews = new SparseIntArray();
        includedViews.put(ViewIds.content_iv, 1);
        includedViews.put(ViewIds.content_detail_layout, 2);
        includedViews.put(ViewIds.content_detail_name_tv, 3);
        includedViews.put(ViewIds.content_detail_desc_tv, 4);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public ContentDetailBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, includedViews));
    }

    // Receives the views mapped once by the public constructor.
    private ContentDetailBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[4],
                (LinearLayout) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Sets the flag to 1, replacing the -1 initial value, and requests the first bind.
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
            // Nothing is bound from data, so the pass only clears the flag.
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
