package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of layout/cleanup_fragment_junk_detail (the junk detail page) on ButtonListBinding: its views found by
 * id. DataBindingUtil reaches it through bind(View), as the layout names it.
 */
public class ButtonListBindingImpl extends ButtonListBinding {

    public ButtonListBindingImpl(View root) {
        super(null, root, 0,
                (Button) root.findViewById(app.R.id.action_button),
                (RecyclerView) root.findViewById(app.R.id.item_list));
        setRootTag(root);
    }

    public static ButtonListBindingImpl bind(View view) {
        return new ButtonListBindingImpl(view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
