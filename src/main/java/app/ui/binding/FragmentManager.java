package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.AppResources;
import app.model.AppEntry;

/**
 * The binding of layout/notify_adapter_item_app (one app of the notification cleaner's app list): bind(item) shows
 * the app's icon and name and whether its notifications are collected. DataBindingUtil reaches it through
 * bind(View), as the layout names it.
 */
public class FragmentManager extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView nameView;
    public final ImageView switchView;

    public FragmentManager(View root) {
        super(null, root, 0);
        iconView = root.findViewById(app.R.id.notify_app_icon);
        nameView = root.findViewById(app.R.id.notify_app_name);
        switchView = root.findViewById(app.R.id.notify_app_switch);
        setRootTag(root);
    }

    public static FragmentManager bind(View view) {
        return new FragmentManager(view);
    }

    public void bind(AppEntry item) {
        iconView.setImageDrawable(item.getIcon());
        nameView.setText(item.getLabel());
        switchView.setImageResource(item.getSelected() ? AppResources.ic_notify_select : AppResources.ic_notify_normal);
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
