/*
 * Binds a share-picture layout built on ButtonBarBinding: the public constructor maps five slots,
 * gives slots 1 to 4 to the base and keeps slot 0 as the root ConstraintLayout. It observes no
 * fields, so its one dirty bit is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, each under the instance lock.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import O000O00O.oOO0oo0.oOOooO0o;
import O000O00O.oOO0oo0.o0o0OO0.oOo00Oo;
import app.media.picker.ResourceIds;

public class SharePictureBinding extends ButtonBarBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public SharePictureBinding(oOOooO0o bindingComponent, View root) {
        // Five slots with no included layouts: 0 is the root and 1 to 4 come from VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private SharePictureBinding(oOOooO0o bindingComponent, View root, Object[] bindings) {
        // Slot 2 (btn_go_on_edit) becomes btnEdit, slot 3 (btn_share_picture) becomes btnSubmit,
        // slot 4 (change_bg_edit_ad) becomes the back FrameLayout and slot 1 (tv_share_tip) is the
        // tip view.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatButton) bindings[2],
                (AppCompatButton) bindings[3],
                (FrameLayout) bindings[4],
                (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(oOo00Oo.dataBinding, this);
        // Moves the flags from -1 to 1 and requests the first rebind.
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
        // With no observed fields, false is returned for any field change.
        return false;
    }

    static {
        VIEWS_WITH_IDS.put(ResourceIds.tv_share_tip, 1);
        VIEWS_WITH_IDS.put(ResourceIds.btn_go_on_edit, 2);
        VIEWS_WITH_IDS.put(ResourceIds.btn_share_picture, 3);
        VIEWS_WITH_IDS.put(ResourceIds.change_bg_edit_ad, 4);
    }
}
