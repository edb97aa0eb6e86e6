/*
 * Abstract ViewDataBinding base for a layout holding a Button, a TextView and a RecyclerView. Its
 * constructor hands the binding component, root and local field count to the superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {

    public ButtonRecyclerBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button btnComplete
            , android.widget.TextView recyclerBottomTv
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
