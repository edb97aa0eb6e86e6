package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * The base of FrameLayoutBinding: the root FrameLayout.
 * The layout has no variables, so setVariable binds none.
 */
public abstract class FrameLayoutBaseBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    protected FrameLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
