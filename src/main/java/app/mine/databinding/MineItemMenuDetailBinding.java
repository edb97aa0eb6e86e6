package app.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.mine.R;
import app.mine.menu.model.MenuItemData;

/**
 * The binding of layout/mine_item_menu_detail (a row of the "mine" page's detail list), written by hand for the
 * bindMenuItem that its adapter calls: the item's title, and its value text, except on the avatar row (type 1),
 * whose value is the picture that the adapter loads into iconView. DataBindingUtil reaches it through bind(View).
 */
public class MineItemMenuDetailBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView iconView;

    public MineItemMenuDetailBinding(View root) {
        super(null, root, 0);
        container = (LinearLayout) root;
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        iconView = root.findViewById(R.id.icon_view);
        setRootTag(root);
    }

    public static MineItemMenuDetailBinding bind(View view) {
        return new MineItemMenuDetailBinding(view);
    }

    public void bindMenuItem(MenuItemData item) {
        boolean avatar = item.getType() == 1;
        title.setText(item.getTitle());
        subtitle.setText(avatar ? "" : item.getSubtitle());
        iconView.setVisibility(avatar ? View.VISIBLE : View.GONE);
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
