package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * The base of DetailFrameBinding: the root FrameLayout.
 * The layout has no variables, so setVariable binds none.
 */
public abstract class DetailFrameBaseBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    protected DetailFrameBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
