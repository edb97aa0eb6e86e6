package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.weight.NewTitleBar;

/**
 * The base of NotifyBinding: the list, the title bar and the text of its layout.
 * The layout has no variables, so setVariable binds none.
 */
public abstract class NotifyBaseBinding extends ViewDataBinding {
    public final RecyclerView notifyAppContainer;
    public final NewTitleBar notifyAppNewTitleBar;
    public final TextView scenesTextview5;

    protected NotifyBaseBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView notifyAppContainer, NewTitleBar notifyAppNewTitleBar, TextView scenesTextview5) {
        super(bindingComponent, root, localFieldCount);
        this.notifyAppContainer = notifyAppContainer;
        this.notifyAppNewTitleBar = notifyAppNewTitleBar;
        this.scenesTextview5 = scenesTextview5;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
