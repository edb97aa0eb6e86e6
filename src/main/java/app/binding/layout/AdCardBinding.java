/*
 * Binds the ad card layout. A static table assigns seven view IDs to slots 1–7, and mapBindings
 * fills an eight-slot array from the inflated tree, with slot 0 holding the root. The private
 * constructor casts those slots into the typed views CardDialogBinding takes and keeps the root
 * here. State is one dirty-flag word guarded by the instance lock: invalidateAll sets it and asks
 * for a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.molule_change_background.view.widget.RadiusCardView;

import app.media.picker.ResourceIds;

public class AdCardBinding extends CardDialogBinding {

    /**
     * Slot 0 is kept for the root, so seven IDs need an array of size 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout adCardRoot;
    /**
     * All bits start set, so a binding reads as pending from construction; the constructor's
     * invalidateAll then narrows this to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(ResourceIds.container_wrapper, 1);
        sViewsWithIds.put(ResourceIds.media, 2);
        sViewsWithIds.put(ResourceIds.title, 3);
        sViewsWithIds.put(ResourceIds.desc, 4);
        sViewsWithIds.put(ResourceIds.more, 5);
        sViewsWithIds.put(ResourceIds.logo, 6);
        sViewsWithIds.put(ResourceIds.ad_close_iv, 7);
    }

    public AdCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private AdCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. For example, slot 7
        // (ad_close_iv) goes first as an ImageButton and slot 1 (container_wrapper) second as a
        // RadiusCardView. The 0 is the local observable field count, which matches onFieldChange
        // always returning false.
        super(bindingComponent, view, 0,
                (ImageButton) bindings[7],
                (RadiusCardView) bindings[1],
                (AppCompatTextView) bindings[4],
                (AppCompatImageView) bindings[6],
                (FrameLayout) bindings[2],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[3]);
        this.adCardRoot = (ConstraintLayout) bindings[0];
        this.adCardRoot.setTag(null);
        // Storing the binding under the dataBinding tag lets data-binding lookups on this view
        // find this instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this layout uses, so any nonzero value means a rebind is due.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings only marks them clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
