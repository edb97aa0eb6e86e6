/*
 * Concrete binding for the camera home screen. Static tables list the included layouts and the
 * views looked up by id. mapBindings fills a 10-slot array, and the private constructor casts that
 * array into the base class's typed fields. Both child bindings (list and red layouts) are
 * registered as contained, so lifecycle owner, invalidation, execution and pending checks all pass
 * through to them. mDirtyFlags holds three bits: 0x1 marks a red layout change, 0x2 a list layout
 * change, and 0x4 a full invalidation. Every change to the flags happens under the binding's own
 * lock.
 */
package app.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.camera.LayoutIds;
import app.camera.ViewIds;

public class CameraHomeBinding extends CameraHomeBaseBinding {

    /**
     * Included-layout table sized for the same 10 slots that mapBindings fills; it records layout
     * ids under parent slots 0 and 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot numbers in the mapped array. For example, app_bar_layout goes to slot
     * 4, which the constructor casts to AppBarLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    public final CoordinatorLayout rootLayout;

    /**
     * Starts at -1 so every bit is set and the binding reports pending work until invalidateAll
     * replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
                , new String[] {}
                , new int[] {}
                , new int[] {LayoutIds.magic_camera_red_count_time});
        sIncludes.setIncludes(1
                , new String[] {}
                , new int[] {}
                , new int[] {LayoutIds.magic_fragment_main_scroll_part});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.app_bar_layout, 4);
        sViewsWithIds.put(ViewIds.magic_camera_home_tab, 5);
        sViewsWithIds.put(ViewIds.magic_camera_home_view_pager, 6);
        sViewsWithIds.put(ViewIds.magic_camera_home_go_top, 7);
        sViewsWithIds.put(ViewIds.magic_camera_home_loading, 8);
        sViewsWithIds.put(ViewIds.magic_camera_home_load_tip, 9);
    }

    public CameraHomeBinding(final DataBindingComponent bindingComponent, final View root) {
        // 10 is the slot count: slot 0 is the root and 9 is the highest id slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CameraHomeBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 2 is the local field count and matches the two cases in onFieldChange. Each cast
        // pulls the slot number given in sViewsWithIds, and slots 2 and 3 hold the included list
        // and red bindings.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) objects[4]
                , (android.widget.LinearLayout) objects[1]
                , (android.widget.ImageButton) objects[7]
                , (android.widget.TextView) objects[9]
                , (com.github.ybq.android.spinkit.SpinKitView) objects[8]
                , (com.google.android.material.tabs.TabLayout) objects[5]
                , (androidx.viewpager2.widget.ViewPager2) objects[6]
                , (app.camera.databinding.CameraListBinding) objects[2]
                , (app.camera.databinding.CameraRedBaseBinding) objects[3]
        );
        // The tag that mapBindings read to find this view is cleared once mapping is done.
        contentLayout.setTag(null);
        // mark this binding as the container of both included layouts
        ViewDataBinding listLayout = this.listLayout;
        // Each included binding is checked for null before it is adopted, because its slot may be
        // empty.
        if (listLayout != null) {
            setContainedBinding(listLayout);
        }
        ViewDataBinding redLayout = this.redLayout;
        if (redLayout != null) {
            setContainedBinding(redLayout);
        }
        rootLayout = (CoordinatorLayout) objects[0];
        rootLayout.setTag(null);
        // Tags the root with this binding so the library can later look it up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the initial dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives both included layouts the same lifecycle owner as the parent.
        listLayout.setLifecycleOwner(lifecycleOwner);
        redLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. It sits above the 0x1 and 0x2 bits that
                // onChangeRedLayout and onChangeListLayout set.
                mDirtyFlags = 0x4L;
        }
        listLayout.invalidateAll();
        redLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // All bits are cleared under the lock, because this layout has no expressions of its
            // own. The remaining work is running the two child bindings.
            mDirtyFlags = 0x0L;
        }
        executeBindingsOn(listLayout);
        executeBindingsOn(redLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own flags are checked first under the lock. After that, each child is
            // asked, and a pending child makes the whole binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listLayout.hasPendingBindings()) {
            return true;
        }
        if (redLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the red layout and 1 is the list layout, matching the count of 2 passed
        // in the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeRedLayout((app.camera.databinding.CameraRedBaseBinding) object, fieldId);
            case 1 :
                return onChangeListLayout((app.camera.databinding.CameraListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRedLayout(app.camera.databinding.CameraRedBaseBinding RedLayout, int fieldId) {
        // fieldId 0 is the library's catch-all id for "all properties changed". Any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListLayout(app.camera.databinding.CameraListBinding ListLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

}
