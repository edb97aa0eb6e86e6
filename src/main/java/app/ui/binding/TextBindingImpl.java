/*
 * Binds a layout that is a single TextView root with no variables. The constructor maps it, passes
 * it to the base class as textView and schedules a first bind, tracked by a one-bit dirty flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;

public class TextBindingImpl extends TextBinding {

    public long dirtyFlags = -1;

    public TextBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        textView.setTag(null);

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
            // Clearing the flag is the whole pass; hasPendingBindings then returns false until
            // invalidateAll sets it to 1 again.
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
