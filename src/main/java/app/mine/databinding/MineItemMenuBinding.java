package app.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.mine.R;
import app.mine.menu.model.MenuItemData;

/**
 * The binding of layout/mine_item_menu (a row of the "mine" page's menu), written by hand for the bindMenuItem that
 * MineMenuAdapter calls: the item's title and value text; the adapter shows the icon (staticIcon or lottieView).
 * DataBindingUtil reaches it through bind(View).
 */
public class MineItemMenuBinding extends ViewDataBinding {

    public final ImageView staticIcon;
    public final LottieAnimationView lottieView;
    public final TextView title;
    public final TextView subtitle;

    public MineItemMenuBinding(View root) {
        super(null, root, 0);
        staticIcon = root.findViewById(R.id.static_icon);
        lottieView = root.findViewById(R.id.lottie_view);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        setRootTag(root);
    }

    public static MineItemMenuBinding bind(View view) {
        return new MineItemMenuBinding(view);
    }

    public void bindMenuItem(MenuItemData item) {
        title.setText(item.getTitle());
        subtitle.setText(item.getSubtitle());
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
