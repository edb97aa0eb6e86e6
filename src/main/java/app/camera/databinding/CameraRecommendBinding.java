/*
 * Concrete binding for a recommendation layout with no bound expressions. Views are found by id
 * into a 10-slot array and cast into the base class fields. The root is kept as rootLayout. The
 * dirty flags only track whether a full rebind was requested, and executing clears them.
 */
package app.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.camera.ViewIds;

public class CameraRecommendBinding extends CameraRecommendBaseBinding {

    /**
     * Slots 1 to 9 come from ids; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    /**
     * Begins at -1 so hasPendingBindings is true until the constructor's invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.camera_recommend_head_bg, 1);
        sViewsWithIds.put(ViewIds.camera_recommend_close, 2);
        sViewsWithIds.put(ViewIds.camera_recommend_text1_1, 3);
        sViewsWithIds.put(ViewIds.camera_recommend_text1_2, 4);
        sViewsWithIds.put(ViewIds.camera_recommend_text1_3, 5);
        sViewsWithIds.put(ViewIds.camera_recommend_text2, 6);
        sViewsWithIds.put(ViewIds.camera_recommend_text3, 7);
        sViewsWithIds.put(ViewIds.camera_recommend_ad_count, 8);
        sViewsWithIds.put(ViewIds.fenriZaList, 9);
    }

    public CameraRecommendBinding(final DataBindingComponent bindingComponent, final View root) {
        // null for the includes table because this layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private CameraRecommendBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Zero local fields, so onFieldChange never receives observable changes. The argument
        // order does not follow slot order: the ad count view in slot 8 comes first, and the list
        // in slot 9 comes last.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) objects[8]
                , (android.widget.ImageView) objects[2]
                , (android.widget.ImageView) objects[1]
                , (android.widget.TextView) objects[3]
                , (android.widget.TextView) objects[4]
                , (android.widget.TextView) objects[5]
                , (android.widget.TextView) objects[6]
                , (android.widget.TextView) objects[7]
                , (androidx.recyclerview.widget.RecyclerView) objects[9]
        );
        // Slot 0 is the layout root, and its mapping tag is cleared after lookup.
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one bit in use; it marks a requested full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing needs binding, so executing only clears the pending flag.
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
        // No observed fields exist, so every change report is declined.
        return false;
    }
}
