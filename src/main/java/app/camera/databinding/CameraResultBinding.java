/*
 * Concrete binding for a result screen. A scroll view hosts an included header layout, and an
 * inset view is found by id. The included header binding is adopted as a child, and lifecycle
 * owner, invalidation, execution and pending checks are forwarded to it. mDirtyFlags uses 0x1 for
 * a header change and 0x2 for a full invalidation.
 */
package app.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.camera.LayoutIds;
import app.camera.ViewIds;

public class CameraResultBinding extends CameraResultBaseBinding {

    /**
     * Four slots: the layout ids are registered under slot 1, which the constructor casts to the
     * NestedScrollView.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The inset view's id maps to slot 3.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout containerLayout;
    public final NestedScrollView scrollView;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
                , new String[] {}
                , new int[] {}
                , new int[] {LayoutIds.magic_layout_result});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cameraResultInsetView, 3);
    }

    public CameraResultBinding(final DataBindingComponent bindingComponent, final View root) {
        // 4 is the slot count: root 0, scroll view 1, header binding 2, inset view 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CameraResultBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Local field count 1 matches the single case 0 in onFieldChange. Slot 2 holds the
        // included header binding, and slot 3 holds the inset view.
        super(bindingComponent, root, 1
                , (app.camera.databinding.ResultHeaderView) objects[2]
                , (com.tz.gg.pipe.view.AutoInsetView) objects[3]
        );
        // mark this binding as the container of the included layout
        ViewDataBinding headerView = this.headerView;
        // The header binding is adopted as a child only when its slot was filled.
        if (headerView != null) {
            setContainedBinding(headerView);
        }
        // Slots 0 and 1 are kept in this class's own fields, and their mapping tags are cleared.
        containerLayout = (ConstraintLayout) objects[0];
        containerLayout.setTag(null);
        scrollView = (NestedScrollView) objects[1];
        scrollView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation. It stays separate from the 0x1 header-change bit
                // set in onChangeHeaderView.
                mDirtyFlags = 0x2L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        // Runs the header's pending bindings right away, after this binding's flags are cleared.
        headerView.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for the parent.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included header binding.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderView((app.camera.databinding.ResultHeaderView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderView(app.camera.databinding.ResultHeaderView HeaderView, int fieldId) {
        // Only fieldId 0, the catch-all "all properties" id, marks the header as changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
