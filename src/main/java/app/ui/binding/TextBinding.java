package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The base of TextBindingImpl: the root TextView.
 * The layout has no variables, so setVariable binds none.
 */
public abstract class TextBinding extends ViewDataBinding {
    public final TextView textView;

    protected TextBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
