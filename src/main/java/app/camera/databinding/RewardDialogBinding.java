/*
 * Concrete binding for a reward dialog card. mapBindings fills six slots from the id table, the
 * constructor casts them into the base class's buttons, image and texts, and the card root is kept
 * as rootCard. No expressions are bound, so the dirty flag only tracks a requested rebind.
 */
package app.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.camera.ViewIds;

public class RewardDialogBinding extends RewardDialogBaseBinding {

    /**
     * Slots 1 to 5 are the background image, two tip texts, cancel and OK buttons; slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;

    public final CardView rootCard;

    /**
     * -1 keeps the binding pending until invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rewardImgBg, 1);
        sViewsWithIds.put(ViewIds.rewardTextTip1, 2);
        sViewsWithIds.put(ViewIds.rewardTextTip2, 3);
        sViewsWithIds.put(ViewIds.rewardBtnCancel, 4);
        sViewsWithIds.put(ViewIds.rewardBtnOK, 5);
    }

    public RewardDialogBinding(final DataBindingComponent bindingComponent, final View root) {
        // Six slots, no includes table because no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RewardDialogBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Zero local fields. The argument order differs from slot order: cancel comes from slot 4
        // and OK from slot 5, then the image from slot 1 and the texts from slots 2 and 3.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) objects[4]
                , (androidx.appcompat.widget.AppCompatButton) objects[5]
                , (androidx.appcompat.widget.AppCompatImageView) objects[1]
                , (androidx.appcompat.widget.AppCompatTextView) objects[2]
                , (androidx.appcompat.widget.AppCompatTextView) objects[3]
        );
        // The CardView root in slot 0 has its mapping tag cleared.
        rootCard = (CardView) objects[0];
        rootCard.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Requests a rebind, and executeBindings later clears the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so field changes are never handled.
        return false;
    }
}
