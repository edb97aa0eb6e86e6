/*
 * Abstract data-binding base whose constructor takes a PhotoView, an ImageView and a
 * ConstraintLayout and passes the component, root and observed-field count to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoPreviewBinding extends ViewDataBinding {

    public PhotoPreviewBinding(Object bindingComponent, View root, int localFieldCount, PhotoView customPhotoView, ImageView ivBg, ConstraintLayout root2) {
        super(bindingComponent, root, localFieldCount);
    }

}
