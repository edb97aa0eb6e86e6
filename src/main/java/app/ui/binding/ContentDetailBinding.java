package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The base of ContentDetailBindingImpl: the views with ids, in the order of their ids (content_detail_desc_tv, content_detail_layout, content_detail_name_tv, content_iv).
 * The layout has no variables, so setVariable binds none.
 */
public abstract class ContentDetailBinding extends ViewDataBinding {
    public final TextView contentDetailDescTv;
    public final LinearLayout contentDetailLayout;
    public final TextView contentDetailNameTv;
    public final ImageView contentIv;

    protected ContentDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView contentDetailDescTv, LinearLayout contentDetailLayout, TextView contentDetailNameTv, ImageView contentIv) {
        super(bindingComponent, root, localFieldCount);
        this.contentDetailDescTv = contentDetailDescTv;
        this.contentDetailLayout = contentDetailLayout;
        this.contentDetailNameTv = contentDetailNameTv;
        this.contentIv = contentIv;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
