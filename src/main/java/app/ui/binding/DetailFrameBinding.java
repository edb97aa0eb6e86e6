/*
 * Binds a layout whose root is itself a FrameLayout, with no variables or observed fields. The
 * constructor maps just the root, hands it to the base class, and then tracks with a one-bit flag
 * whether a bind pass is pending.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;

public class DetailFrameBinding extends DetailFrameBaseBinding {

    public long dirtyFlags = -1;

    public DetailFrameBinding(BindingComponent bindingComponent, View root) {
        // With a count of 1 and no include or id maps, mapBindings yields only the root in slot 0,
        // so a root of any other type fails this cast.
        super(bindingComponent, root, 0,
                (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        frameLayout.setTag(null);

        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
