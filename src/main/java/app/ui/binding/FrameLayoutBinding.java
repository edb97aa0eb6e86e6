/*
 * Binds a layout made of a single FrameLayout root with no variables. The constructor maps that
 * root, passes it to the base class as frameLayout, and flags a first bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;

public class FrameLayoutBinding extends FrameLayoutBaseBinding {

    public long dirtyFlags = -1;

    public FrameLayoutBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        frameLayout.setTag(null);

        root.setTag(BindingTags.dataBinding, this);
        // Must follow the field setup and tag calls. It replaces the -1 start value with 1 and
        // schedules a bind, which executeBindings answers by clearing the flag.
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
