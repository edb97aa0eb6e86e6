package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of the landing report line (layout scenes_fragment_landing_content_report): its name text.
 * No variables, so setVariable binds none. {@link #bind} is the way the app's mapper reaches {@link CheckItemBinding}.
 */
public abstract class CheckItemBindingBase extends ViewDataBinding {
    public final TextView nameText;

    public CheckItemBindingBase(Object bindingComponent, View root, int localFieldCount, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }

    public static CheckItemBinding bind(View view) {
        return new CheckItemBinding(null, view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
