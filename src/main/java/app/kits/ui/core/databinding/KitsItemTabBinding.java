package app.kits.ui.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/kits_item_tab (a bottom tab: icon, name, badge dot and badge count). The concrete binding
 * that the kits mapper makes is app.ui.feature.kits.databinding.TabItemBinding.
 */
public abstract class KitsItemTabBinding extends ViewDataBinding {

    public final TextView badgeText;

    public final View badgeView;

    public final ImageView tabIcon;

    public final TextView tabText;

    protected KitsItemTabBinding(Object bindingComponent, View root, int localFieldCount, TextView badgeText,
                                 View badgeView, ImageView tabIcon, TextView tabText) {
        super(bindingComponent, root, localFieldCount);
        this.badgeText = badgeText;
        this.badgeView = badgeView;
        this.tabIcon = tabIcon;
        this.tabText = tabText;
    }
}
