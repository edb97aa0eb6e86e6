package app.gallery.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.gallery.ui.R;

/**
 * The binding of layout/cleanupx_item_gallery (a thumbnail of the gallery strip), written by hand: its holder reads the views by their ids as written
 * (cleanupx_imageView, cleanupx_overlay). DataBindingUtil reaches it through bind(View).
 */
public class CleanupItemGalleryBinding extends ViewDataBinding {
    public final ImageView cleanupx_imageView;
    public final View cleanupx_overlay;

    public CleanupItemGalleryBinding(View root) {
        super(null, root, 0);
        cleanupx_imageView = root.findViewById(R.id.cleanupx_imageView);
        cleanupx_overlay = root.findViewById(R.id.cleanupx_overlay);
        setRootTag(root);
    }

    public static CleanupItemGalleryBinding bind(View view) {
        return new CleanupItemGalleryBinding(view);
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
