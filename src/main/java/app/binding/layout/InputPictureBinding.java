/*
 * Binds a picture input layout built on AdLoader: it maps four slots, passes slots 1 to 3 to the
 * AdLoader constructor and keeps slot 0 as the root ConstraintLayout. With a local field count of
 * 0 it observes nothing. Its dirty flag only moves between 1 after invalidateAll and 0 after
 * executeBindings.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import O000O00O.oOO0oo0.oOOooO0o;
import O000O00O.oOO0oo0.o0o0OO0.oOo00Oo;
import app.media.picker.ResourceIds;

public class InputPictureBinding extends AdLoader {

    /**
     * The static block below fills this map; Java runs this field initializer first because it
     * appears earlier in the class.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public InputPictureBinding(oOOooO0o bindingComponent, View root) {
        // Four slots with no included layouts: 0 is the root and 1 to 3 come from VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private InputPictureBinding(oOOooO0o bindingComponent, View root, Object[] bindings) {
        // Slot 1 (btn_cancel) is passed as a TextView, then slot 3 (btn_input_picture) and slot 2
        // (btn_save_picture) as the two Buttons, in that order.
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[1],
                (Button) bindings[3],
                (Button) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(oOo00Oo.dataBinding, this);
        // Sets the flag to 1 and requests the first rebind once every field is assigned.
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
            // Only this binding's own flag counts, since there are no child bindings to ask.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        VIEWS_WITH_IDS.put(ResourceIds.btn_cancel, 1);
        VIEWS_WITH_IDS.put(ResourceIds.btn_save_picture, 2);
        VIEWS_WITH_IDS.put(ResourceIds.btn_input_picture, 3);
    }
}
