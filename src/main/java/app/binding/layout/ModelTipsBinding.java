/*
 * Binds the model-tips screen layout. It maps seven view IDs to slots 1–7 of the array mapBindings
 * builds, keeps the root from slot 0, and passes the typed views to AbstractBinding. Rebinding is
 * tracked by one lock-guarded flag word: it is set at construction and by invalidateAll, and
 * cleared by executeBindings. No observable fields are tracked.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import app.media.picker.ResourceIds;

public class ModelTipsBinding extends AbstractBinding {
    /**
     * View ID to array index; the largest index, 7, sets the array size of 8 used below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout mboundView0;
    /**
     * Every bit starts set, so the binding counts as pending until the first executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(ResourceIds.btn_back, 1);
        sViewsWithIds.put(ResourceIds.title, 2);
        sViewsWithIds.put(ResourceIds.image_view_pager, 3);
        sViewsWithIds.put(ResourceIds.cl_btn, 4);
        sViewsWithIds.put(ResourceIds.tv_model_show_tips, 5);
        sViewsWithIds.put(ResourceIds.btn_now_use, 6);
        sViewsWithIds.put(ResourceIds.lottie_finger, 7);
    }

    public ModelTipsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private ModelTipsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts must match the superclass parameter order. For example, btn_back (slot 1)
        // comes first and lottie_finger (slot 7) fifth, so any change to the ID table needs this
        // list changed too.
        super(bindingComponent, view, 0,
                (AppCompatImageButton) bindings[1],
                (AppCompatButton) bindings[6],
                (ConstraintLayout) bindings[4],
                (ViewPager2) bindings[3],
                (LottieAnimationView) bindings[7],
                (TextView) bindings[2],
                (TextView) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's own tag; the binding itself is attached to the passed view under the
        // dataBinding key below.
        this.mboundView0.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and requests the first pass once construction is finished.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Setting the flag inside the lock before requestRebind keeps hasPendingBindings true
        // until the scheduled pass clears it.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
        // Returns false because no observed fields exist to trigger a rebind.
        return false;
    }

}
