/*
 * Abstract data-binding base for an image-and-title row that keeps an icon, a title and a root
 * ConstraintLayout as final fields.
 */
package app.scan.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView iconIv;
    public final ConstraintLayout rootLayout;
    public final TextView titleTv;

    public ImageTextBinding(Object databindingComponent, View root, int localFieldCount, TextView textView, ImageView imageView, TextView textView2, ConstraintLayout constraintLayout) {
        super(databindingComponent, root, localFieldCount);
        this.iconIv = imageView;
        // The title comes from textView2, the second TextView argument, not from the first.
        this.titleTv = textView2;
        this.rootLayout = constraintLayout;
    }
}
