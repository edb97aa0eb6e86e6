/*
 * Binds a share-dialog layout: the public constructor maps six slots, passes slots 1 to 5 to
 * ShareDialogBaseBinding and keeps slot 0 as the root LinearLayout. The layout has no observed
 * fields (local field count 0), so its only state is a one-bit dirty flag. invalidateAll sets that
 * flag, executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import O000O00O.oOO0oo0.oOOooO0o;
import O000O00O.oOO0oo0.o0o0OO0.oOo00Oo;
import app.media.picker.ResourceIds;

public class EcLayoutEmptyScreenBinding extends ShareDialogBaseBinding {

    /**
     * Maps each view id to its slot from 1 to 5; there are no included layouts, so null is passed
     * for them.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public EcLayoutEmptyScreenBinding(oOOooO0o bindingComponent, View root) {
        // Six slots are filled: 0 is the root and 1 to 5 come from VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private EcLayoutEmptyScreenBinding(oOOooO0o bindingComponent, View root, Object[] bindings) {
        // Slot 4 (btn_share_pyq) becomes btnCancel, slot 3 (btn_share_weixin) becomes btnSubmit,
        // slot 1 becomes switchLayout, slot 5 (share_cancel) becomes textBar and slot 2
        // (share_text) is the last argument.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatButton) bindings[4],
                (AppCompatButton) bindings[3],
                (View) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(oOo00Oo.dataBinding, this);
        // Replaces the initial -1 flags with 1 and schedules the first rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is bound from data, so executing only clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never marks this binding dirty.
        return false;
    }

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        VIEWS_WITH_IDS = viewsWithIds;
        viewsWithIds.put(ResourceIds.layout_share, 1);
        VIEWS_WITH_IDS.put(ResourceIds.share_text, 2);
        VIEWS_WITH_IDS.put(ResourceIds.btn_share_weixin, 3);
        VIEWS_WITH_IDS.put(ResourceIds.btn_share_pyq, 4);
        VIEWS_WITH_IDS.put(ResourceIds.share_cancel, 5);
    }
}
