/*
 * Binds a layout that includes a header binding and a watch-tip binding alongside a Lottie view, a
 * temperature TextView and a task FrameLayout. It sets no values of its own; its work is keeping
 * the two included bindings in step. Lifecycle owner, invalidation, execution and pending checks
 * are each passed on to both includes. The includes are observed as local fields 0 and 1, and a
 * change in either sets dirty bit 0x1 or 0x2, while invalidateAll sets 0x4.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.module.common.CommonLayouts;
import app.ui.common.header.IncludedItemBinding;
import app.main.ui.LayoutIds;
import app.main.ui.ViewIds;
import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;
import androidx.lifecycle.LifecycleOwner;

public class CoolDownBinding extends CoolDownBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are six slots: 0 is the root, 1 and 2 the included bindings, and 3 to 5 the views
        // found by id below. The include entry for slot 0 names the header and watch-tip layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[]{}
                , new int[]{}
                , new int[]{CommonLayouts.open_include_header, LayoutIds.scenes_common_include_watch_tip});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cool_down_lottie, 3);
        sViewsWithIds.put(ViewIds.cool_down_temperature_tv, 4);
        sViewsWithIds.put(ViewIds.task_layout, 5);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CoolDownBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CoolDownBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed local fields, matching the two cases in onFieldChange. The
        // base takes slot 2 (header) before slot 1 (watch tip).
        super(bindingComponent, root, 2, (HeaderIncludeBinding) bindings[2], (LottieAnimationView) bindings[3],
                (TextView) bindings[4], (IncludedItemBinding) bindings[1], (FrameLayout) bindings[5]);
        // Linking each include as a contained binding routes its rebind requests through this
        // binding.
        if (this.headerInclude != null) {
            setContainedBinding(this.headerInclude);
        }
        if (this.watchTipInclude != null) {
            setContainedBinding(this.watchTipInclude);
        }
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so any LiveData they observe follows this screen's
        // lifecycle.
        watchTipInclude.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any pending bits are overwritten with 0x4. The includes are invalidated separately
            // and keep their own flags.
            dirtyFlags = 0x4L;
        }
        watchTipInclude.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0;
        }
        // Own flags are cleared first, then the watch-tip and header bindings are flushed in that
        // order.
        executeBindingsOn(watchTipInclude);
        executeBindingsOn(headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are zero.
        return watchTipInclude.hasPendingBindings() ||
                headerInclude.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the watch-tip include and 1 is the header include; any other id reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeWatchTipInclude(
                        (IncludedItemBinding) object,
                        fieldId);

            case 1:
                return onChangeHeaderInclude(
                        (HeaderIncludeBinding) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeWatchTipInclude(IncludedItemBinding watchTipInclude,
                                            int fieldId) {
        // Only fieldId 0 marks bit 0x1 and reports true; every other id is ignored.
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHeaderInclude(HeaderIncludeBinding headerInclude,
                                          int fieldId) {
        // As for the watch tip, except that a change of the header sets bit 0x2.
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
