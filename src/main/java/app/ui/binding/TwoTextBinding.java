/*
 * Abstract data-binding base whose constructor takes two TextViews and passes the component, root
 * and observed-field count to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    public TwoTextBinding(Object bindingComponent, View root, int localFieldCount, TextView textFirst, TextView textSecond) {
        super(bindingComponent, root, localFieldCount);
    }

}
