package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The base of ListItemBinding: the views with ids, in the order of their ids (item_desc_iv, item_icon_iv, item_title_iv, left_icon_iv).
 * The layout has no variables, so setVariable binds none.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    public final TextView itemDescIv;
    public final ImageView itemIconIv;
    public final TextView itemTitleIv;
    public final ImageView leftIconIv;

    protected ViewBindingBase(Object bindingComponent, View root, int localFieldCount, TextView itemDescIv, ImageView itemIconIv, TextView itemTitleIv, ImageView leftIconIv) {
        super(bindingComponent, root, localFieldCount);
        this.itemDescIv = itemDescIv;
        this.itemIconIv = itemIconIv;
        this.itemTitleIv = itemTitleIv;
        this.leftIconIv = leftIconIv;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
