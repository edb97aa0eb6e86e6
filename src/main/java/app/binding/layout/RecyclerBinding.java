/*
 * Abstract base holding one RecyclerView for its subclasses; it adds no binding logic and leaves
 * setVariable and the other abstract ViewDataBinding methods to them.
 */
package app.binding.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
