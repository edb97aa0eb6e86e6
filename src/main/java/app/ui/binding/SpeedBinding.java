package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of SpeedBindingImpl: the text (recommond) and the list (speed_recycler) of its layout.
 * The layout has no variables, so setVariable binds none.
 */
public abstract class SpeedBinding extends ViewDataBinding {
    public final TextView recommond;
    public final RecyclerView speedRecycler;

    protected SpeedBinding(Object bindingComponent, View root, int localFieldCount,
            TextView recommond, RecyclerView speedRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.recommond = recommond;
        this.speedRecycler = speedRecycler;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
