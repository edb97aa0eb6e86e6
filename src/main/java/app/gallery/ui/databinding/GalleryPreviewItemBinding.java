package app.gallery.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.gallery.ui.R;

/**
 * The binding of layout/cleanupx_item_gallery_preview (a photo or video page and its play mark), written by hand:
 * the bin's preview reads the views as preview/image, the gallery's photo list (PreviewAdapter) as clickable/caption,
 * DustItemDelegate as lottie/ivPreview;
 * they are the same views. DataBindingUtil reaches it through bind(View).
 */
public class GalleryPreviewItemBinding extends ViewDataBinding {
    public final ImageView preview;
    public final ImageView image;
    public final ImageView clickable;
    public final ImageView caption;
    public final ImageView lottie;
    public final ImageView ivPreview;

    public GalleryPreviewItemBinding(View root) {
        super(null, root, 0);
        preview = root.findViewById(R.id.preview);
        image = root.findViewById(R.id.image);
        clickable = preview;
        caption = image;
        lottie = preview;
        ivPreview = image;
        setRootTag(root);
    }

    public static GalleryPreviewItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanupx_item_gallery_preview, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static GalleryPreviewItemBinding bind(View view) {
        return new GalleryPreviewItemBinding(view);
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
