/*
 * Binds the photo list screen. The static ID table drives mapBindings, which collects the top bar,
 * back button, folder row, title, dropdown image, list and ad frame into slots 1–7, plus the root
 * in slot 0. The constructor hands the typed views to ChangeBgBaseBinding. One dirty flag under
 * the instance lock links invalidateAll, executeBindings and hasPendingBindings.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.media.picker.ResourceIds;

public class PhotoListBinding extends ChangeBgBaseBinding {
    /**
     * Index 0 is never assigned here because mapBindings puts the root there.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout mboundView0;
    /**
     * Every bit starts set, so hasPendingBindings is true before any pass has run.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(ResourceIds.rl_top_bar, 1);
        sViewsWithIds.put(ResourceIds.btn_back, 2);
        sViewsWithIds.put(ResourceIds.ll_folder, 3);
        sViewsWithIds.put(ResourceIds.title, 4);
        sViewsWithIds.put(ResourceIds.down_image, 5);
        sViewsWithIds.put(ResourceIds.photo_list, 6);
        sViewsWithIds.put(ResourceIds.change_bg_photo_ad, 7);
    }

    public PhotoListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private PhotoListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order follows ChangeBgBaseBinding's parameters. For example, the back button (slot
        // 2) goes first and change_bg_photo_ad (slot 7) goes second as a FrameLayout, so a wrong
        // index would fail the cast at construction.
        super(bindingComponent, view, 0,
                (AppCompatImageButton) bindings[2],
                (FrameLayout) bindings[7],
                (ImageView) bindings[5],
                (LinearLayout) bindings[3],
                (RecyclerView) bindings[6],
                (RelativeLayout) bindings[1],
                (TextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before the binding object is stored on the view under its own key.
        this.mboundView0.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used; the lock keeps writes from here and from executeBindings from
            // interleaving.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so executing only resets the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value, including the all-bits-set start value, counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no field change ever asks for a rebind.
        return false;
    }

}
