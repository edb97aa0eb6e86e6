package app.gallery.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.gallery.ui.R;

/**
 * The binding of layout/cleanupx_item_bucket (an album of the album sheet), written by hand: its holder reads the views by their ids as written
 * (cleanupx_emptyView, cleanupx_contentView, cleanupx_imageView, cleanupx_title, cleanupx_extraIcon). DataBindingUtil reaches it through bind(View).
 */
public class CleanupItemBucketBinding extends ViewDataBinding {
    public final View cleanupx_emptyView;
    public final View cleanupx_contentView;
    public final ImageView cleanupx_imageView;
    public final TextView cleanupx_title;
    public final ImageView cleanupx_extraIcon;

    public CleanupItemBucketBinding(View root) {
        super(null, root, 0);
        cleanupx_emptyView = root.findViewById(R.id.cleanupx_emptyView);
        cleanupx_contentView = root.findViewById(R.id.cleanupx_contentView);
        cleanupx_imageView = root.findViewById(R.id.cleanupx_imageView);
        cleanupx_title = root.findViewById(R.id.cleanupx_title);
        cleanupx_extraIcon = root.findViewById(R.id.cleanupx_extraIcon);
        setRootTag(root);
    }

    public static CleanupItemBucketBinding bind(View view) {
        return new CleanupItemBucketBinding(view);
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
