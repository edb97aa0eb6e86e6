/*
 * Binds an app-bar layout whose header is an included layout with a binding of its own. The public
 * constructor maps the view tree once into five slots: 0 root, 1 header binding, 2 app bar, 3
 * header container, 4 content container. The private constructor passes those slots to the base
 * class. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each also act on
 * the header binding, so parent and header stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;
import androidx.lifecycle.LifecycleOwner;
import StringPool.text.StringDecoder;
import app.module.common.CommonLayouts;
import app.ui.common.header.IncludedItemBinding;
import app.ui.scenes.ViewIds;

public class AppBarBinding extends AppBarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // The size 5 matches the slot count given to mapBindings. setIncludes records that the
        // view in slot 0 holds one include, built from CommonLayouts.open_include_header, whose
        // binding goes to slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0,
                new String[] {StringDecoder.decode(
                        new byte[] {-52, -68, -39, -73, -24, -127, -17, -116, -32,
                                -107, -15, -108, -53, -93, -58, -89, -61, -90, -44},
                        163)},
                new int[] {1},
                new int[] {CommonLayouts.open_include_header});
        // Keys are view ids and values are slot indexes, placing the app bar, header container and
        // content container in slots 2 to 4.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.appbar, 2);
        viewIdMap.put(ViewIds.header_layout, 3);
        viewIdMap.put(ViewIds.content_layout, 4);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public AppBarBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    /** Binds a view inflated from the layout (the mapper's call, as for the generated bindings). */
    public static AppBarBinding bind(View view) {
        return new AppBarBinding(null, view);
    }

    // Receives the views mapped once by the public constructor.
    private AppBarBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed field, id 0, which onFieldChange routes to
        // the header binding. The arguments follow the base constructor's order, not slot order.
        super(
                bindingComponent,
                root,
                1,
                (AppBarLayout) bindings[2],
                (FrameLayout) bindings[4],
                (FrameLayout) bindings[3],
                (IncludedItemBinding) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        ViewDataBinding includedBinding = this.toolbarPhoto;
        // Slot 1 can be null if mapBindings found no include; otherwise the header binding is
        // registered as contained in this one.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        root.setTag(BindingTags.dataBinding, this);
        // Runs last because it uses toolbarPhoto; it replaces the -1 start value with 2 and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarPhoto.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        toolbarPhoto.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // This layout binds no expressions, so clearing the flag is its whole share; the
            // header's pending work then runs within the same pass.
            dirtyFlags = 0;
        }
        toolbarPhoto.executePendingBindings();
    }

    // The layout declares no variables.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarPhoto.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarPhoto((IncludedItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarPhoto(IncludedItemBinding toolbarPhoto, int fieldId) {
        // Only fieldId 0 counts: it sets bit 0x1 and returns true so the base class schedules a
        // rebind. For example, a flag of 0 becomes 1 and hasPendingBindings turns true. Other ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

}
